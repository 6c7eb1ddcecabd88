/*
 * Offers a second rewarded video after the first one's reward, through a prompt, a chain of checks
 * and a load-then-show step. Callers create a manager, call bindActivity and markRewardVerified,
 * then showDialog. Its confirm path runs proceedReward, which calls checkShowAllowed and then
 * either loadRewardVideo or reports a close, while cancel reports a close directly. Prompt styles
 * in items and rules in rules are static and shared by every manager, and daily show counts
 * persist as JSON under "ra_show_count". Closes go to listener and the other playback events go to
 * secondaryListener.
 */
package app.velmero;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.a;
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_case1.m;
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_if122.i;
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_int108.bykvm_if122.b;
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_for12.h;
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_try19.f0;

import com.bytedance.ad.sdk.ad_mediation_sdk.R;
import com.bytedance.msdk.adapter.util.DownloadImageTask;
import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.adapter.util.ThreadHelper;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTAdConstant;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.msdk.core.admanager.reward.rewardagain.GMRewardAgainDialogActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激励再得管理类
 */
public class VelmeRoManager {
    /**
     * Stored under each item's raId by parseItems but read with a rule's ad unit id, so a style is
     * found only when the two match.
     */
    public static final Map<String, VelmeRoItem> items = new ConcurrentHashMap<>();
    /**
     * Receives every close, including those reported when checks fail, loading fails or the
     * timeout fires. The constructor and setter ignore null, so once set it cannot be cleared
     * through them.
     */
    public GMRewardedAdListener listener;
    public GMRewardedAdListener secondaryListener;
    public final Context context;
    public final AdSlot slot;
    public final GMAdSlotRewardVideo videoSlot;
    public Map<TTAdConstant.GroMoreExtraKey, Object> extraInfo;
    /**
     * Read when the load callbacks fire and in showDialog, so bindActivity has to come before
     * loadRewardVideo or showDialog for them to see it.
     */
    public Activity activity;
    /**
     * Shared by the load callbacks and the timeout so that only the first of load, cached, fail or
     * timeout acts; nothing in this class sets it back to false.
     */
    public volatile boolean loadHandled = false;
    /**
     * Set only by markRewardVerified; while false, checkShowAllowed returns 1 before any other
     * check.
     */
    public volatile boolean rewardVerified = false;
    public static final Map<String, VelmeRoRule> rules = new ConcurrentHashMap<>();
    /**
     * Static, so only one pending prompt exists at a time. A second showVelmeRoActivity call
     * replaces the first one's callbacks.
     */
    public static PendingState pendingState = new PendingState();

    public VelmeRoManager(Context context, AdSlot slot, GMAdSlotRewardVideo videoSlot, GMRewardedAdListener firstListener, GMRewardedAdListener secondListener) {
        this.context = context;
        this.slot = slot;
        this.videoSlot = videoSlot;
        if (firstListener != null) {
            this.listener = firstListener;
        }
        if (secondListener != null) {
            this.secondaryListener = secondListener;
        }
    }

    // region Public APIs
    public void setListener(GMRewardedAdListener firstListener) {
        if (firstListener != null) {
            this.listener = firstListener;
        }
    }

    public void setSecondaryListener(GMRewardedAdListener secondListener) {
        if (secondListener != null) {
            this.secondaryListener = secondListener;
        }
    }

    /**
     * The activity hosts the dialog and, with extraInfo, is passed to loader.a once loading
     * succeeds. A null or finishing activity sends showDialog to the separate activity instead.
     */
    public void bindActivity(Activity act, Map<TTAdConstant.GroMoreExtraKey, Object> extraInfo) {
        this.activity = act;
        this.extraInfo = extraInfo;
    }

    public void loadRewardVideo() {
        final i loader = new i(context, slot.getAdUnitId());

        attachListeners(loader);

        slot.setIsRa(1);
        loader.a(
                slot,
                videoSlot,
                new GMRewardedAdLoadCallback() {
                    @Override
                    public void onRewardVideoAdLoad() {
                        // Load and cached share this guard, so loader.a(activity, extraInfo) runs
                        // at most once even if both arrive.
                        if (!loadHandled) {
                            loadHandled = true;
                            loader.a(activity, extraInfo);
                        }
                    }

                    @Override
                    public void onRewardVideoCached() {
                        if (!loadHandled) {
                            loadHandled = true;
                            loader.a(activity, extraInfo);
                        }
                    }

                    @Override
                    public void onRewardVideoLoadFail(@NonNull AdError adError) {
                        // A failure before any success ends the flow with a close to listener, the
                        // same outcome as a failed check in tryShowReward.
                        if (!loadHandled) {
                            loadHandled = true;
                            if (listener != null) {
                                listener.onRewardedAdClosed();
                            }
                        }
                    }
                }
        );

        // Gives up and reports the ad as closed if nothing was handled within 500 ms
        ThreadHelper.postOnUiThreadDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // Example: if the ad loaded at 200 ms the flag is already true here and
                        // nothing happens; with no callback by 500 ms this reports a close and
                        // later callbacks are ignored.
                        if (!loadHandled) {
                            loadHandled = true;
                            if (listener != null) {
                                listener.onRewardedAdClosed();
                            }
                        }
                    }
                },
                500L
        );
    }
    // endregion

    // region Checks
    /** Returns 0 when the reward-again ad may be shown, otherwise the reason code. */
    public int checkShowAllowed(AdSlot slot, VelmeRoRule rule) {
        // Checks run in a fixed order and the first failing one decides the code, so a caller sees
        // 1 even if the daily limit is also reached.
        if (!rewardVerified) {
            Logger.d("TTMediationSDK", "--==--ra: 还未触发rewardVerify");
            return 1;
        }
        String adunit = slot.getAdUnitId();
        int maxLimit = rule.getMaxShowCount();
        int cnt = getShowCount(adunit);
        // Example: maxShowCount 3 with today's stored count 3 returns 2; since stored counts start
        // at 0, a maxShowCount of 0 returns 2 on every call.
        if (cnt >= maxLimit) {
            Logger.d("TTMediationSDK", "--==--ra: 激励再得展示次数超过限制，限制: " + maxLimit + ", 已经展示: " + cnt);
            return 2;
        }
        // The limit is counted against the slot's ad unit, but the style is looked up by the
        // rule's ad unit id.
        VelmeRoItem item = items.get(rule.getAdUnitId());
        if (item == null) {
            Logger.d("TTMediationSDK", "--==--ra: 激励再得样式为空");
            return 3;
        }
        // Codes 4, 5 and 6 come from three outside checks in this order, the last two applied to
        // the slot's ad unit.
        if (bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_try19.a.c().b()) {
            Logger.d("TTMediationSDK", "--==--ra: 命中请求熔断");
            return 4;
        }
        if (!m.b().b(adunit)) {
            Logger.d("TTMediationSDK", "--==--ra: 命中展示频控");
            return 5;
        }
        if (!m.b().c(adunit)) {
            Logger.d("TTMediationSDK", "--==--ra: 命中展示间隔");
            return 6;
        }
        // When every local check passes, the result is whatever b.d().a returns for this unit and
        // slot, and tryShowReward treats only 0 as allowed.
        return b.d().a(adunit, slot);
    }
    // endregion

    // region Show Dialog Logic
    public void showDialog(VelmeRoRule rule, String id) {
        // A null, finishing or destroyed activity sends the prompt to GMRewardAgainDialogActivity
        // instead of an in-app Dialog.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Logger.d("TTMediationSDK", "--==-- reward again show activity dialog");
            showVelmeRoActivity(rule, id);
        } else {
            final Dialog dialog = new Dialog(activity);
            // The view is inflated with no parent, and the four views below must exist in that
            // layout, or the listener calls on them throw.
            View view = LayoutInflater.from(activity.getApplicationContext())
                    .inflate(R.layout.OooO00o, null);

            ImageView iconView = view.findViewById(R.id.OooO0OO);
            TextView titleView = view.findViewById(R.id.OooO0Oo);
            TextView okView = view.findViewById(R.id.OooO0O0);
            TextView cancelView = view.findViewById(R.id.OooO00o);

            // With no item under the rule's ad unit id, the views keep the layout's own text and
            // no image is fetched; an empty pic_url likewise skips the download.
            VelmeRoItem item = items.get(rule.getAdUnitId());
            if (item != null) {
                titleView.setText(item.getTitle());
                okView.setText(item.getOkText());
                cancelView.setText(item.getCancelText());
                if (!TextUtils.isEmpty(item.getPicUrl())) {
                    new DownloadImageTask(iconView).execute(item.getPicUrl());
                }
            }

            okView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    proceedReward(VelmeRoManager.this, rule, id);
                    dialog.dismiss();
                }
            });

            // Cancel reports a close to listener and calls h.b with the slot and id before the
            // dialog goes away.
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeVelmeRo(VelmeRoManager.this, id);
                    dialog.dismiss();
                }
            });

            dialog.setContentView(view);
            // Neither back nor an outside tap dismisses it, so every way out goes through one of
            // the two buttons and reaches either proceedReward or closeVelmeRo.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Must run before the confirm path reaches checkShowAllowed; otherwise the check returns 1 and
     * listener is told the ad closed.
     */
    public void markRewardVerified() {
        this.rewardVerified = true;
    }

    public final void showVelmeRoActivity(final VelmeRoRule rule, final String id) {
        pendingState = new PendingState();
        pendingState.item = items.get(rule.getAdUnitId());
        // After either callback runs, resetPending nulls item, onConfirm and onCancel on whatever
        // object pendingState holds at that moment.
        pendingState.onConfirm = new Runnable() {
            @Override
            public void run() {
                proceedReward(VelmeRoManager.this, rule, id);
                resetPending();
            }
        };
        pendingState.onCancel = new Runnable() {
            @Override
            public void run() {
                closeVelmeRo(VelmeRoManager.this, id);
                resetPending();
            }
        };
        // No extras are put on the intent; the item and callbacks are left in the static
        // pendingState, readable through getPending.
        Intent intent = new Intent(a.d(), GMRewardAgainDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        a.d().startActivity(intent);
    }
    // endregion

    // region Show Count Tracking
    public static void recordShow(String adunit) {
        // The stored value is one JSON object keyed by today(), each day mapping ad unit ids to
        // counts, read from and written to store under "ra_show_count".
        f0 store = f0.a(null, a.d());
        String json = store.d("ra_show_count");
        String day = today();
        try {
            if (TextUtils.isEmpty(json)) {
                JSONObject total = new JSONObject();
                total.put(adunit, 1);
                JSONObject wrapper = new JSONObject();
                wrapper.put(day, total);
                store.b("ra_show_count", wrapper.toString());
            } else {
                JSONObject wrapper = new JSONObject(json);
                JSONObject today = wrapper.optJSONObject(day);
                // When today has no entry, a new object is started and an empty value is written
                // first. The full wrapper, still holding earlier days, is written at the end of
                // this branch.
                if (today == null) {
                    today = new JSONObject();
                    store.b("ra_show_count", "");
                }
                // Example: today's {"u1":2} becomes {"u1":3}, and a unit not yet present goes from
                // 0 to 1.
                today.put(adunit, today.optInt(adunit, 0) + 1);
                wrapper.put(day, today);
                store.b("ra_show_count", wrapper.toString());
            }
        } catch (JSONException e) {
            // A malformed stored value ends the call here without a write, so the count is not
            // raised.
            e.printStackTrace();
        }
    }

    /**
     * Reads only today's entry, so the limit in checkShowAllowed starts over whenever today()
     * yields a new string. An empty store, a missing day, a missing unit or unparsable JSON all
     * give 0.
     */
    public static int getShowCount(String adunit) {
        f0 store = f0.a(null, a.d());
        String json = store.d("ra_show_count");
        if (TextUtils.isEmpty(json)) return 0;
        try {
            JSONObject wrapper = new JSONObject(json);
            JSONObject today = wrapper.optJSONObject(today());
            if (today == null) return 0;
            return today.optInt(adunit, 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String today() {
        // Uses the device's current date and default locale, so the key changes at local midnight
        // and counts from other days stay in the stored object.
        SimpleDateFormat fmt = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        return fmt.format(new Date());
    }
    // endregion

    // region Ad Listeners
    public final void attachListeners(final i loader) {
        // Both listeners registered here send closes to listener and all other events to
        // secondaryListener. They read those fields when each event fires, so later setter calls
        // take effect.
        loader.a(new GMRewardedAdListener() {
            @Override
            public void onRewardVerify(@NonNull RewardItem item) {
                if (secondaryListener != null) {
                    secondaryListener.onRewardVerify(item);
                }
            }

            @Override
            public void onSkippedVideo() {
                if (secondaryListener != null) {
                    secondaryListener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoComplete() {
                if (secondaryListener != null) {
                    secondaryListener.onVideoComplete();
                }
            }

            @Override
            public void onVideoError() {
                if (secondaryListener != null) {
                    secondaryListener.onVideoError();
                }
            }

            @Override
            public void onRewardClick() {
                if (secondaryListener != null) {
                    secondaryListener.onRewardClick();
                }
            }

            @Override
            public void onRewardedAdShow() {
                // Only this listener records a show, under the slot's ad unit id or an empty key
                // when slot is null; this is the count checkShowAllowed compares with
                // maxShowCount.
                VelmeRoManager.recordShow(slot != null ? slot.getAdUnitId() : "");
                if (secondaryListener != null) {
                    secondaryListener.onRewardedAdShow();
                }
            }

            @Override
            public void onRewardedAdShowFail(@NonNull AdError adError) {
                if (secondaryListener != null) {
                    secondaryListener.onRewardedAdShowFail(adError);
                }
            }

            @Override
            public void onRewardedAdClosed() {
                if (listener != null) {
                    listener.onRewardedAdClosed();
                }
            }
        });

        // Same forwarding as above, except that onRewardedAdShow here records nothing.
        loader.b(new GMRewardedAdListener() {
            @Override
            public void onRewardVerify(@NonNull RewardItem item) {
                if (secondaryListener != null) {
                    secondaryListener.onRewardVerify(item);
                }
            }

            @Override
            public void onSkippedVideo() {
                if (secondaryListener != null) {
                    secondaryListener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoComplete() {
                if (secondaryListener != null) {
                    secondaryListener.onVideoComplete();
                }
            }

            @Override
            public void onVideoError() {
                if (secondaryListener != null) {
                    secondaryListener.onVideoError();
                }
            }

            @Override
            public void onRewardClick() {
                if (secondaryListener != null) {
                    secondaryListener.onRewardClick();
                }
            }

            @Override
            public void onRewardedAdShow() {
                if (secondaryListener != null) {
                    secondaryListener.onRewardedAdShow();
                }
            }

            @Override
            public void onRewardedAdShowFail(@NonNull AdError adError) {
                if (secondaryListener != null) {
                    secondaryListener.onRewardedAdShowFail(adError);
                }
            }

            @Override
            public void onRewardedAdClosed() {
                if (listener != null) {
                    listener.onRewardedAdClosed();
                }
            }
        });
    }
    // endregion

    // region Rules & Items
    public static void putRule(String unit, VelmeRoRule rule) {
        // Empty units and null rules are ignored, and a rule already stored for the same unit is
        // replaced.
        if (!TextUtils.isEmpty(unit) && rule != null) {
            rules.put(unit, rule);
        }
    }

    public static void removeRule(String unit) {
        if (!TextUtils.isEmpty(unit)) {
            rules.remove(unit);
        }
    }

    public static VelmeRoRule getRule(String unit) {
        return rules.get(unit);
    }

    public static double getPrice(String unit) {
        VelmeRoRule rule = rules.get(unit);
        return rule != null ? rule.getPrice() : 0.0;
    }

    /**
     * Null or empty arrays change nothing, and existing items are kept, not cleared. Missing
     * fields become empty strings through optString, and a later entry with the same ra_id
     * replaces an earlier one.
     */
    public static void parseItems(JSONArray array) {
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                if (obj != null) {
                    VelmeRoItem item = new VelmeRoItem();
                    item.setRaId(obj.optString("ra_id"));
                    item.setTitle(obj.optString("title"));
                    item.setPicUrl(obj.optString("pic_url"));
                    item.setOkText(obj.optString("btn_ok"));
                    item.setCancelText(obj.optString("btn_cancel"));
                    items.put(item.getRaId(), item);
                }
            }
        }
    }

    public static PendingState getPending() {
        return pendingState;
    }

    /**
     * Nulls the fields in place on the current object rather than replacing it, so anything
     * holding that same PendingState sees them cleared.
     */
    public static void clearPending() {
        PendingState state = pendingState;
        state.item = null;
        state.onConfirm = null;
        state.onCancel = null;
    }

    public static void resetPending() {
        clearPending();
    }

    /**
     * Prompt data for the separate-activity path: the style to show and the actions for confirm
     * and cancel.
     */
    public static class PendingState {
        public VelmeRoItem item;
        public Runnable onConfirm;
        public Runnable onCancel;
    }
    // endregion

    public final void tryShowReward(VelmeRoRule rule, String id) {
        // h.a receives the check result before it is acted on, whether it is 0 or a failure code.
        int code = checkShowAllowed(slot, rule);
        h.a(slot, id, code);
        // Example: code 2 (daily limit reached) skips loading and reports a close, so the caller
        // gets onRewardedAdClosed whenever nothing is shown.
        if (code == 0) {
            loadRewardVideo();
        } else if (listener != null) {
            listener.onRewardedAdClosed();
        }
    }

    public final void notifyRewardClosed(String id) {
        if (listener != null) {
            listener.onRewardedAdClosed();
        }
        h.b(slot, id);
    }

    /**
     * Static entry points that take the manager explicitly, used by the dialog buttons and the
     * PendingState runnables.
     */
    public static void proceedReward(VelmeRoManager manager, VelmeRoRule rule, String id) {
        manager.tryShowReward(rule, id);
    }

    public static void closeVelmeRo(VelmeRoManager manager, String id) {
        manager.notifyRewardClosed(id);
    }
}
