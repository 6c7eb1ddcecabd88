/*
 * Stand-in for the TopOn (AnyThink) SDK: a splash ad. A filled ad is a plain full-size view in the
 * container that counts down for five seconds (ticking every second to the skip listener) and then
 * dismisses itself; a tap on the skip view dismisses it at once.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATSDK;

import java.util.Map;

public class ATSplashAd {
    static final long DURATION = 5000;
    private final String placementId;
    private ATSplashAdListener listener;
    private ATAdSourceStatusListener sourceListener;
    private final int timeout;
    private boolean ready;
    private boolean answered;
    private long remainder;
    private ATAdInfo info;
    private final Runnable timeoutCheck;

    /**
     * defaultAdSourceConfig is ignored here, while the SDK uses it as a fallback source when no
     * configuration has been fetched yet.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout,
                      String defaultAdSourceConfig) {
        this.placementId = placementId;
        this.listener = listener;
        this.timeout = fetchAdTimeout;
        this.timeoutCheck = () -> {
            if (!answered && this.listener != null) {
                answered = true;
                this.listener.onAdLoadTimeout();
            }
        };
    }

    /**
     * Does nothing here; the SDK records the placement entering the scenario.
     */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    public void setAdDownloadListener(Object listener) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.sourceListener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        answered = false;
        ATSDK.postDelayed(timeoutCheck, timeout);
        ATSDK.request(placementId, () -> {
            if (answered) {
                return;
            }
            answered = true;
            ATSDK.cancel(timeoutCheck);
            ready = true;
            info = new ATAdInfo(placementId);
            // Only the filled event reaches the source listener; the SDK also reports bidding and
            // load attempts and failures.
            if (sourceListener != null) {
                sourceListener.onAdSourceLoadFilled(info);
            }
            if (listener != null) {
                // Always false here, because a fill after the timeout is dropped; the SDK still
                // delivers such a late ad with true.
                listener.onAdLoaded(false);
            }
        }, error -> {
            if (answered) {
                return;
            }
            answered = true;
            ATSDK.cancel(timeoutCheck);
            if (listener != null) {
                listener.onNoAdError(error);
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        show(activity, container, null);
    }

    public void show(Activity activity, ViewGroup container, ATSplashSkipInfo skipInfo) {
        if (!ready) {
            return;
        }
        ready = false;
        ATAdInfo shown = info;
        TextView ad = new TextView(activity);
        ad.setText("开屏广告");
        ad.setTextColor(Color.WHITE);
        ad.setTextSize(28);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        container.removeAllViews();
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onAdShow(shown);
        }
        ad.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick(shown);
            }
        });
        remainder = DURATION;
        Runnable[] tick = new Runnable[1];
        Runnable dismiss = () -> {
            ATSDK.cancel(tick[0]);
            container.removeView(ad);
            if (listener != null) {
                listener.onAdDismiss(shown, new ATSplashAdExtraInfo(remainder > 0
                        ? ATSplashAdExtraInfo.DISMISS_TYPE_SKIP : ATSplashAdExtraInfo.DISMISS_TYPE_TIMEOVER));
            }
        };
        tick[0] = () -> {
            remainder -= 1000;
            if (skipInfo != null) {
                skipInfo.listener.onAdTick(DURATION, remainder);
            }
            if (remainder > 0) {
                ATSDK.postDelayed(tick[0], 1000);
            } else {
                dismiss.run();
            }
        };
        if (skipInfo != null) {
            skipInfo.listener.isSupportCustomSkipView(true);
            skipInfo.listener.onAdTick(DURATION, remainder);
            skipInfo.skipView.setOnClickListener(v -> dismiss.run());
        }
        ATSDK.postDelayed(tick[0], 1000);
    }
}
