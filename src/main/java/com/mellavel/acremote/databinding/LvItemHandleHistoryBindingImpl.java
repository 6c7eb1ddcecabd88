/*
 * Concrete lv_item_handle_history binding that shows an entity's machine icon in an ImageView and
 * its machine name in a TextView. setEntity sets the single dirty bit and requests a rebind.
 * executeBindings takes and clears the bit under the lock and rereads both values from the current
 * entity. Nothing inside the entity is observed, so edits to it appear only after setEntity or
 * invalidateAll is called.
 */
package com.mellavel.acremote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellavel.acremote.R;

/**
 * Shows the icon and the name of the history row.
 */
@SuppressWarnings("unchecked")
public class LvItemHandleHistoryBindingImpl extends LvItemHandleHistoryBinding {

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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public LvItemHandleHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0, the ImageView at 1 and the TextView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LvItemHandleHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single bit that setEntity also uses.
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
        // 8 is the id setEntity passes to notifyPropertyChanged; any other id returns false and
        // nothing is stored.
        if (8 == variableId) {
            setEntity((com.mellavel.acremote.db.entity.HistoryEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.mellavel.acremote.db.entity.HistoryEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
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
            // Cleared in the same locked step as it is read, so a setEntity during this pass
            // causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        // localize variables for thread safety
        com.mellavel.acremote.db.entity.HistoryEntity entity = mEntity;
        // A boxed Integer: it is null when there is no entity or when getMachineIcon returns null.
        java.lang.Integer icon = entity == null ? null : entity.getMachineIcon();
        java.lang.String entityMachineName = entity == null ? null : entity.getMachineName();
        // Only a non-null icon is applied, so with a null icon the ImageView keeps the image it
        // showed before, for example one from an earlier entity bound to the same row.
        if (icon != null) {
            this.mboundView1.setImageResource(icon);
        }
        // A null name from a missing entity is passed to the adapter as it is.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityMachineName);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
