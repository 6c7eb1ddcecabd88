/*
 * Stand-in for the TopOn (AnyThink) SDK: auto-loading interstitials. A shown interstitial is a
 * full-screen dialog that the user closes.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.StandInAd;
import com.anythink.core.api.StandInAutoAd;

import java.util.Map;

public class ATInterstitialAutoAd {
    private static final StandInAutoAd ADS = new StandInAutoAd();

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        ADS.init(placementIds, listener::onInterstitialAutoLoaded, listener::onInterstitialAutoLoadFail);
    }

    public static void addPlacementId(String... placementIds) {
        for (String id : placementIds) {
            ADS.add(id);
        }
    }

    public static void removePlacementId(String... placementIds) {
        for (String id : placementIds) {
            ADS.remove(id);
        }
    }

    public static boolean isAdReady(String placementId) {
        return ADS.isReady(placementId);
    }

    public static ATAdStatusInfo checkAdStatus(String placementId) {
        return ADS.status(placementId);
    }

    /**
     * Ignored here; the SDK passes these extras on to later loads.
     */
    public static void setLocalExtra(String placementId, Map<String, Object> extra) {
    }

    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
        ATAdInfo info = ADS.take(placementId);
        if (info == null) {
            return;
        }
        // No click or video-error event is ever sent here, unlike the SDK.
        listener.onInterstitialAdShow(info);
        listener.onInterstitialAdVideoStart(info);
        StandInAd.show(activity, "插屏广告", () -> {
            listener.onInterstitialAdVideoEnd(info);
            listener.onInterstitialAdClose(info);
        });
    }
}
