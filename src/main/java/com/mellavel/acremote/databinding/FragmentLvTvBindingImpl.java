/*
 * Concrete fragment_lv_tv binding that writes the view model's brand name into tvName and writes a
 * power label, chosen from the observable lockEnabled flag, into the text view at slot 3. It also
 * routes clicks from an ImageView and nine round buttons to the page. Setting the page, setting
 * the view model, or a change of the observed lockEnabled field sets the single dirty bit and
 * requests a rebind. executeBindings then takes and clears the bit under the lock and rewrites
 * every view from the current values. Clicks skip that path: the ten listeners are built around
 * this binding as their ClickCallback, and _internalCallbackOnClick reads mPage at click time.
 */
package com.mellavel.acremote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellavel.acremote.R;

/**
 * Shows the brand and the power state of LvTvViewModel; power goes to onClickLock and every other key to onClickPowerTip.
 */
@SuppressWarnings("unchecked")
public class FragmentLvTvBindingImpl extends FragmentLvTvBinding implements clicklistener.PositionClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings fills the thirteen slots from bound views only.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The ImageView at slot 1; its clicks reach page.onViewClick along with the clicked view.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * The first round button; its clicks reach page.onClickLock.
     */
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView4;
    /**
     * This button and the seven that follow, at slots 5 to 12, all reach page.onClickPowerTip.
     */
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView5;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView6;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView7;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView8;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView9;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView10;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView11;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView12;
    // callbacks
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    @NonNull
    private final android.view.View.OnClickListener mCallback10;

    public FragmentLvTvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: root LinearLayout 0, ImageView 1, tvName 2, label TextView 3, and the nine
        // round buttons at 4 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLvTvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: slot 0, which updateRegistration uses for the lockEnabled
        // ObservableField.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // tvName was already assigned by the base constructor from bindings[2], so only its tag is
        // cleared here.
        this.tvName.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[12];
        this.mboundView12.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new clicklistener.PositionClickListener(this, 1);
        mCallback2 = new clicklistener.PositionClickListener(this, 2);
        mCallback3 = new clicklistener.PositionClickListener(this, 3);
        mCallback4 = new clicklistener.PositionClickListener(this, 4);
        mCallback5 = new clicklistener.PositionClickListener(this, 5);
        mCallback6 = new clicklistener.PositionClickListener(this, 6);
        mCallback7 = new clicklistener.PositionClickListener(this, 7);
        mCallback8 = new clicklistener.PositionClickListener(this, 8);
        mCallback9 = new clicklistener.PositionClickListener(this, 9);
        mCallback10 = new clicklistener.PositionClickListener(this, 10);
        // Runs last, after all ten listeners have been built with this binding as callback and
        // numbers 1 to 10 that match the cases in _internalCallbackOnClick, so the first pass sees
        // every view and listener already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers everything, because every pass rewrites all views; this also
                // replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after any setter call
        // or observed field change.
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
        // 5 and 7 are the same ids that setPage and setViewModel pass to notifyPropertyChanged;
        // any other id returns false and changes nothing, and a wrongly typed object fails at the
        // cast.
        if (5 == variableId) {
            setPage((app.airlist.LvTvFragment) variable);
        }
        else if (7 == variableId) {
            setViewModel((app.airlist.LvTvViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable app.airlist.LvTvFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Schedules a rebind rather than running it at once, so several setter calls in a row end
        // up in one pass.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.airlist.LvTvViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Maps each listener number to a page method: 1, the ImageView at slot 1, calls onViewClick
     * with the clicked view; 2, the button at slot 4, calls onClickLock; 3 to 10, the buttons at
     * slots 5 to 12, all call onClickPowerTip. mPage is copied once into a local, so the null
     * check and the call use the same reference even if mPage is replaced in between.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        app.airlist.LvTvFragment page = mPage;
        // An unknown sourceId does nothing, and a click with no page is dropped.
        switch(sourceId) {
            case 1: {
                if (page != null) {
                    page.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (page != null) {
                    page.onClickLock();
                }
                break;
            }
            case 3: {
                if (page != null) {
                    page.onClickPowerTip();
                }
                break;
            }
            case 4: {
                if (page != null) {
                    page.onClickPowerTip();
                }
                break;
            }
            case 5: {
                if (page != null) {
                    page.onClickPowerTip();
                }
                break;
            }
            case 6: {
                if (page != null) {
                    page.onClickPowerTip();
                }
                break;
            }
            case 7: {
                if (page != null) {
                    page.onClickPowerTip();
                }
                break;
            }
            case 8: {
                if (page != null) {
                    page.onClickPowerTip();
                }
                break;
            }
            case 9: {
                if (page != null) {
                    page.onClickPowerTip();
                }
                break;
            }
            case 10: {
                if (page != null) {
                    page.onClickPowerTip();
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
        // Returning true tells the base class that the change matters, so it requests a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked step, so a setter that runs during this
            // pass marks the binding dirty again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        // localize variables for thread safety
        app.airlist.LvTvFragment page = mPage;
        app.airlist.LvTvViewModel viewModel = mViewModel;
        // With no view model the field is null, and the updateRegistration call below then drops
        // any listener on slot 0.
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLockEnabled = viewModel == null ? null : viewModel.getLockEnabled();
        // Observes lockEnabled through slot 0 and moves the listener if the view model now returns
        // a different field; a later set on that field reaches onFieldChange.
        updateRegistration(0, viewModelLockEnabled);
        java.lang.String viewModelBrandName = viewModel == null ? null : viewModel.getBrandName();
        // off is true when there is no field or the field holds true, and safeUnbox turns a held
        // null into false. So with no view model off is true; with the field holding false or
        // null, off is false.
        boolean off = viewModelLockEnabled == null || safeUnbox(viewModelLockEnabled.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelBrandName);
        // The first label is shown when off is true and the second otherwise.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, off ? "已关机" : "已开机");
        // Listeners are set only inside a pass, so the views have no click handling until the
        // first executeBindings has run.
        this.mboundView1.setOnClickListener(mCallback1);
        this.mboundView4.setOnClickListener(mCallback2);
        this.mboundView5.setOnClickListener(mCallback3);
        this.mboundView6.setOnClickListener(mCallback4);
        this.mboundView7.setOnClickListener(mCallback5);
        this.mboundView8.setOnClickListener(mCallback6);
        this.mboundView9.setOnClickListener(mCallback7);
        this.mboundView10.setOnClickListener(mCallback8);
        this.mboundView11.setOnClickListener(mCallback9);
        this.mboundView12.setOnClickListener(mCallback10);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
