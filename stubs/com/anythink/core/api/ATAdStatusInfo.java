/* Stand-in for the TopOn (AnyThink) SDK: whether a placement holds a ready ad, and which. */
package com.anythink.core.api;

/**
 * Lacks the SDK's isLoading.
 */
public class ATAdStatusInfo {
    private final boolean ready;
    private final ATAdInfo info;

    public ATAdStatusInfo(boolean ready, ATAdInfo info) {
        this.ready = ready;
        this.info = info;
    }

    public boolean isReady() {
        return ready;
    }

    public ATAdInfo getATTopAdInfo() {
        return info;
    }
}
