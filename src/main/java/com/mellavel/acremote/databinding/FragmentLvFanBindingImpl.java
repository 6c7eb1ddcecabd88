/*
 * Binds the fan screen's views to a LvFanFragment page and a LvFanViewModel and turns taps into
 * calls on the page. Each setter records a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits under the lock and refreshes the back listener for
 * page changes and the tvName text for view-model changes; on a full refresh (0x4) it also
 * attaches the four control callbacks. Those callbacks are built with ids 1 to 4, and the switch
 * in _internalCallbackOnClick maps each id to a lock, mode toggle, decrease or increase call on
 * the page.
 */
package com.mellavel.acremote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class FragmentLvFanBindingImpl extends FragmentLvFanBinding implements clicklistener.PositionClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // sViewsWithIds sends four view ids to slots 7 to 10 of the mapped array.
        sViewsWithIds.put(2131296809, 7);
        sViewsWithIds.put(2131297465, 8);
        sViewsWithIds.put(2131296845, 9);
        sViewsWithIds.put(2131297648, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // listeners
    private OnClickListenerImpl mPageOnClickBackAndroidViewViewOnClickListener;

    public FragmentLvFanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots: 0 to 6 are the directly bound views, with 2 being tvName, and 7
        // to 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentLvFanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order: frameContent 7, imageView3 9,
        // layoutImgCont 8, relativeLayout2 10 and tvName 2. 0 observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // tvName is a superclass field, so its tag is cleared here rather than through an
        // mboundView field.
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new clicklistener.PositionClickListener(this, 3);
        mCallback4 = new clicklistener.PositionClickListener(this, 4);
        mCallback1 = new clicklistener.PositionClickListener(this, 1);
        mCallback2 = new clicklistener.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which passes all three masks in
                // executeBindings, so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the page and 7 the view model; other ids return false. A value of the wrong
        // class throws ClassCastException at the cast.
        if (5 == variableId) {
            setPage((app.airlist.LvFanFragment) variable);
        }
        else if (7 == variableId) {
            setViewModel((app.airlist.LvFanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable app.airlist.LvFanFragment Page) {
        // Only the flag update is locked; executeBindings reads mPage after it takes the flags.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.airlist.LvFanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 7 here matches setVariable.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // page != null
        boolean pageJavaLangObjectNull = false;
        // page
        app.airlist.LvFanFragment page = mPage;

        // An id with no case does nothing, and each case does nothing while no page is set.
        // Example: mboundView5 carries mCallback3, built with id 3, which is the id case 3 handles
        // by calling page.decreaseCount().
        switch(sourceId) {
            case 1: {
                // page.onClickLock()
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    page.onClickLock();
                }
                break;
            }
            case 2: {
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    page.toggleMode();
                }
                break;
            }
            case 3: {
                // page.decreaseCount()
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    page.decreaseCount();
                }
                break;
            }
            case 4: {
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    page.increaseCount();
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so there is never a field change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together means a setter that runs mid-pass marks its
            // work for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBrandName = null;
        // localize variables for thread safety
        // page
        app.airlist.LvFanFragment page = mPage;
        // viewModel
        app.airlist.LvFanViewModel viewModel = mViewModel;
        android.view.View.OnClickListener pageOnClickBackAndroidViewViewOnClickListener = null;
        // viewModel.getBrandName()
        java.lang.String viewModelBrandName1 = null;
        // page != null
        boolean pageJavaLangObjectNull = false;

        // 0x5 is the page bit or full refresh. Example: after setViewModel alone the flags are
        // 0x2. 0x2 & 0x5 is 0, so the back listener is untouched, while 0x2 & 0x6 is 2, so tvName
        // is refreshed.
        if ((dirtyFlags & 0x5L) != 0) {

                // page != null
                pageJavaLangObjectNull = (page) != (null);
            if (pageJavaLangObjectNull) {

                // The listener object is created once and reused; later passes only swap its page.
                if (mPageOnClickBackAndroidViewViewOnClickListener == null) {
                    mPageOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // When page is null this line is skipped and the local stays null, so mboundView1
                // loses its listener below.
                pageOnClickBackAndroidViewViewOnClickListener = mPageOnClickBackAndroidViewViewOnClickListener.setValue(page);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Without a view model the name stays null, and tvName receives null.
                if (viewModel != null) {
                    // read viewModel.getBrandName()
                    viewModelBrandName1 = viewModel.getBrandName();
                }

                viewModelBrandName = viewModelBrandName1;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setOnClickListener(pageOnClickBackAndroidViewViewOnClickListener);
        }
        // The four control callbacks depend on neither variable, so only a full refresh sets them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Sets the brand name from the view model, or null when none is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelBrandName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the page from the latest setValue; onClick uses it without a null check.
         */
        private app.airlist.LvFanFragment value;
        public OnClickListenerImpl setValue(app.airlist.LvFanFragment value) {
            this.value = value;
            // Returns null for a null page, so the caller sets no listener rather than this one.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view to the page's onClick.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
