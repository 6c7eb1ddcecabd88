/*
 * Binds the search screen both ways. Each pass reads the view model's searchKeyword and
 * emptyState, registers them in observable slots 0 and 1, writes the keyword into etSearch and
 * shows or hides the empty-state block. Text typed into etSearch flows back through the text
 * watcher and etSearchAndroidTextAttrChanged into searchKeyword, which triggers onFieldChange and
 * another pass. Two PositionClickListener ids route the close text to onBackClick and the icon to
 * clearSearch on the page.
 */
package com.mellavel.acremote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellavel.acremote.R;

/**
 * Writes each keystroke back to viewModel.searchKeyword and shows the empty state while emptyState is true.
 */
@SuppressWarnings("unchecked")
public class FragmentLvSearchBindingImpl extends FragmentLvSearchBinding implements clicklistener.PositionClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list has an id. The root, icon, empty-state block, field and close text fill
        // slots 0 to 4 by layout tag.
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1, the icon that takes the clearSearch tap.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Slot 2, the block shown only while emptyState is true.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    // callbacks
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public FragmentLvSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLvSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for searchKeyword and 1 for emptyState.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.etSearch.setTag(null);
        this.tvClose.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new clicklistener.PositionClickListener(this, 1);
        mCallback2 = new clicklistener.PositionClickListener(this, 2);
        // Two-way: every change of the field's text goes back to viewModel.searchKeyword.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, null, null, null, etSearchAndroidTextAttrChanged);
        // The field shows no keyword until this first pass.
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
        // Id 5 is the page and id 7 the view model; other ids return false.
        if (5 == variableId) {
            setPage((app.airlist.AirSearchFragment) variable);
        }
        else if (7 == variableId) {
            setViewModel((app.airlist.AirSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable app.airlist.AirSearchFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.airlist.AirSearchViewModel ViewModel) {
        // A new view model at once changes which keyword field the inverse listener writes to, but
        // etSearch shows its keyword only after the pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        app.airlist.AirSearchFragment page = mPage;
        // An unknown sourceId does nothing, and a click with no page is dropped.
        switch(sourceId) {
            case 1: {
                if (page != null) {
                    page.onBackClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (page != null) {
                    page.clearSearch();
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
        // Returning true makes the base class request a rebind.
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
        app.airlist.AirSearchFragment page = mPage;
        app.airlist.AirSearchViewModel viewModel = mViewModel;
        // With no view model both fields are null, and passing null to updateRegistration drops
        // any earlier registration in that slot.
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchKeyword = viewModel == null ? null : viewModel.getSearchKeyword();
        updateRegistration(0, viewModelSearchKeyword);
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEmptyState = viewModel == null ? null : viewModel.getEmptyState();
        updateRegistration(1, viewModelEmptyState);
        java.lang.String keyword = viewModelSearchKeyword == null ? null : viewModelSearchKeyword.get();
        // A missing field or a null value counts as not empty, so the empty block stays hidden.
        boolean empty = viewModelEmptyState != null && safeUnbox(viewModelEmptyState.get());
        // Example: after the user types "ac", onChange stores "ac", slot 0 fires, and this pass
        // writes "ac" back into the field.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, keyword);
        // GONE rather than INVISIBLE, so the hidden block takes no space.
        this.mboundView2.setVisibility(empty ? View.VISIBLE : View.GONE);
        this.tvClose.setOnClickListener(mCallback1);
        this.mboundView1.setOnClickListener(mCallback2);
    }
    /**
     * Initialized as a field, which runs before the constructor body, so it is already set when
     * the constructor passes it to setTextWatcher.
     */
    private final androidx.databinding.InverseBindingListener etSearchAndroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            app.airlist.AirSearchViewModel viewModel = mViewModel;
            // With no view model, or no keyword field, the typed text is not stored anywhere.
            if (viewModel != null && viewModel.getSearchKeyword() != null) {
                viewModel.getSearchKeyword().set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
