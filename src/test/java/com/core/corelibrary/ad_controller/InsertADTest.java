/*
 * Robolectric tests of the interstitial ad flow: each test opens screens through Screens, clicks
 * views, and reads the shadow application's queue of started intents to see which screen opens
 * next. The first test checks the order of screens between exit and home; the second checks the
 * order of an InsertAD listener's callbacks.
 */
package com.core.corelibrary.ad_controller;

import android.app.Activity;
import android.content.Intent;

import com.bramerel.pip.Screens;
import com.bramerel.pip.activity.FinishActivity;
import com.bramerel.pip.activity.MainActivity;
import com.core.corelibrary.CoreApp;
import com.core.corelibrary.R;
import com.core.corelibrary.activity.MobPowerActivity;
import com.core.corelibrary.constant.CoreConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InsertADTest {
    @Before
    public void setUp() {
        // Called before every test, so a test starts from Screens' reset state and not from what
        // an earlier test left.
        Screens.reset();
    }


    /**
     * Removes the next started intent from the queue and returns its target class name; if nothing
     * was started, the null intent throws NullPointerException.
     */
    static String nextScreen() {
        return shadowOf(Screens.app()).getNextStartedActivity().getComponent().getClassName();
    }

    /** Between screens, the loaded ad shows first and home opens when it closes; once used up, home opens at once. */
    @Test
    public void interstitialBetweenScreens() {
        FinishActivity finish = Screens.start(FinishActivity.class, new Intent());
        finish.findViewById(com.bramerel.pip.R.id.cancel).performClick();
        Intent shown = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(MobPowerActivity.class.getName(), shown.getComponent().getClassName());
        // An empty queue here proves home did not open alongside the ad.
        assertNull(shadowOf(Screens.app()).getNextStartedActivity());

        Screens.start(MobPowerActivity.class, shown).findViewById(R.id.iv_close).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen());
        // The ad list is empty after one show, so the next cancel has no ad to show.
        assertTrue(CoreConstant.INSTANCE.getMobpowerList().isEmpty());

        finish.findViewById(com.bramerel.pip.R.id.cancel).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen());
    }

    @Test
    public void showThenDoSthKeepsTheCallersListener() {
        final List<String> told = new ArrayList<>();
        InsertAD insert = new InsertAD(Screens.start(FinishActivity.class, new Intent()));
        insert.load("TestInsert").setAdListener(new ADListener() {
            public void error() { told.add("error"); }
            public void show() { told.add("show"); }
            public void close() { told.add("close"); }
            public void click() { told.add("click"); }
            public void loaded() { told.add("loaded"); }
        });
        // Checked before Screens.wait(0), so loading must not finish inside load() itself.
        assertFalse(insert.isFinishLoad());
        Screens.wait(0);
        CoreApp.showThenDoSth(insert, () -> {
            told.add("next");
            return Unit.INSTANCE;
        });
        Intent shown = shadowOf(Screens.app()).getNextStartedActivity();
        Activity ad = Screens.start(MobPowerActivity.class, shown);
        ad.findViewById(R.id.layout_root).performClick();
        ad.findViewById(R.id.iv_close).performClick();
        // "next" comes last: the callback runs only after the ad closes.
        assertEquals(Arrays.asList("loaded", "show", "click", "close", "next"), told);
    }
}
