/*
 * Concrete binding for fragment_lv_tab_home, a layout with no variables or expressions.
 * Construction only locates the root and three views by id. Each bind pass just clears the dirty
 * flag. mapBindings fills a four-slot array, with slot 0 the root LinearLayout and slots 1 to 3
 * the views listed in sViewsWithIds, and the constructor hands slots 1 to 3 to the base class in
 * that order.
 */
package com.mellavel.acremote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellavel.acremote.R;

/**
 * Finds the tab host and its content frames; the layout binds no expressions.
 */
@SuppressWarnings("unchecked")
public class FragmentLvTabHomeBindingImpl extends FragmentLvTabHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots; tabContent and the platform android.R.id.tabcontent go
        // to separate slots 1 and 2, so they remain two distinct FrameLayouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabContent, 1);
        sViewsWithIds.put(android.R.id.tabcontent, 2);
        sViewsWithIds.put(R.id.tabhost, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLvTabHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus the three views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLvTabHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, because nothing in this layout is observable.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (com.mellavel.acremote.widget.tab.StableFragmentTabHost) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough since there are no expressions; it replaces the all-ones start
                // value so the binding still counts as pending.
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
        // Always ends false: the layout declares no variables, so every id is refused and nothing
        // is stored.
        boolean variableSet = true;
        {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Consumes the dirty flag so hasPendingBindings turns false; there are no views to write, so a
     * set flag also leads to nothing further.
     */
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
