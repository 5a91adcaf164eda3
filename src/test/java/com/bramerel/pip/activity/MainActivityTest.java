/*
 * Exercises the home screen, the exit screen and the save-success screen under Robolectric,
 * starting each from an intent and clicking its views. Every test begins with Screens.reset, which
 * empties the interstitial queue and the sticker list. It also removes each ad request timestamp
 * as soon as it is stored, so ads can load in every test. row reaches a list item through
 * Screens.item. nextClass consumes the next started intent, so each call sees a later start than
 * the one before.
 */
package com.bramerel.pip.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramerel.pip.App;
import com.bramerel.pip.R;
import com.bramerel.pip.Screens;
import com.bramerel.pip.activity.sticker.StickerActivity;
import com.bramerel.pip.model.StickerBean;
import com.core.corelibrary.activity.MobPowerActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        Screens.reset();
    }


    /**
     * Screens.item scrolls first because the list binds view holders only for rows on screen.
     */
    private static View row(MainActivity home, int position) {
        return Screens.item(home.findViewById(R.id.mainRecycler), position);
    }

    private static String nextClass() {
        Intent intent = shadowOf(Screens.app()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void homeShowsHeaderAdRowAndTheTenPacksAndAsksForStorage() {
        // Started directly, not through Screens.home, so storage is not granted and home must ask
        // for it.
        MainActivity home = Screens.start(MainActivity.class, new Intent(Screens.app(), MainActivity.class));
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions).containsAll(Arrays.asList(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)));

        View header = row(home, 0);
        for (int id : new int[]{R.id.pip, R.id.sticker, R.id.ad, R.id.privacyPolicy}) {
            assertNotNull(header.findViewById(id));
        }
        // Row 1 is the ad row: the check passes only once an ad view has been added into adRoot.
        assertTrue(((ViewGroup) row(home, 1).findViewById(R.id.adRoot)).getChildCount() > 0);

        RecyclerView list = home.findViewById(R.id.mainRecycler);
        // The header, the ad row and ten packs give 12; pack i sits at position i + 2, so the last
        // pack, i = 9, is at 11.
        assertEquals(12, list.getAdapter().getItemCount());
        for (int i = 0; i < 10; i++) {
            StickerBean pack = App.getStickerList().get(i);
            View card = row(home, i + 2);
            assertEquals(home.getString(pack.getStickerName()), ((TextView) card.findViewById(R.id.stickerName)).getText().toString());
            assertEquals(home.getString(pack.isFreeStatue() ? R.string.free : R.string.apply),
                    ((TextView) card.findViewById(R.id.stickerStatue)).getText().toString());
        }
        // The literal texts pin the first pack as not free and the last as free.
        assertEquals("APPLY", ((TextView) row(home, 2).findViewById(R.id.stickerStatue)).getText().toString());
        assertEquals("FREE", ((TextView) row(home, 11).findViewById(R.id.stickerStatue)).getText().toString());
    }

    @Test
    public void headerButtonsAndPacksOpenTheirScreens() {
        MainActivity home = Screens.home();
        row(home, 0).findViewById(R.id.privacyPolicy).performClick();
        Intent policy = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://docs.example/privacy-policy", policy.getDataString());

        row(home, 0).findViewById(R.id.sticker).performClick();
        // The sticker button may pass through an interstitial; closeAd closes it, so the chooser
        // started for a result is what comes next.
        Screens.closeAd();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).getNextStartedActivityForResult().intent.getAction());

        // Position 5 is pack index 3, whose name is sticker_men_hair.
        row(home, 5).performClick();
        StickerActivity pack = (StickerActivity) Screens.next();
        assertEquals(home.getString(R.string.sticker_men_hair), ((TextView) pack.findViewById(R.id.stickerName)).getText().toString());
    }

    @Test
    public void adButtonShowsTheAdAtOnceOrAfterTheSpinnerWhichBackHides() {
        MainActivity home = Screens.home();
        View loading = home.findViewById(R.id.loading);
        View adButton = row(home, 0).findViewById(R.id.ad);
        adButton.performClick();
        // peek leaves the intent in place for closeAd to find and close.
        assertEquals(MobPowerActivity.class.getName(), shadowOf(Screens.app()).peekNextStartedActivity().getComponent().getClassName());
        Screens.closeAd();

        // The shown ad was used up: the next click waits for a new one behind the spinner.
        adButton.performClick();
        assertEquals(View.VISIBLE, loading.getVisibility());
        // Back while loading hides the spinner, but it neither finishes home nor starts the ad.
        home.onBackPressed();
        assertFalse(loading.getVisibility() == View.VISIBLE);
        assertFalse(home.isFinishing());
        assertNull(nextClass());

        adButton.performClick();
        assertEquals(View.VISIBLE, loading.getVisibility());
        // Running the looper lets the pending load finish: the spinner goes and the ad screen
        // starts.
        Screens.wait(0);
        assertFalse(loading.getVisibility() == View.VISIBLE);
        assertEquals(MobPowerActivity.class.getName(), nextClass());
    }

    @Test
    public void backLeadsToTheExitScreenWhoseButtonsCloseOrReturnHome() {
        MainActivity home = Screens.home();
        home.onBackPressed();
        // next starts the exit screen from the intent home sent when back was pressed.
        FinishActivity exit = (FinishActivity) Screens.next();
        assertTrue(home.isFinishing());
        assertTrue(((ViewGroup) exit.findViewById(R.id.adRoot)).getChildCount() > 0);

        exit.findViewById(R.id.cancel).performClick();
        // Cancel and back both go home; finish only closes the exit screen.
        assertTrue(Screens.next() instanceof MainActivity);
        exit.onBackPressed();
        assertTrue(Screens.next() instanceof MainActivity);
        exit.findViewById(R.id.finish).performClick();
        assertTrue(exit.isFinishing());

        // a closed screen no longer hears the event bus
        ActivityController<FinishActivity> closed = Robolectric.buildActivity(FinishActivity.class).setup();
        // finish is clicked before destroy, so the screen's close path runs first.
        closed.get().findViewById(R.id.finish).performClick();
        closed.destroy();
        assertFalse(EventBus.getDefault().isRegistered(closed.get()));
    }

    @Test
    public void saveSuccessShowsAnAdAndEveryWayOutOpensHome() {
        SaveSuccessActivity done = Screens.start(SaveSuccessActivity.class, new Intent(Screens.app(), SaveSuccessActivity.class));
        // The save-success screen places an ad on start; back, the back button and goHome each
        // start home.
        assertTrue(((ViewGroup) done.findViewById(R.id.adRoot)).getChildCount() > 0);
        done.onBackPressed();
        assertTrue(Screens.next() instanceof MainActivity);
        done.findViewById(R.id.back).performClick();
        assertTrue(Screens.next() instanceof MainActivity);
        done.findViewById(R.id.goHome).performClick();
        assertTrue(Screens.next() instanceof MainActivity);
    }
}
