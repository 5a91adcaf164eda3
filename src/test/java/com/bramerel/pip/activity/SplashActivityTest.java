/*
 * Moves the splash screen along the main looper's clock. Each Screens.wait(1000) lowers the
 * countdown by one from 3, and after the third second the splash ad is the next started activity.
 */
package com.bramerel.pip.activity;

import android.content.Intent;
import android.widget.TextView;

import com.bramerel.pip.R;
import com.bramerel.pip.Screens;
import com.core.corelibrary.activity.MobPowerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void setUp() {
        Screens.reset();
    }

    @Test
    public void countsDownShowsTheSplashAdThenOpensHome() {
        SplashActivity splash = Screens.start(SplashActivity.class, new Intent(Screens.app(), SplashActivity.class));
        TextView countDown = splash.findViewById(R.id.countDown);
        assertEquals("3", countDown.getText().toString());
        Screens.wait(1000);
        assertEquals("2", countDown.getText().toString());
        Screens.wait(1000);
        assertEquals("1", countDown.getText().toString());
        Screens.wait(1000);

        // Taken with get, so the peek below sees only what started after it.
        Intent ad = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(MobPowerActivity.class.getName(), ad.getComponent().getClassName());
        MobPowerActivity adScreen = Screens.start(MobPowerActivity.class, ad);
        // Home waits for the ad: nothing starts while the ad screen is open.
        assertNull(shadowOf(Screens.app()).peekNextStartedActivity());

        adScreen.findViewById(R.id.iv_close).performClick();
        // Running posted work after the close click lets the splash start home and finish.
        Screens.wait(0);
        assertEquals(MainActivity.class.getName(), shadowOf(Screens.app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
