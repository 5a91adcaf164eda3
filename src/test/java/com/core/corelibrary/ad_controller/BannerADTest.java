/*
 * Robolectric test that FinishActivity's ad slot is filled by a native ad, plus untilLoaded, a
 * polling helper that MobPowerActivityTest also uses for images that arrive asynchronously.
 */
package com.core.corelibrary.ad_controller;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.pip.Screens;
import com.bramerel.pip.activity.FinishActivity;
import com.core.corelibrary.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class BannerADTest {
    @Before
    public void setUp() {
        Screens.reset();
    }


    /** Glide decodes off the main thread: waits for the picture. */
    public static void untilLoaded(ImageView view) throws InterruptedException {
        // Polls up to 100 times with 20 ms sleeps, about 2 seconds in all, calling Screens.wait(0)
        // on each pass, and fails if no drawable has arrived by then.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            Screens.wait(0);
        }
        assertNotNull(view.getDrawable());
    }

    /** The exit screen's ad slot shows a native ad: title, text and icon. */
    @Test
    public void nativeAdFillsTheSlot() throws InterruptedException {
        FinishActivity finish = Screens.start(FinishActivity.class, new Intent());
        // adRoot comes from the app's R, while the ad's own views use the library's R.
        ViewGroup slot = finish.findViewById(com.bramerel.pip.R.id.adRoot);
        assertEquals("Photo Collage", ((TextView) slot.findViewById(R.id.tv_native_title)).getText().toString());
        assertEquals("Put your best photos together in one tap.",
                ((TextView) slot.findViewById(R.id.tv_native_content)).getText().toString());
        untilLoaded((ImageView) slot.findViewById(R.id.iv_native_icon));
    }
}
