/* Stand-in for the TopOn (AnyThink) SDK: a loaded native ad, drawn as a plain labelled strip. */
package com.anythink.nativead.api;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

public class NativeAd {
    private final ATAdInfo info;
    private ATNativeEventListener listener;

    NativeAd(ATAdInfo info) {
        this.info = info;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.listener = listener;
    }

    public void renderAdContainer(ATNativeAdView view, int height) {
        TextView ad = new TextView(view.getContext());
        ad.setText("广告");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0x43, 0xA0, 0x47));
        ad.setMinHeight(height);
        ad.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(view, info);
            }
        });
        view.removeAllViews();
        view.addView(ad);
        // Impression is reported at once on render, where the SDK waits until the ad is seen.
        if (listener != null) {
            listener.onAdImpressed(view, info);
        }
    }

    public void destory() {
        listener = null;
    }
}
