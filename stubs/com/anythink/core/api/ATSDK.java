/*
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves. It shows no network
 * content: an ad is a plain local view or dialog, every request is filled unless a test calls
 * setFillForTest(false), and the callbacks come in the order the real SDK gives them.
 */
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ATSDK {
    private static boolean fill = true;
    private static String channel;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface DeviceInfoCallback {
        void deviceInfo(String info);
    }

    private ATSDK() {
    }

    /**
     * Does nothing here, unlike the SDK, which starts up with this app id and key.
     */
    public static void init(Context context, String appId, String appKey) {
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void integrationChecking(Context context) {
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        callback.deviceInfo("stand-in device, channel " + channel);
    }

    public static void setChannel(String value) {
        channel = value;
    }

    public static void setSubChannel(String value) {
    }

    /** A test's own call: false makes every later ad request fail, true fills them again. */
    public static void setFillForTest(boolean value) {
        fill = value;
    }

    /** Answers a request on the main thread, as the SDK's callbacks arrive. */
    public static void request(String placementId, Runnable filled, RequestFailed failed) {
        boolean willFill = fill;
        MAIN.post(() -> {
            if (willFill) {
                filled.run();
            } else {
                failed.onFail(new AdError("4001", "no fill for " + placementId));
            }
        });
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void cancel(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }

    public interface RequestFailed {
        void onFail(AdError error);
    }
}
