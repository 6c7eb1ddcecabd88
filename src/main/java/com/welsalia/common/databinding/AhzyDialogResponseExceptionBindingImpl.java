/*
 * Looks up the views of ahzy_dialog_response_exception: the root LinearLayout by tag and the
 * message view by its id. No variables or expressions are bound, so setVariable rejects every id
 * and executeBindings only clears the dirty flags. The dirty-flag methods still keep
 * hasPendingBindings true until the first pass has run.
 */
package com.welsalia.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalia.common.R;

/**
 * Finds the message view; the layout binds no expressions.
 */
@SuppressWarnings("unchecked")
public class AhzyDialogResponseExceptionBindingImpl extends AhzyDialogResponseExceptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps R.id.msg to slot 1, so mapBindings finds the message view by id and the constructor
        // passes bindings[1] on to the base class.
        sViewsWithIds.put(R.id.msg, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AhzyDialogResponseExceptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root and 1 is the message view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AhzyDialogResponseExceptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single bit and schedules the first pass, which then brings hasPendingBindings
        // back to false.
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
        {
            // This layout has no variables, so every id yields false.
            variableSet = false;
        }
            return variableSet;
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
            mDirtyFlags = 0;
        }
        // Returns early only on a call with nothing pending; otherwise the flags are already
        // cleared and there is nothing to copy.
        if (dirtyFlags == 0) {
            return;
        }
        // localize variables for thread safety
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
