/*
 * Splash screen that counts down from 3 in one-second steps on a text label. When the count ends,
 * it passes the start of MainActivity and its own finish to CoreApp.showThenDoSth, using the
 * splash interstitial whose load BaseActivity began in onCreate.
 */
package com.bramerel.pip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.core.corelibrary.CoreApp;
import com.bramerel.pip.R;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SplashActivity extends BaseActivity {
    private TextView countDown;
    /**
     * Seconds left on the label; only the handler changes it, and it does so on the main thread.
     */
    private int count = 3;
    private static final int COUNT_DOWN = 1001;

    @Override
    protected String insertName() {
        return "SplashInsert";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_splash);
        countDown = findViewById(R.id.countDown);
        countDown.setText(getString(R.string.countDown, String.valueOf(count)));
        // The first tick comes one second after creation; the handler is created on the main
        // thread, so it uses that thread's Looper.
        new MyHandler(this).sendEmptyMessageDelayed(COUNT_DOWN, 1000);
    }

    private static class MyHandler extends Handler {
        /**
         * A weak reference, so pending delayed messages do not keep a destroyed splash alive; once
         * it is collected, ticks are dropped.
         */
        private WeakReference<SplashActivity> splashActivity;

        MyHandler(SplashActivity splashActivity) {
            this.splashActivity = new WeakReference<>(splashActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            final SplashActivity activity = splashActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case COUNT_DOWN:
                        activity.count--;
                        // Trace from 3: the first tick shows 2, the second shows 1, and the third
                        // reaches 0 and leaves the countdown, about three seconds after creation.
                        if (activity.count > 0) {
                            activity.countDown.setText(activity.getString(R.string.countDown, String.valueOf(activity.count)));
                            // Each tick schedules the next one on the same handler; at 0 no
                            // message is sent, so the loop stops.
                            sendEmptyMessageDelayed(COUNT_DOWN, 1000);
                        } else {
                            CoreApp.showThenDoSth(activity.insertManager, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    activity.startActivity(new Intent(activity, MainActivity.class));
                                    // Finishing removes the splash, so back from the home screen
                                    // does not return here.
                                    activity.finish();
                                    return null;
                                }
                            });
                        }
                        break;
                }
            }
        }
    }

}
