/*
 * Drives the footer's ProgressBar and TextView from an observed LoadMoreState. setState stores the
 * ObservableField, sets dirty bit 0x1 and requests a rebind. executeBindings then registers this
 * binding as observer of that field in slot 0, reads its value and hands the same state to
 * setLoadMoreProgress and setLoadMoreText. Later set calls on the field come back through
 * onFieldChange, which marks the binding dirty again.
 */
package com.welsalia.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalia.base.R;

/**
 * Shows the spinner and the text of the observed load-more state.
 */
@SuppressWarnings("unchecked")
public class ItemLoadMoreBindingImpl extends ItemLoadMoreBinding {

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
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemLoadMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLoadMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, is reserved for observing the state holder.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The binding starts dirty so the first pass registers the observer and shows at least
        // STATE_NONE.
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
        if (10 == variableId) {
            setState((androidx.databinding.ObservableField<loadmore.LoadMoreState>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable androidx.databinding.ObservableField<loadmore.LoadMoreState> State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed field that changes marks the binding dirty, and the next pass rereads all.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Returning true makes the base class request a rebind, so a value set on the observed
        // field reaches the views without another setState.
        return true;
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
        androidx.databinding.ObservableField<loadmore.LoadMoreState> state = mState;
        androidx.databinding.ObservableField<loadmore.LoadMoreState> observedState = state;
        // Registering on every pass moves the observer to whatever holder mState now is; a null
        // holder leaves slot 0 without one.
        updateRegistration(0, observedState);
        loadmore.LoadMoreState value = observedState == null ? null : observedState.get();
        // A null holder or an empty holder counts as STATE_NONE, so the adapters never get null:
        // setState(null) shows the STATE_NONE look.
        if (value == null) {
            value = loadmore.LoadMoreState.STATE_NONE;
        }
        loadmore.LoadMoreBindingAdaptersKt.setLoadMoreProgress(this.mboundView1, value);
        loadmore.LoadMoreBindingAdaptersKt.setLoadMoreText(this.mboundView2, value);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
