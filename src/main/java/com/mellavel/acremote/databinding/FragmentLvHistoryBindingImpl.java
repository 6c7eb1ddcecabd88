/*
 * Turns taps on four rows into page calls and binds nothing else. Each row gets a
 * PositionClickListener with its own position, 1 to 4, and _internalCallbackOnClick maps that
 * position to onAirClick, onTvClick, onBoxClick or onFanClick. The view model is stored and
 * announced, but no observable field is registered from it, so its setter only forces one more
 * pass that reattaches the same listeners.
 */
package com.mellavel.acremote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellavel.acremote.R;

/**
 * Routes the four device buttons to the page: AC, TV, set-top box and fan.
 */
@SuppressWarnings("unchecked")
public class FragmentLvHistoryBindingImpl extends FragmentLvHistoryBinding implements clicklistener.PositionClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two banner ids take slots 5 and 6; slots 0 to 4 hold the root and the four rows cast
        // in the private constructor.
        sViewsWithIds.put(R.id.adContainer, 5);
        sViewsWithIds.put(R.id.adFrame, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // callbacks
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;

    public FragmentLvHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 7 covers slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLvHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which is why onFieldChange can return false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new clicklistener.PositionClickListener(this, 1);
        mCallback2 = new clicklistener.PositionClickListener(this, 2);
        mCallback3 = new clicklistener.PositionClickListener(this, 3);
        // Positions must line up with the switch cases: row 1 is position 1, and so on up to row
        // 4.
        mCallback4 = new clicklistener.PositionClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers both variables, so invalidating sets just that bit.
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
        // 5 and 7 match the ids that the two setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (5 == variableId) {
            setPage((app.history.HistoryFragment) variable);
        }
        else if (7 == variableId) {
            setViewModel((app.history.InterstitialAdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable app.history.HistoryFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.history.InterstitialAdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // requestRebind schedules the pass rather than binding here, so the views change after
        // this call returns.
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        app.history.HistoryFragment page = mPage;
        // An unknown sourceId does nothing, and a click with no page is dropped.
        switch(sourceId) {
            case 1: {
                if (page != null) {
                    page.onAirClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (page != null) {
                    page.onTvClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (page != null) {
                    page.onBoxClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (page != null) {
                    page.onFanClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so a setter that runs during this pass sets the bit again
            // and gets its own pass.
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        // localize variables for thread safety
        app.history.HistoryFragment page = mPage;
        app.history.InterstitialAdViewModel viewModel = mViewModel;
        // These are the same four listener objects on every pass; a change of page is picked up at
        // tap time, not here.
        this.mboundView1.setOnClickListener(mCallback1);
        this.mboundView2.setOnClickListener(mCallback2);
        this.mboundView3.setOnClickListener(mCallback3);
        this.mboundView4.setOnClickListener(mCallback4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
