/*
 * Stand-in for the MobPower ad SDK, which is not rebuilt here: only the members the ad library
 * calls. Every placement answers with the same local ad, on the main thread after load() has
 * returned, as the network would.
 */
package com.mobpower.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class NativeAd {

    public interface Listener {
        void onAdLoaded(Ad ad);

        void onAdError(String message);

        void onAdClicked(Ad ad);
    }

    private final Context context;
    private final String placementId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private View registeredView;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Answers later on the main thread; a blank placement id gets an error.
     */
    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (placementId == null || placementId.trim().isEmpty()) {
                    listener.onAdError("invalid placement id");
                    return;
                }
                String res = "android.resource://" + context.getPackageName() + "/drawable/";
                listener.onAdLoaded(new Ad("Photo Collage", "Put your best photos together in one tap.",
                        res + "core_ad_icon", res + "core_ad_image", 4.5));
            }
        });
    }

    /**
     * A click on the view is reported to the listener.
     */
    public void registerView(final Ad ad, View view) {
        unRegisterView();
        registeredView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(ad);
                }
            }
        });
    }

    public void unRegisterView() {
        if (registeredView != null) {
            registeredView.setOnClickListener(null);
            registeredView = null;
        }
    }

    /**
     * Drops the listener: a pending answer and later clicks are no longer reported.
     */
    public void destroy() {
        unRegisterView();
        listener = null;
    }
}
