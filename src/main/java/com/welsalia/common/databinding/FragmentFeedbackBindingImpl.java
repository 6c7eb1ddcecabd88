/*
 * Binds the feedback form: two EditTexts that show FeedbackViewModel's content and contact
 * LiveData and write typed text back to them, and a QMUIRoundButton whose tap calls onSubmitClick.
 * executeBindings registers the two LiveData in local slots 0 and 1 and copies their values into
 * the fields. When either LiveData changes, onFieldChange sets the dirty bit so the next pass
 * copies the new text. In the other direction, each EditText's text watcher fires an
 * InverseBindingListener that stores the typed text in the matching LiveData. The round trip stops
 * because TextViewBindingAdapter.setText leaves a view alone when its text already matches.
 */
package com.welsalia.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalia.common.R;

/**
 * Keeps the two fields and FeedbackViewModel.content / contact in step; submit goes to onSubmitClick.
 */
@SuppressWarnings("unchecked")
public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding implements clicklistener.PositionClickListener.ClickCallback {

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
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView3;
    // callbacks
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public FragmentFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the content and contact EditTexts, and the submit button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, for the content and contact LiveData that executeBindings registers in
        // slots 0 and 1.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new clicklistener.PositionClickListener(this, 1);
        // The inverse listeners are field initializers, which run right after super returns, so
        // they already exist when they are handed to the text watchers here.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1AndroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2AndroidTextAttrChanged);
        // Runs last, after the watchers are in place, and replaces the all-ones initial flags with
        // the single bit.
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
        // Only id 7 is accepted; any other id returns false and leaves the current view model in
        // place.
        if (7 == variableId) {
            setViewModel((feedback.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable feedback.FeedbackViewModel ViewModel) {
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
        feedback.FeedbackViewModel viewModel = mViewModel;
        // An unknown sourceId does nothing, and a click with no viewModel is dropped.
        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    // A tap with no view model set does nothing.
                    viewModel.onSubmitClick(callbackArg_0);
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
        // Returning true tells the base class to schedule a rebind for this change.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together under the lock means a LiveData change during this
            // pass gets a pass of its own.
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        // localize variables for thread safety
        feedback.FeedbackViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContent = viewModel == null ? null : viewModel.getContent();
        // Registers the current content LiveData in slot 0 and replaces any earlier one, so after
        // a view model swap only the new LiveData is observed; null unregisters. ViewDataBinding
        // observes LiveData only once a lifecycle owner has been set on the binding.
        updateLiveDataRegistration(0, viewModelContent);
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContact = viewModel == null ? null : viewModel.getContact();
        updateLiveDataRegistration(1, viewModelContact);
        // The text becomes null when either the view model or the LiveData is missing.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelContent == null ? null : viewModelContent.getValue());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelContact == null ? null : viewModelContact.getValue());
        // The button listener reads mViewModel at tap time, so it is attached on every pass
        // without checking for a view model.
        this.mboundView3.setOnClickListener(mCallback1);
    }
    private final androidx.databinding.InverseBindingListener mboundView1AndroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            feedback.FeedbackViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // Runs on each text change in the content field; with no view model set, the typed
                // text is not stored anywhere. Setting the LiveData leads through onFieldChange to
                // a pass whose setText finds the same text and changes nothing.
                viewModel.getContent().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1));
            }
        }
    };
    private final androidx.databinding.InverseBindingListener mboundView2AndroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            feedback.FeedbackViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // Does the same for the contact field, writing to getContact().
                viewModel.getContact().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
