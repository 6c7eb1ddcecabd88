/*
 * Stand-in for the TopOn (AnyThink) SDK: auto-loading reward videos. A shown video is a
 * full-screen dialog that "plays" for PLAY_MILLIS; the reward comes when it has played to the end,
 * and closing it earlier gives none.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.StandInAd;
import com.anythink.core.api.StandInAutoAd;

public class ATRewardVideoAutoAd {
    public static final long PLAY_MILLIS = 3000;
    private static final StandInAutoAd ADS = new StandInAutoAd();

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        ADS.init(placementIds, listener::onRewardVideoAutoLoaded, listener::onRewardVideoAutoLoadFail);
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

    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
        ATAdInfo info = ADS.take(placementId);
        if (info == null) {
            return;
        }
        // No click or play-failure event is ever sent here, and the reward depends only on the
        // dialog staying open for PLAY_MILLIS, not on a real video.
        listener.onRewardedVideoAdPlayStart(info);
        Runnable playedToEnd = () -> {
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
        };
        ATSDK.postDelayed(playedToEnd, PLAY_MILLIS);
        StandInAd.show(activity, "激励视频", () -> {
            ATSDK.cancel(playedToEnd);
            listener.onRewardedVideoAdClosed(info);
        });
    }
}
