/*
 * Fills the TextView of a hot brand cell with the air name of the current AirModel. setModel, or
 * setVariable with id 9, stores the model, raises bit 0x1 in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under the object's lock and writes the text.
 * Nothing inside the model is observed, so a renamed model shows only after setModel or
 * invalidateAll runs again.
 */
package com.mellavel.acremote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellavel.acremote.R;

/**
 * Shows the brand name of its model.
 */
@SuppressWarnings("unchecked")
public class LvItemHotBrandBindingImpl extends LvItemHotBrandBinding {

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

    public LvItemHotBrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's two tagged views into an array, the root LinearLayout at index 0
        // and the TextView at 1; there are no included layouts or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LvItemHotBrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // A new binding starts dirty, so the first pass runs even with no model set and writes a
        // null name.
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
        // Any other id is reported as not handled instead of throwing.
        if (9 == variableId) {
            setModel((com.mellavel.acremote.data.bean.AirModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.mellavel.acremote.data.bean.AirModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        // localize variables for thread safety
        com.mellavel.acremote.data.bean.AirModel model = mModel;
        // A null model gives a null name, so the cell text is emptied rather than the pass
        // failing.
        java.lang.String modelAirName = model == null ? null : model.getAirName();
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelAirName);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
