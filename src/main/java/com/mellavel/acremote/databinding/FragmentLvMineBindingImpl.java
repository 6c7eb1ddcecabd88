/*
 * Drives the settings tab: two switch icons follow App's sound and vibration ObservableFields, and
 * seven rows forward taps to the page fragment. Each pass in executeBindings reads both fields,
 * registers them in observable slots 0 and 1, and picks each icon and its description from the
 * value. A later change to either field enters onFieldChange, raises the dirty bit and schedules
 * another pass. Taps go through PositionClickListener objects built with ids 1 to 7 into
 * _internalCallbackOnClick, which calls the current page's handler.
 */
package com.mellavel.acremote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellavel.acremote.R;

/**
 * Shows the switches from App.soundEnabled (key sound) and App.vibrationEnabled (vibration) and routes the rows to the page.
 */
@SuppressWarnings("unchecked")
public class FragmentLvMineBindingImpl extends FragmentLvMineBinding implements clicklistener.PositionClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root and nine bound children fill slots 0 to 9 by layout tag, so the views found by
        // id start at 10.
        sViewsWithIds.put(R.id.adContainer, 10);
        sViewsWithIds.put(R.id.adFrame, 11);
        sViewsWithIds.put(R.id.layoutCremoteCont, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Row and icon pairs: slot 1 is the sound row and slot 2 its icon; slot 3 is the vibration row
     * and slot 4 its icon.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Slots 5 to 9 are plain rows that only take a click listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // callbacks
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;

    public FragmentLvMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root, nine bound views and three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLvMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, filled by updateRegistration for the sound field at 0 and the
        // vibration field at 1.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new clicklistener.PositionClickListener(this, 1);
        mCallback2 = new clicklistener.PositionClickListener(this, 2);
        mCallback3 = new clicklistener.PositionClickListener(this, 3);
        mCallback4 = new clicklistener.PositionClickListener(this, 4);
        mCallback5 = new clicklistener.PositionClickListener(this, 5);
        mCallback6 = new clicklistener.PositionClickListener(this, 6);
        mCallback7 = new clicklistener.PositionClickListener(this, 7);
        // No listener is attached and no icon is chosen until this first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5, the page, is accepted; this binding takes no view model.
        if (5 == variableId) {
            setPage((mine.MineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable mine.MineFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The page is read at tap time, so a tap after this call reaches the new page even before
        // the pass.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        mine.MineFragment page = mPage;
        // An unknown sourceId does nothing, and a click with no page is dropped.
        switch(sourceId) {
            // Example: tapping the row in slot 1 runs mCallback1, whose id 1 lands here and calls
            // toggleSound.
            case 1: {
                if (page != null) {
                    page.toggleSound(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (page != null) {
                    page.toggleVibration(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from the row in slot 5.
            case 3: {
                if (page != null) {
                    page.toggleRemoteLayout(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (page != null) {
                    page.copyEmailAddress(callbackArg_0);
                }
                break;
            }
            case 5: {
                if (page != null) {
                    page.openUserAgreement(callbackArg_0);
                }
                break;
            }
            case 6: {
                if (page != null) {
                    page.openPrivacyPolicy(callbackArg_0);
                }
                break;
            }
            case 7: {
                if (page != null) {
                    page.openFeedback(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed field that changes marks the binding dirty, and the next pass rereads all.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Returning true tells the base class the change counts and a rebind is needed.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock lets a field change during the pass raise the bit again for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        // localize variables for thread safety
        mine.MineFragment page = mPage;
        // The fields are fetched again on every pass. If App returned a different field object,
        // updateRegistration would move the observer to it.
        androidx.databinding.ObservableField<java.lang.Boolean> appSoundEnabled = com.mellavel.acremote.App.getSoundEnabled();
        // Registering in slot 0 is what makes a later set on this field reach onFieldChange.
        updateRegistration(0, appSoundEnabled);
        androidx.databinding.ObservableField<java.lang.Boolean> appVibrationEnabled = com.mellavel.acremote.App.getVibrationEnabled();
        updateRegistration(1, appVibrationEnabled);
        // safeUnbox turns a null Boolean into false, so an unset field shows the closed icon.
        boolean sound = safeUnbox(appSoundEnabled.get());
        boolean vibration = safeUnbox(appVibrationEnabled.get());
        // Example: sound true gives mine_open and the "on" description; false gives mine_close and
        // the "off" one.
        this.mboundView2.setImageResource(sound ? R.drawable.mine_open : R.drawable.mine_close);
        this.mboundView2.setContentDescription(sound ? "按键音：开" : "按键音：关");
        this.mboundView4.setImageResource(vibration ? R.drawable.mine_open : R.drawable.mine_close);
        this.mboundView4.setContentDescription(vibration ? "按键震动：开" : "按键震动：关");
        // The sound and vibration rows take the taps, not their icons.
        this.mboundView1.setOnClickListener(mCallback1);
        this.mboundView3.setOnClickListener(mCallback2);
        this.mboundView5.setOnClickListener(mCallback3);
        this.mboundView6.setOnClickListener(mCallback4);
        this.mboundView7.setOnClickListener(mCallback5);
        this.mboundView8.setOnClickListener(mCallback6);
        this.mboundView9.setOnClickListener(mCallback7);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
