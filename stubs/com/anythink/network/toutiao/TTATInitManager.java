/* Stand-in for the TopOn (AnyThink) SDK's Pangle adapter: its init manager. */
package com.anythink.network.toutiao;

public class TTATInitManager {
    private static final TTATInitManager INSTANCE = new TTATInitManager();
    private boolean openDirectDownload = true;

    public static TTATInitManager getInstance() {
        return INSTANCE;
    }

    /**
     * Stored but affects nothing here, unlike the adapter.
     */
    public void setIsOpenDirectDownload(boolean open) {
        openDirectDownload = open;
    }
}
