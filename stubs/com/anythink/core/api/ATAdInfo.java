/* Stand-in for the TopOn (AnyThink) SDK: what the SDK tells of a shown ad. */
package com.anythink.core.api;

public class ATAdInfo {
    /** 15 is Pangle (CSJ), the network whose activities the app names. */
    private static final int NETWORK_FIRM_ID = 15;
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public int getNetworkFirmId() {
        return NETWORK_FIRM_ID;
    }

    public String getTopOnPlacementId() {
        return placementId;
    }

    public String getAdsourceId() {
        return "standin-" + placementId;
    }

    /**
     * Always 0 here, whatever the ad, while the TopOn SDK reports the shown ad's eCPM.
     */
    public double getEcpm() {
        return 0;
    }

    @Override
    public String toString() {
        return "ATAdInfo(" + placementId + ")";
    }
}
