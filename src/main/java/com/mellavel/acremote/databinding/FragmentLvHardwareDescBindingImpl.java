/*
 * Binds no data: the layout only gets two click listeners, and the four views kept by id go to the
 * base class untouched. No observable field is registered, so onFieldChange never asks for a
 * rebind, and the one dirty bit changes only through setPage or invalidateAll. Each pass
 * reattaches the same two listeners, which look up the current page at tap time.
 */
package com.mellavel.acremote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellavel.acremote.R;

/**
 * Routes the back arrow to onBuyClick and the buy button to openBuyUrl.
 */
@SuppressWarnings("unchecked")
public class FragmentLvHardwareDescBindingImpl extends FragmentLvHardwareDescBinding implements clicklistener.PositionClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The exposed ids take slots 3 to 6; slots 0 to 2 hold the root, the image and the round
        // button cast in the private constructor.
        sViewsWithIds.put(R.id.frameContent, 3);
        sViewsWithIds.put(R.id.ivPreview, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.tvShowInfo, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView2;
    // callbacks
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public FragmentLvHardwareDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 7 covers slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLvHardwareDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so this binding never calls updateRegistration.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new clicklistener.PositionClickListener(this, 1);
        // Position 1 is the image's listener and position 2 the button's; these numbers must match
        // the cases in _internalCallbackOnClick.
        mCallback2 = new clicklistener.PositionClickListener(this, 2);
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
        // Only the page id is accepted; any other variable returns false and is ignored.
        if (5 == variableId) {
            setPage((app.airlist.HardwareDescFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable app.airlist.HardwareDescFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged lets outside observers of this binding see the new page before the
        // rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        app.airlist.HardwareDescFragment page = mPage;
        // An unknown sourceId does nothing, and a click with no page is dropped.
        switch(sourceId) {
            case 1: {
                if (page != null) {
                    page.onBuyClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (page != null) {
                    // This method takes no view, so the tapped view is not passed on in this case.
                    page.openBuyUrl();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never true: with no registered fields, nothing here can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        // localize variables for thread safety
        app.airlist.HardwareDescFragment page = mPage;
        // Because the page is read only at tap time, a new page needs no new listener; the pass
        // just keeps the two listeners attached.
        this.mboundView1.setOnClickListener(mCallback1);
        this.mboundView2.setOnClickListener(mCallback2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
