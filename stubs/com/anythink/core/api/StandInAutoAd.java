/*
 * Stand-in for the TopOn (AnyThink) SDK: the auto-load pool of one full-screen format. Each
 * placement is loaded when added and loaded again once its ad has been taken for a show.
 */
package com.anythink.core.api;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class StandInAutoAd {
    public interface Loaded {
        void loaded(String placementId);
    }

    public interface Failed {
        void failed(String placementId, AdError error);
    }

    private final Set<String> placements = new LinkedHashSet<>();
    private final Set<String> ready = new HashSet<>();
    private Loaded loaded;
    private Failed failed;

    /** Starts auto-loading: every placement given that holds no ready ad is loaded. */
    public void init(String[] placementIds, Loaded loaded, Failed failed) {
        this.loaded = loaded;
        this.failed = failed;
        for (String id : placementIds) {
            placements.add(id);
            if (!ready.contains(id)) {
                load(id);
            }
        }
    }

    public void add(String placementId) {
        if (placements.add(placementId)) {
            load(placementId);
        }
    }

    public void remove(String placementId) {
        placements.remove(placementId);
        ready.remove(placementId);
    }

    private void load(String placementId) {
        ATSDK.request(placementId, () -> {
            if (placements.contains(placementId)) {
                ready.add(placementId);
                if (loaded != null) {
                    loaded.loaded(placementId);
                }
            }
        }, error -> {
            if (failed != null) {
                failed.failed(placementId, error);
            }
        });
    }

    public boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public ATAdStatusInfo status(String placementId) {
        boolean isReady = isReady(placementId);
        return new ATAdStatusInfo(isReady, isReady ? new ATAdInfo(placementId) : null);
    }

    /** Takes the ready ad of the placement, or null, and starts loading the next one. */
    public ATAdInfo take(String placementId) {
        if (!ready.remove(placementId)) {
            return null;
        }
        load(placementId);
        return new ATAdInfo(placementId);
    }
}
