/* Stand-in for the TopOn (AnyThink) SDK: the app's own skip button. */
package com.anythink.splashad.api;

public interface ATSplashSkipAdListener {
    void isSupportCustomSkipView(boolean isSupport);

    void onAdTick(long duration, long remainder);
}
