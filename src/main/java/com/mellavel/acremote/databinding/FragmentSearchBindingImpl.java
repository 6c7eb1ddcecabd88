/*
 * Binds the search screen's layout to a SearchFragment page and a SearchViewModel. Each change is
 * recorded as a bit in mDirtyFlags, and executeBindings then applies only the view updates those
 * bits select. The setters and the observable-field callbacks set bits under a lock and request a
 * rebind. executeBindings snapshots and clears the mask, reads the model, and pushes text, isGone
 * flags and click listeners to the views. Edits in etSearch flow back into the model's text field
 * through an inverse listener, and two click paths call into the page: tvClose through
 * OnClickListenerImpl, and the image view through the numbered callback.
 */
package com.mellavel.acremote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mellavel.acremote.R;
import com.mellavel.acremote.generated.callback.OnClickListener;

public class FragmentSearchBindingImpl extends FragmentSearchBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.QMUIRoundLinearLayout5, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // listeners
    private OnClickListenerImpl mPageOnClickBackAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getOTextValue()
            //         is viewModel.getOTextValue().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.mellavel.acremote.moudle.home.SearchViewModel viewModel = mViewModel;
            // viewModel.getOTextValue()
            androidx.databinding.ObservableField<java.lang.String> viewModelOTextValue = null;
            // viewModel.getOTextValue() != null
            boolean viewModelOTextValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelOTextValue = viewModel.getOTextValue();

                viewModelOTextValueJavaLangObjectNull = (viewModelOTextValue) != (null);
                if (viewModelOTextValueJavaLangObjectNull) {




                    viewModelOTextValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the indices 0 to 6 read by the private constructor; a smaller count
        // would make the bindings array too short for the bindings[6] access.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable-field slots: slot 0 for oTextValue and slot 1 for
        // oSearchIsEmpty, matching the updateRegistration calls and the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.etSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvClose.setTag(null);
        // setRootTag records this binding on the root view, after the tags on each bound view have
        // been cleared.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings installs the listeners and reads
        // whatever page and view model are set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit: the masks 0x19, 0x1a and 0x14 tested in
                // executeBindings all contain it, so every branch runs. Assigning it replaces any
                // pending bits, since 0x10 alone already triggers all of that work.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including the initial all-ones value, counts as pending until
            // executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 selects the page and 7 the view model; any other id is left unhandled, and the method
        // returns false.
        if (5 == variableId) {
            setPage((com.mellavel.acremote.moudle.home.SearchFragment) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.mellavel.acremote.moudle.home.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.mellavel.acremote.moudle.home.SearchFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x4 is only in mask 0x14, so a new page rebinds just the tvClose listener and
            // leaves the text and visibility branches alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.mellavel.acremote.moudle.home.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1a. A new view model therefore re-reads and
            // re-registers both observable fields and refreshes the text and both isGone calls,
            // but not tvClose.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings; any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOTextValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOSearchIsEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOTextValue(androidx.databinding.ObservableField<java.lang.String> ViewModelOTextValue, int fieldId) {
        // Only fieldId 0, meaning the whole field's value changed, marks bit 0x1; other property
        // ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOSearchIsEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelOSearchIsEmpty, int fieldId) {
        // Same rule as for the text field, but it sets bit 0x2, which feeds only the mask 0x1a
        // branch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step. A change that arrives while the views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOTextValueGet = null;
        com.mellavel.acremote.moudle.home.SearchViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelOTextValue = null;
        com.mellavel.acremote.moudle.home.SearchFragment searchFragmentPage = mPage;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelOSearchIsEmpty = null;
        boolean booleanOfViewModelOTextValueLength = false;
        java.lang.Boolean viewModelOSearchIsEmptyGet = null;
        OnClickListenerImpl pageClick = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxOViewModelOSearchIsEmptyGet = false;

        // Example: a text change alone sets 0x1, and 0x1 & 0x19 is non-zero, so this branch runs
        // while the 0x1a and 0x14 branches are skipped.
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getOTextValue()
                    viewModelOTextValue = viewModel.getOTextValue();
                }
            // Runs even when viewModelOTextValue is null, so the slot-0 observer follows whichever
            // field the current view model exposes, or none.
            updateRegistration(0, viewModelOTextValue);


            // A null field or null value leaves viewModelOTextValueGet null. The flag computed
            // from it is false only for an exact empty string: "" gives false, "ab" gives true,
            // and null also gives true.
            if (viewModelOTextValue != null) {
                // read viewModel.getOTextValue().get()
                viewModelOTextValueGet = viewModelOTextValue.get();
            }


            // read !viewModel.getOTextValue().get().isEmpty()
            booleanOfViewModelOTextValueLength = !((viewModelOTextValueGet) != null ? viewModelOTextValueGet.isEmpty() : false);
            if((dirtyFlags & 0x19L) != 0) {
                if(booleanOfViewModelOTextValueLength) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.getOSearchIsEmpty()
                    viewModelOSearchIsEmpty = viewModel.getOSearchIsEmpty();
                }
            // Same re-registration for slot 1. safeUnbox turns a null Boolean, including one left
            // null by a missing field, into false.
            updateRegistration(1, viewModelOSearchIsEmpty);


            if (viewModelOSearchIsEmpty != null) {
                // read viewModel.getOSearchIsEmpty().get()
                viewModelOSearchIsEmptyGet = viewModelOSearchIsEmpty.get();
            }


            // read safeUnbox(viewModel.getOSearchIsEmpty().get())
            androidxDatabindingViewDataBindingSafeUnboxOViewModelOSearchIsEmptyGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOSearchIsEmptyGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {



                // One OnClickListenerImpl is created lazily and reused across rebinds, with
                // setValue pointing it at the current page. With a null page, pageClick stays null
                // and tvClose ends up with no listener.
                if (searchFragmentPage != null) {
                    // read page::onClickBack
                    pageClick = (((mPageOnClickBackAndroidViewViewOnClickListener == null) ? (mPageOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageOnClickBackAndroidViewViewOnClickListener).setValue(searchFragmentPage));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelOTextValueGet);
            com.mellavel.acremote.data.adapter.MainAdapterKt.isGone(this.mboundView3, booleanOfViewModelOTextValueLength);
        }
        // 0x10 is set only by invalidateAll, so the text watcher and the image's click callback
        // are installed once per full rebind, not on every text change.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
            // mCallback2 routes this click to _internalCallbackOnClick with source id 1.
            this.mboundView3.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            com.mellavel.acremote.data.adapter.MainAdapterKt.isGone(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxOViewModelOSearchIsEmptyGet);
        }
        // Because setValue returns null for a null page, this also clears tvClose's listener when
        // the page is removed.
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            this.tvClose.setOnClickListener(pageClick);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // page != null
        boolean pageJavaLangObjectNull = false;
        // page
        com.mellavel.acremote.moudle.home.SearchFragment page = mPage;



        // sourceId is not checked because mCallback2 is the only numbered callback built in this
        // class; the clear request is skipped when no page is set.
        pageJavaLangObjectNull = (page) != (null);
        if (pageJavaLangObjectNull) {


            page.onClearText();
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.mellavel.acremote.moudle.home.SearchFragment value;
        /**
         * Returns null rather than itself for a null page, so this listener is only handed to
         * tvClose when value is non-null.
         */
        public OnClickListenerImpl setValue(com.mellavel.acremote.moudle.home.SearchFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBack(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.oTextValue
        flag 1 (0x2L): viewModel.oSearchIsEmpty
        flag 2 (0x4L): page
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.getOTextValue().get().isEmpty() == false
        flag 6 (0x40L): viewModel.getOTextValue().get().isEmpty() == true
    flag mapping end*/
    //end
}
