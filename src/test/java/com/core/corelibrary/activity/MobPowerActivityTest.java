/*
 * Robolectric test of the MobPower interstitial shown from the exit screen: FinishActivity's back
 * press starts the ad intent, which the test then launches so it can check the ad's views. Flurry
 * is shadowed, so the close event can be read from ShadowFlurry.events.
 */
package com.core.corelibrary.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bramerel.pip.Screens;
import com.bramerel.pip.activity.FinishActivity;
import com.bramerel.pip.activity.MainActivity;
import com.core.corelibrary.R;
import com.core.corelibrary.ShadowFlurry;
import com.core.corelibrary.ad_controller.BannerADTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowFlurry.Config.class, ShadowFlurry.Agent.class}, instrumentedPackages = "com.flurry")
public class MobPowerActivityTest {
    @Before
    public void setUp() {
        Screens.reset();
    }


    /** The interstitial shows the ad; back closes it, home opens and "close" is reported. */
    @Test
    public void showsTheAdAndBackClosesIt() throws InterruptedException {
        // A back press on the exit screen starts the ad screen; the started intent is taken and
        // launched directly, with its id extra kept.
        FinishActivity finish = Screens.start(FinishActivity.class, new Intent());
        finish.onBackPressed();
        Intent shown = shadowOf(Screens.app()).getNextStartedActivity();
        MobPowerActivity ad = Screens.start(MobPowerActivity.class, shown);
        assertEquals("Photo Collage", ((TextView) ad.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Put your best photos together in one tap.",
                ((TextView) ad.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(4.5f, ((RatingBar) ad.findViewById(R.id.rb_ratingbar)).getRating(), 0f);
        // Both images arrive asynchronously, so untilLoaded polls for each one.
        BannerADTest.untilLoaded((ImageView) ad.findViewById(R.id.iv_app_icon));
        BannerADTest.untilLoaded((ImageView) ad.findViewById(R.id.iv_background));

        // Clearing earlier events makes index 0 the event logged by the back press.
        ShadowFlurry.events.clear();
        ad.onBackPressed();
        assertTrue(ad.isFinishing());
        // Back finishes the ad and starts home.
        assertEquals(MainActivity.class.getName(), shadowOf(Screens.app()).getNextStartedActivity().getComponent().getClassName());
        Map<String, String> event = ShadowFlurry.events.get(0);
        assertEquals("close", event.get("action"));
        assertEquals("FinishInsert", event.get("name"));
        // The reported id matches the id the exit screen put on the ad intent.
        assertEquals(shown.getStringExtra("id"), event.get("id"));
    }
}
