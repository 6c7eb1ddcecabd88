/*
 * Fills a confirm dialog's title, message and two button labels from a DialogConfig, and sends
 * taps on the two buttons back to it. setViewModel or invalidateAll sets the single dirty bit and
 * asks for a rebind. The scheduled executeBindings pass then copies the texts and colours into the
 * four TextViews and attaches the two click listeners. Each listener carries its own id, and
 * _internalCallbackOnClick uses that id to call onNegativeClick or onPositiveClick on whatever
 * DialogConfig is set at tap time. mDirtyFlags is the state the setters and the binding pass
 * share, and it is only touched under the object's lock.
 */
package com.welsalia.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalia.common.R;

/**
 * Shows the texts and colours of its DialogConfig and routes the two buttons to it.
 */
@SuppressWarnings("unchecked")
public class AhzyDialogCommonConfirmBindingImpl extends AhzyDialogCommonConfirmBinding implements clicklistener.PositionClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // callbacks
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public AhzyDialogCommonConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns 5 slots: index 0 is the root
        // LinearLayout and 1 to 4 are the tagged TextViews, which the private constructor casts in
        // that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AhzyDialogCommonConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag that mapBindings matched leaves no binding marker on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new clicklistener.PositionClickListener(this, 1);
        mCallback2 = new clicklistener.PositionClickListener(this, 2);
        // Runs last so the first pass sees every view and listener assigned; it also replaces the
        // all-ones initial flags with the single bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because this binding has only one dirty bit and the
                // pass rereads every value anyway.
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
        // Only variable id 7 is accepted; any other id returns false without touching state, so
        // callers can tell the variable does not belong to this layout.
        if (7 == variableId) {
            setViewModel((dialog2.DialogConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dialog2.DialogConfig ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing under the lock means a pass running on another thread either sees this bit or
            // leaves it set for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 7 that setVariable maps to this setter.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        dialog2.DialogConfig viewModel = mViewModel;
        // An unknown sourceId does nothing, and a click with no viewModel is dropped.
        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.onNegativeClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onPositiveClick(callbackArg_0);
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
        // The flags are read and cleared together under the lock, so a setter that runs during
        // this pass sets the bit again and gets a pass of its own instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        // localize variables for thread safety
        dialog2.DialogConfig viewModel = mViewModel;
        // With no DialogConfig the texts and colours keep what they showed before; only the
        // listeners below are attached.
        if (viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModel.getTitle());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModel.getMessage());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModel.getNegativeLabel());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModel.getPositiveLabel());
            // A null colour keeps the TextView's current text colour instead of overriding it.
            if (viewModel.getNegativeColor() != null) {
                this.mboundView3.setTextColor(viewModel.getNegativeColor());
            }
            if (viewModel.getPositiveColor() != null) {
                this.mboundView4.setTextColor(viewModel.getPositiveColor());
            }
        }
        // Attached on every pass, even with no DialogConfig, because the listeners look up
        // mViewModel only when a tap arrives.
        this.mboundView3.setOnClickListener(mCallback1);
        this.mboundView4.setOnClickListener(mCallback2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
