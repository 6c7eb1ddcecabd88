/*
 * Sends taps on the two TextViews of the account settings layout to the AccountSettingFragment set
 * as page: the first calls onClickLogout and the second calls onClickCancelAccount. setPage and
 * setViewModel both set the single dirty bit and request a rebind. The binding pass only attaches
 * the two listeners, which read mPage when a tap arrives. The view model is stored and reported
 * through notifyPropertyChanged, but no view shows it.
 */
package com.welsalia.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalia.common.R;

/**
 * Routes the two rows to the page.
 */
@SuppressWarnings("unchecked")
public class FragmentAccountSettingBindingImpl extends FragmentAccountSettingBinding implements clicklistener.PositionClickListener.ClickCallback {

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
    // callbacks
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public FragmentAccountSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout and the two row TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAccountSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new clicklistener.PositionClickListener(this, 1);
        // Ids 1 and 2 match the cases in _internalCallbackOnClick, so the view in slot 1 logs out
        // and the view in slot 2 cancels the account.
        mCallback2 = new clicklistener.PositionClickListener(this, 2);
        // Runs after every view and listener is assigned, and replaces the all-ones initial flags
        // with the single bit.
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
        // Variable id 5 selects the page and id 7 the view model; an object of the wrong type
        // throws ClassCastException at the cast, and any other id returns false.
        if (5 == variableId) {
            setPage((app.account.AccountSettingFragment) variable);
        }
        else if (7 == variableId) {
            setViewModel((app.account.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable app.account.AccountSettingFragment Page) {
        this.mPage = Page;
        // Setting the bit under the lock means a pass in progress either sees it or leaves it for
        // the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 5 that setVariable maps to this setter.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.account.AccountViewModel ViewModel) {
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
        app.account.AccountSettingFragment page = mPage;
        // An unknown sourceId does nothing, and a click with no page is dropped.
        switch(sourceId) {
            case 1: {
                // A tap before setPage, or after the page has been set to null, does nothing.
                if (page != null) {
                    page.onClickLogout(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (page != null) {
                    page.onClickCancelAccount(callbackArg_0);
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
            // Reading and clearing together under the lock means a setter running during this pass
            // gets a pass of its own.
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        // localize variables for thread safety
        app.account.AccountSettingFragment page = mPage;
        app.account.AccountViewModel viewModel = mViewModel;
        // The listeners read mPage at tap time, so a page set by setPage takes effect on the next
        // tap even before this pass runs.
        this.mboundView1.setOnClickListener(mCallback1);
        this.mboundView2.setOnClickListener(mCallback2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
