/*
 * Binds the brand-choice screen's views to a ChooseBrandFragment page and a BrandListViewModel,
 * and routes clicks back to the page. Each setter stores its variable, sets its bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views that depend on the bits it found. Bit 0x4 stands for a full refresh, so
 * the first pass after construction wires every view. Clicks reach the page through the reusable
 * OnClickListenerImpl or through mCallback19, which leads to _internalCallbackOnClick.
 */
package com.mellavel.acremote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class FragmentLvChooseBrandBindingImpl extends FragmentLvChooseBrandBinding implements clicklistener.PositionClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; sViewsWithIds maps four view ids to binding slots 4 to 7,
        // which the constructor reads.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297647, 4);
        sViewsWithIds.put(2131297644, 5);
        sViewsWithIds.put(2131297643, 6);
        sViewsWithIds.put(2131297695, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout mboundView3;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    // listeners
    private OnClickListenerImpl mPageOnClickBackAndroidViewViewOnClickListener;

    public FragmentLvChooseBrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: 0 to 3 hold the directly bound views and 4 to 7 the views found
        // through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLvChooseBrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, which is why onFieldChange has nothing to handle, and hands
        // slots 6, 5, 4 and 7 to the superclass in its parameter order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.lzj.sidebar.SideBarLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been captured into its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new clicklistener.PositionClickListener(this, 1);
        // Runs after mCallback19 is assigned, so the full refresh it schedules finds every view
        // and callback in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending page or viewModel bits. 0x4
                // alone passes all three masks in executeBindings (0x5, 0x6 and 0x4), so no view
                // is skipped.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 selects the page and 7 the view model; any other id leaves both alone and returns
        // false. A value of the wrong class for its id fails the cast with ClassCastException.
        if (5 == variableId) {
            setPage((app.airlist.ChooseBrandFragment) variable);
        }
        else if (7 == variableId) {
            setViewModel((app.airlist.BrandListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable app.airlist.ChooseBrandFragment Page) {
        // The field is written outside the lock and only the flag update is synchronized;
        // executeBindings reads mPage after it has taken the flags.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 5 that setVariable uses for the page, then schedules executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.airlist.BrandListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 7 matches setVariable's view model id.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // page
        app.airlist.ChooseBrandFragment page = mPage;
        // page != null
        boolean pageJavaLangObjectNull = false;

        // sourceId is not checked because mCallback19 is the only callback this binding creates.
        // With no page set, the click does nothing.
        pageJavaLangObjectNull = (page) != (null);
        if (pageJavaLangObjectNull) {
            page.submitSelection();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered; 0 is passed to the superclass.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a setter that runs during binding sets
        // its bit again for the next pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelBrandNum = 0;
        // localize variables for thread safety
        // page
        app.airlist.ChooseBrandFragment page = mPage;
        // page != null
        boolean pageJavaLangObjectNull = false;
        // viewModel.getBrandNum()
        int viewModelBrandNum1 = 0;
        // viewModel
        app.airlist.BrandListViewModel viewModel = mViewModel;
        android.view.View.OnClickListener pageOnClickBackAndroidViewViewOnClickListener = null;

        // 0x5 is the page bit (0x1) or full refresh (0x4). Example: after setPage alone the flags
        // are 0x1. 0x1 & 0x5 is 1, so this block runs, while 0x1 & 0x6 is 0, so the title is left
        // as it was.
        if ((dirtyFlags & 0x5L) != 0) {

                // page != null
                pageJavaLangObjectNull = (page) != (null);
            if (pageJavaLangObjectNull) {

                // One listener object is reused across passes; only its page reference is
                // replaced.
                if (mPageOnClickBackAndroidViewViewOnClickListener == null) {
                    mPageOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns null only for a null page, which this branch excludes. When
                // page is null the local stays null, and the back view's listener is cleared
                // below.
                pageOnClickBackAndroidViewViewOnClickListener = mPageOnClickBackAndroidViewViewOnClickListener.setValue(page);
            }
        }
        // 0x6 is the viewModel bit (0x2) or full refresh; with no view model the count falls back
        // to 0.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getBrandNum()
                    viewModelBrandNum1 = viewModel.getBrandNum();
                }

                viewModelBrandNum = viewModelBrandNum1;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setOnClickListener(pageOnClickBackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Receives the count from getBrandNum, or 0 when no view model is set.
            com.mellavel.acremote.data.adapter.MainAdapterKt.titleName(this.mboundView2, viewModelBrandNum);
        }
        // mCallback19 depends on neither variable, so only a full refresh attaches it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setOnClickListener(mCallback19);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the page from the last setValue call; onClick uses it without a null check.
         */
        private app.airlist.ChooseBrandFragment value;
        public OnClickListenerImpl setValue(app.airlist.ChooseBrandFragment value) {
            this.value = value;
            // Returning null for a null page means the caller installs no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the page's onBackClicked.
            this.value.onBackClicked(arg0);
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
