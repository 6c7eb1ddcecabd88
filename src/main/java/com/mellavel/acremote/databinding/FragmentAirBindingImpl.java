/*
 * Connects a layout's views to two variables: a page object that receives eight click callbacks,
 * and a view model whose five observable fields and a plain brand-name value feed text, images and
 * adapter calls. Setters and field-change callbacks only set bits in a shared dirty mask under the
 * instance lock and ask for a rebind. executeBindings later takes and clears that mask, reads only
 * the values whose bits are set, and then applies them to the views under the same masks. Each
 * observable is registered in a numbered slot from 0 to 4 during that pass, so its later changes
 * come back through onFieldChange and set the matching bit. The constructor must find every view
 * before invalidateAll marks everything dirty for the first full pass.
 */
package com.mellavel.acremote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mellavel.acremote.R;

/**
 * Beyond its base class, the state this class adds is the dirty mask, which is always touched
 * inside synchronized(this), and the cached click listener objects.
 */
public class FragmentAirBindingImpl extends FragmentAirBinding  {

    /**
     * There are no included sub-layouts, so mapBindings creates no nested bindings and
     * hasPendingBindings looks only at this binding's own mask.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no expression, so mapBindings can still store them at fixed
     * slots of the array it returns.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The constructor reads these two views back as bindings[19] and bindings[20] and hands
        // them to the base class.
        sViewsWithIds.put(R.id.iv_temp, 19);
        sViewsWithIds.put(R.id.iv_icon_timer, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Each mboundViewN holds the view that mapBindings stored at slot N. Each is final and
     * assigned once in the constructor.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView12;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView16;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    // listeners
    private OnClickListenerImpl mPageOnClickBackAndroidViewViewOnClickListener;
    /**
     * There is one cached listener per click handler. Each is created the first time
     * executeBindings runs with a non-null page, and is then reused with only its page reference
     * replaced.
     */
    private OnClickListenerImpl1 mPageOnChangeModelAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPageOnClickPlusAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPageOnClickClockAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPageOnClickReduceAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPageOnClickSwingAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPageOnClickWindLevelAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mPageOnClickCloseAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view and returns an array of 21 entries, indexed by the slot
     * numbers used below. A slot the layout does not fill stays null, and the setTag call on it in
     * the other constructor would throw NullPointerException.
     */
    public FragmentAirBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentAirBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 lines up with the five observable slots 0–4 used by updateRegistration and
        // onFieldChange. Slots 3, 6, 20, 19 and 2 go to the base class's view fields in that
        // order.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags that were used to locate the views leaves each view's tag free. The
        // base-class fields used here were assigned by the super call just above.
        this.ivIconBaidong.setTag(null);
        this.ivIconLevel.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvName.setTag(null);
        // Stores this binding on the root view, so a lookup from that view returns it.
        setRootTag(root);
        // Comes last so that every view field is assigned before the first pass can run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because every mask tested in executeBindings contains 0x80.
                // The plain assignment also replaces the all-ones starting value of the field.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings rather than running it here, so several changes made together
        // end in one pass.
        requestRebind();
    }

    /**
     * Stays true while any change has been recorded but not yet applied. It turns false as soon as
     * executeBindings takes the mask at its start, before the views are updated.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable by numeric id. It returns false for any id other than 5 and 7 and changes
     * nothing, so a caller can tell the value was ignored. Example: id 7 with a view model goes to
     * setViewModel and returns true, while id 3 returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            // A value of the wrong type throws ClassCastException here. Null passes the cast and
            // clears the variable.
            setPage((com.mellavel.acremote.moudle.home.AirFragment) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.mellavel.acremote.moudle.home.AirViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the page first, then sets bit 0x20 under the lock. Only the listener blocks test a
     * mask holding 0x20 (0xa0), because 0xdf excludes it. A page change therefore rebinds the
     * clicks without rereading any view-model value.
     */
    @Override
    public void setPage(@Nullable com.mellavel.acremote.moudle.home.AirFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that variable 5 changed before the rebind is
        // requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Every view-model mask (0xc0 through 0xd0, and 0xdf) holds 0x40. A new view model therefore
     * rereads all six values, moves the five registrations to the new object's fields, and
     * reapplies them.
     */
    @Override
    public void setViewModel(@Nullable com.mellavel.acremote.moudle.home.AirViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot given to
     * updateRegistration: 0 for oModel through 4 for oToString. A true result makes the base class
     * schedule a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOModel((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelOClock((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelOLevel((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelOSwing((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelOToString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which an ObservableField reports when its value is set, marks bit 0x1. Any
     * other id returns false and schedules nothing.
     */
    private boolean onChangeViewModelOModel(androidx.databinding.ObservableField<java.lang.Integer> ViewModelOModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern as onChangeViewModelOModel with bit 0x2. The level, swing and oToString
     * handlers below use 0x4, 0x8 and 0x10.
     */
    private boolean onChangeViewModelOClock(androidx.databinding.ObservableField<java.lang.Integer> ViewModelOClock, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelOLevel(androidx.databinding.ObservableField<java.lang.Integer> ViewModelOLevel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelOSwing(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelOSwing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelOToString(androidx.databinding.ObservableField<java.lang.String> ViewModelOToString, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Works in two phases. It first computes each value whose mask bits are set, then pushes
     * values into views under the same masks, so a view is touched only when one of its inputs
     * changed. Example: only oLevel changed, so dirtyFlags is 0x4. Both 0x4 & 0xdf and 0x4 & 0xc4
     * are non-zero, so only the level is reread. Of the apply blocks only 0xc4 passes, calling
     * showWindLevel and changeLevel. The other locals keep their defaults but are never applied.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the mask under the lock. A change that arrives while views are being
        // updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, 0, false) are what the views receive when the view model or one of
        // its fields is null.
        java.lang.String viewModelMToString = null;
        int viewModelOModelGet = 0;
        // Reads the page and view model once into locals, so the whole pass works on one value of
        // each even if a setter runs meanwhile.
        com.mellavel.acremote.moudle.home.AirFragment page = mPage;
        android.graphics.drawable.Drawable viewViewParentParentParentParentParentViewModelSwingIvIconBaidongAndroidDrawableIcMenuFun01VivIconBaidongAndroidDrawableIcMenuFun11 = null;
        java.lang.String viewViewParentParentParentParentParentViewModelSwing1StringShangXiaBuBaiDong = null;
        com.mellavel.acremote.moudle.home.AirViewModel viewModel = mViewModel;
        int viewModelOClockGet = 0;
        boolean viewModelSwingGet = false;
        int viewModelOLevelGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelMToString1 = null;
        java.lang.String viewModelMBrandName = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelOModel = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelOClock = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelOLevel = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSwing = null;
        OnClickListenerImpl pageOnClickBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 pageOnChangeModelAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 pageOnClickPlusAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 pageOnClickClockAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 pageOnClickReduceAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 pageOnClickSwingAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 pageOnClickWindLevelAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 pageOnClickCloseAndroidViewViewOnClickListener = null;

        // 0xa0 means a page change (0x20) or a full invalidation (0x80). With a null page, every
        // listener local stays null, so the apply step below removes the click listeners from all
        // eight views.
        if ((dirtyFlags & 0xa0L) != 0) {

                if (page != null) {
                    // reuse the cached listeners, bound to the current page
                    pageOnClickBackAndroidViewViewOnClickListener = (((mPageOnClickBackAndroidViewViewOnClickListener == null) ? (mPageOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageOnClickBackAndroidViewViewOnClickListener).setValue(page));
                    pageOnChangeModelAndroidViewViewOnClickListener = (((mPageOnChangeModelAndroidViewViewOnClickListener == null) ? (mPageOnChangeModelAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPageOnChangeModelAndroidViewViewOnClickListener).setValue(page));
                    pageOnClickPlusAndroidViewViewOnClickListener = (((mPageOnClickPlusAndroidViewViewOnClickListener == null) ? (mPageOnClickPlusAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPageOnClickPlusAndroidViewViewOnClickListener).setValue(page));
                    pageOnClickClockAndroidViewViewOnClickListener = (((mPageOnClickClockAndroidViewViewOnClickListener == null) ? (mPageOnClickClockAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPageOnClickClockAndroidViewViewOnClickListener).setValue(page));
                    pageOnClickReduceAndroidViewViewOnClickListener = (((mPageOnClickReduceAndroidViewViewOnClickListener == null) ? (mPageOnClickReduceAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPageOnClickReduceAndroidViewViewOnClickListener).setValue(page));
                    pageOnClickSwingAndroidViewViewOnClickListener = (((mPageOnClickSwingAndroidViewViewOnClickListener == null) ? (mPageOnClickSwingAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPageOnClickSwingAndroidViewViewOnClickListener).setValue(page));
                    pageOnClickWindLevelAndroidViewViewOnClickListener = (((mPageOnClickWindLevelAndroidViewViewOnClickListener == null) ? (mPageOnClickWindLevelAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mPageOnClickWindLevelAndroidViewViewOnClickListener).setValue(page));
                    pageOnClickCloseAndroidViewViewOnClickListener = (((mPageOnClickCloseAndroidViewViewOnClickListener == null) ? (mPageOnClickCloseAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mPageOnClickCloseAndroidViewViewOnClickListener).setValue(page));
                }
        }
        // 0xdf covers every bit except the page bit, so any view-model change, and a full
        // invalidation, enters this block.
        if ((dirtyFlags & 0xdfL) != 0) {

                if ((dirtyFlags & 0xc1L) != 0) {
                        // With a null view model, viewModelOModel stays null. updateRegistration
                        // then drops slot 0's listener and the model value stays 0.
                        if (viewModel != null) {
                            // read viewModel.oModel
                            viewModelOModel = viewModel.getOModel();
                        }
                        // The field is registered before its value is read, so any later set on it
                        // marks bit 0x1 for the next pass.
                        updateRegistration(0, viewModelOModel);


                        // safeUnbox turns a null Integer into 0, so an unset field shows as model
                        // 0 instead of throwing.
                        if (viewModelOModel != null) {
                            // read viewModel.oModel.get()
                            viewModelOModelGet = ViewDataBinding.safeUnbox(viewModelOModel.get());
                        }
                }
                // The brand name comes from a plain getter, not an observable. It is reread only
                // when the view model is replaced or everything is invalidated (0xc0), never when
                // a field changes.
                if ((dirtyFlags & 0xc0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mBrandName
                            viewModelMBrandName = viewModel.getMBrandName();
                        }
                }
                // Same read, register and unbox sequence as the model, using slot 1 and bit 0x2.
                // The level below uses slot 2 and bit 0x4.
                if ((dirtyFlags & 0xc2L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.oClock
                            viewModelOClock = viewModel.getOClock();
                        }
                        updateRegistration(1, viewModelOClock);


                        if (viewModelOClock != null) {
                            // read viewModel.oClock.get()
                            viewModelOClockGet = ViewDataBinding.safeUnbox(viewModelOClock.get());
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.oLevel
                            viewModelOLevel = viewModel.getOLevel();
                        }
                        updateRegistration(2, viewModelOLevel);


                        if (viewModelOLevel != null) {
                            // read viewModel.oLevel.get()
                            viewModelOLevelGet = ViewDataBinding.safeUnbox(viewModelOLevel.get());
                        }
                }
                // One boolean feeds two outputs. True picks the first literal and ic_menu_fun_01.
                // False picks the second literal and ic_menu_fun_11, and false is also the result
                // of a null field or view model. The drawables load through AppCompatResources
                // with the image view's own context.
                if ((dirtyFlags & 0xc8L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.oSwing
                            viewModelSwing = viewModel.getOSwing();
                        }
                        updateRegistration(3, viewModelSwing);


                        if (viewModelSwing != null) {
                            // read viewModel.oSwing.get()
                            viewModelSwingGet = ViewDataBinding.safeUnbox(viewModelSwing.get());
                        }


                        // read viewModel.oSwing.get() ? "上下摆动" : "上下不摆动"
                        viewViewParentParentParentParentParentViewModelSwing1StringShangXiaBuBaiDong = ((viewModelSwingGet) ? "上下摆动" : "上下不摆动");


                        // read viewModel.oSwing.get() ? @drawable/ic_menu_fun_01 : @drawable/ic_menu_fun_11
                        viewViewParentParentParentParentParentViewModelSwingIvIconBaidongAndroidDrawableIcMenuFun01VivIconBaidongAndroidDrawableIcMenuFun11 = ((viewModelSwingGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivIconBaidong.getContext(), R.drawable.ic_menu_fun_01)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivIconBaidong.getContext(), R.drawable.ic_menu_fun_11)));
                }
                // The oToString field fills the local named viewModelMToString. A null field or
                // view model leaves that text null.
                if ((dirtyFlags & 0xd0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.oToString
                            viewModelMToString1 = viewModel.getOToString();
                        }
                        updateRegistration(4, viewModelMToString1);


                        if (viewModelMToString1 != null) {
                            // read viewModel.oToString.get()
                            viewModelMToString = viewModelMToString1.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc8L) != 0) {

            // The image and its label come from the same swing value and are set in the same
            // block, so they change together.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIconBaidong, viewViewParentParentParentParentParentViewModelSwingIvIconBaidongAndroidDrawableIcMenuFun01VivIconBaidongAndroidDrawableIcMenuFun11);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewViewParentParentParentParentParentViewModelSwing1StringShangXiaBuBaiDong);
        }
        // The level value goes to two views through the MainAdapterKt functions.
        if ((dirtyFlags & 0xc4L) != 0) {

            com.mellavel.acremote.data.adapter.MainAdapterKt.showWindLevel(this.ivIconLevel, viewModelOLevelGet);
            com.mellavel.acremote.data.adapter.MainAdapterKt.changeLevel(this.mboundView7, viewModelOLevelGet);
        }
        // Each of the eight views gets one fixed handler: view 1 back, 12 model change, 13 swing,
        // 14 reduce, 15 plus, 16 clock, 17 wind level, 18 close.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.mboundView1.setOnClickListener(pageOnClickBackAndroidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(pageOnChangeModelAndroidViewViewOnClickListener);
            this.mboundView13.setOnClickListener(pageOnClickSwingAndroidViewViewOnClickListener);
            this.mboundView14.setOnClickListener(pageOnClickReduceAndroidViewViewOnClickListener);
            this.mboundView15.setOnClickListener(pageOnClickPlusAndroidViewViewOnClickListener);
            this.mboundView16.setOnClickListener(pageOnClickClockAndroidViewViewOnClickListener);
            this.mboundView17.setOnClickListener(pageOnClickWindLevelAndroidViewViewOnClickListener);
            this.mboundView18.setOnClickListener(pageOnClickCloseAndroidViewViewOnClickListener);
        }
        // The same oToString text goes to both mboundView10 and mboundView8.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelMToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelMToString);
        }
        // mboundView8 is written under two masks: 0xd0 for its text above, and 0xc1 for the
        // isShowAuto call here. A change to either input therefore touches it.
        if ((dirtyFlags & 0xc1L) != 0) {

            com.mellavel.acremote.data.adapter.MainAdapterKt.changeModel(this.mboundView11, viewModelOModelGet);
            com.mellavel.acremote.data.adapter.MainAdapterKt.isShowAuto(this.mboundView8, viewModelOModelGet);
            com.mellavel.acremote.data.adapter.MainAdapterKt.isShowCustom(this.mboundView9, viewModelOModelGet);
        }
        // The clock value is unboxed to 0 when null, so showClockTime always receives an int.
        if ((dirtyFlags & 0xc2L) != 0) {

            com.mellavel.acremote.data.adapter.MainAdapterKt.showClockTime(this.mboundView5, viewModelOClockGet);
        }
        // The brand name is applied only under 0xc0, the same mask it was read under.
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelMBrandName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the page the click is passed to. It is mutable so the one cached instance can
         * follow page changes.
         */
        private com.mellavel.acremote.moudle.home.AirFragment value;
        /**
         * Returns the listener itself for use in an expression, or null when given null. In this
         * class it is only called with a non-null page.
         */
        public OnClickListenerImpl setValue(com.mellavel.acremote.moudle.home.AirFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view on unchanged. This instance is set on mboundView1.
         */
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickBack(arg0); 
        }
    }
    /**
     * Same shape as OnClickListenerImpl, forwarding to onChangeModel. It is set on mboundView12.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.mellavel.acremote.moudle.home.AirFragment value;
        public OnClickListenerImpl1 setValue(com.mellavel.acremote.moudle.home.AirFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onChangeModel(arg0); 
        }
    }
    /**
     * Forwards to onClickPlus and is set on mboundView15.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.mellavel.acremote.moudle.home.AirFragment value;
        public OnClickListenerImpl2 setValue(com.mellavel.acremote.moudle.home.AirFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickPlus(arg0); 
        }
    }
    /**
     * Forwards to onClickClock and is set on mboundView16.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.mellavel.acremote.moudle.home.AirFragment value;
        public OnClickListenerImpl3 setValue(com.mellavel.acremote.moudle.home.AirFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickClock(arg0); 
        }
    }
    /**
     * Forwards to onClickReduce and is set on mboundView14.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.mellavel.acremote.moudle.home.AirFragment value;
        public OnClickListenerImpl4 setValue(com.mellavel.acremote.moudle.home.AirFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickReduce(arg0); 
        }
    }
    /**
     * Forwards to onClickSwing and is set on mboundView13.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.mellavel.acremote.moudle.home.AirFragment value;
        public OnClickListenerImpl5 setValue(com.mellavel.acremote.moudle.home.AirFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickSwing(arg0); 
        }
    }
    /**
     * Forwards to onClickWindLevel and is set on mboundView17.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.mellavel.acremote.moudle.home.AirFragment value;
        public OnClickListenerImpl6 setValue(com.mellavel.acremote.moudle.home.AirFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickWindLevel(arg0); 
        }
    }
    /**
     * The last of the eight listeners, forwarding to onClickClose. It is set on mboundView18.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.mellavel.acremote.moudle.home.AirFragment value;
        public OnClickListenerImpl7 setValue(com.mellavel.acremote.moudle.home.AirFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickClose(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.oModel
        flag 1 (0x2L): viewModel.oClock
        flag 2 (0x4L): viewModel.oLevel
        flag 3 (0x8L): viewModel.oSwing
        flag 4 (0x10L): viewModel.oToString
        flag 5 (0x20L): page
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
