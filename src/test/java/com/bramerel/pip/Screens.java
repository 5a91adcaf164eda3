package com.bramerel.pip;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bramerel.pip.activity.MainActivity;
import com.core.corelibrary.activity.MobPowerActivity;
import com.core.corelibrary.constant.CoreConstant;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper that moves through the app as a user sees it: each screen another one starts is
 * created from its intent, and an interstitial that shows on the way is closed.
 */
public final class Screens {
    private Screens() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * An ad id requested in the last minute is skipped, and a name without its own config gets one
     * random id from the pool, so a screen may get no ad. App tests forget the requests to see each
     * screen's ads every time: ADConfig's own tests cover that rule.
     */
    private static final SharedPreferences.OnSharedPreferenceChangeListener FORGET_AD_REQUESTS = (prefs, key) -> {
        if (key != null && key.startsWith("reqTime_")) {
            prefs.edit().remove(key).apply();
        }
    };

    /**
     * Static state outlives a test in Robolectric's sandbox: the ad queue and the shared sticker
     * list start anew.
     */
    public static void reset() {
        CoreConstant.INSTANCE.getMobpowerList().clear();
        App.updateSticker(null);
        app().getSharedPreferences("core_sp", Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(FORGET_AD_REQUESTS);
    }

    /** Runs posted work and lets the given time pass on the main looper. */
    public static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home with the storage permissions granted, as after the user allowed them. */
    public static MainActivity home() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return start(MainActivity.class, new Intent(app(), MainActivity.class));
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        wait(0);
        return activity;
    }

    /** The row at position of a list, scrolled into view first as a finger would. */
    public static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        wait(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The next screen started, or null when none was; an interstitial on the way is closed. */
    public static Activity next() {
        closeAd();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null ? null : start(classOf(intent), intent);
    }

    /** Closes the interstitial that the last step showed, if it showed one. */
    public static void closeAd() {
        Intent intent = shadowOf(app()).peekNextStartedActivity();
        if (intent != null && intent.getComponent() != null
                && intent.getComponent().getClassName().equals(MobPowerActivity.class.getName())) {
            shadowOf(app()).getNextStartedActivity();
            start(MobPowerActivity.class, intent).findViewById(R.id.iv_close).performClick();
            wait(0);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
