/*
 * Binds the AC remote screen to a BrandStateViewModel and an LvAirFragment. The constructor sorts
 * the layout's views into twenty slots and creates eight numbered click listeners. setPage and
 * setViewModel store the variables, and executeBindings reads six observable fields of the view
 * model into the status texts and the swing icon. Any change sets the single dirty bit, and every
 * view is rewritten on the next pass. Clicks go through _internalCallbackOnClick to the page
 * method numbered for that key.
 */
package com.mellavel.acremote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellavel.acremote.R;

/**
 * Shows the AC state of BrandStateViewModel (power, mode, temperature, timer, wind and swing) and routes the keys to the page.
 */
@SuppressWarnings("unchecked")
public class FragmentLvAirBindingImpl extends FragmentLvAirBinding implements clicklistener.PositionClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no bound expression get slots 16 to 19; slots 0 to 15 are the tagged
        // bound views.
        sViewsWithIds.put(R.id.ivIconBaidong, 16);
        sViewsWithIds.put(R.id.ivIconLevel, 17);
        sViewsWithIds.put(R.id.ivIconTimer, 18);
        sViewsWithIds.put(R.id.ivTemp, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 1, the back control, wired to listener 1.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Slot 3 shows the power state, slot 4 the temperature text, slot 5 the auto label, slot 6 the
     * mode, slot 7 the timer and slot 8 the wind speed.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Slots 9 to 15 are the key buttons, wired to listeners 2 to 8 in order.
     */
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView9;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView10;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView11;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView12;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView13;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView14;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView15;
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

    public FragmentLvAirBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots, numbered 0 through 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentLvAirBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observed local fields, ids 0 to 5 in executeBindings. Slots 16 to 19
        // and slot 2 go to the base class as its fields, among them ivIconBaidong for slot 16 and
        // tvName for slot 2.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // tvName lives in the base class, so its tag is cleared through that field.
        this.tvName.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[15];
        this.mboundView15.setTag(null);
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for every variable and field, so any change rebinds the whole
                // screen.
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
        // 5 is BR.page and 7 is BR.viewModel; any other id, such as 8, returns false to the
        // caller.
        if (5 == variableId) {
            setPage((app.airlist.LvAirFragment) variable);
        }
        else if (7 == variableId) {
            setViewModel((app.airlist.BrandStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable app.airlist.LvAirFragment Page) {
        this.mPage = Page;
        // Page is used only by clicks, yet setting it still marks the binding dirty and rewrites
        // all views.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that BR.page changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.airlist.BrandStateViewModel ViewModel) {
        // The next pass registers the new view model's fields under ids 0 to 5, replacing the old
        // registrations, so the old view model stops driving the screen.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Called by the PositionClickListener instances with their number. For example, a tap on slot
     * 12 comes through listener 5 and calls onClickTempDown.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        app.airlist.LvAirFragment page = mPage;
        // An unknown sourceId does nothing, and a click with no page is dropped.
        switch(sourceId) {
            case 1: {
                if (page != null) {
                    page.onClickBack(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (page != null) {
                    page.onClickPowerToggle(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (page != null) {
                    page.onClickMode(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (page != null) {
                    page.onClickTimer(callbackArg_0);
                }
                break;
            }
            case 5: {
                if (page != null) {
                    page.onClickTempDown(callbackArg_0);
                }
                break;
            }
            case 6: {
                if (page != null) {
                    page.onClickTempUp(callbackArg_0);
                }
                break;
            }
            case 7: {
                if (page != null) {
                    page.onClickSpeed(callbackArg_0);
                }
                break;
            }
            case 8: {
                if (page != null) {
                    page.onClickSwing(callbackArg_0);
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
        // Returning true tells the base class that the change counts and a rebind is due.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing changed since the last pass, so the views keep what they show.
        if (dirtyFlags == 0) {
            return;
        }
        // localize variables for thread safety
        app.airlist.LvAirFragment page = mPage;
        app.airlist.BrandStateViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPowerOff = viewModel == null ? null : viewModel.getPowerOff();
        // Registration ids are 0 powerOff, 1 mode, 2 timerHours, 3 windSpeed, 4 swingOn and 5
        // temperatureText; a change to any of them calls onFieldChange.
        updateRegistration(0, viewModelPowerOff);
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMode = viewModel == null ? null : viewModel.getMode();
        updateRegistration(1, viewModelMode);
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTimerHours = viewModel == null ? null : viewModel.getTimerHours();
        updateRegistration(2, viewModelTimerHours);
        androidx.databinding.ObservableField<java.lang.Integer> viewModelWindSpeed = viewModel == null ? null : viewModel.getWindSpeed();
        updateRegistration(3, viewModelWindSpeed);
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSwingOn = viewModel == null ? null : viewModel.getSwingOn();
        updateRegistration(4, viewModelSwingOn);
        androidx.databinding.ObservableField<java.lang.String> viewModelTemperatureText = viewModel == null ? null : viewModel.getTemperatureText();
        updateRegistration(5, viewModelTemperatureText);
        // brandName is read as a plain value and not observed, so a change to it shows only when
        // something else triggers a pass.
        java.lang.String viewModelBrandName = viewModel == null ? null : viewModel.getBrandName();
        // Off when there is no powerOff field or its value is true. A field holding null unboxes
        // to false and shows 运行中, while with no view model at all the screen reads 已关机.
        boolean off = viewModelPowerOff == null || safeUnbox(viewModelPowerOff.get());
        // Missing fields count as 0: mode 0 shows 制冷, timer 0 shows 定时：关, and speed 0 shows 风速：自动.
        int mode = viewModelMode == null ? 0 : safeUnbox(viewModelMode.get());
        int timer = viewModelTimerHours == null ? 0 : safeUnbox(viewModelTimerHours.get());
        int level = viewModelWindSpeed == null ? 0 : safeUnbox(viewModelWindSpeed.get());
        // Swing is on only when the field exists and holds true.
        boolean swing = viewModelSwingOn != null && safeUnbox(viewModelSwingOn.get());
        java.lang.String text = viewModelTemperatureText == null ? null : viewModelTemperatureText.get();
        // TextViewBindingAdapter.setText skips text equal to what is shown, so rewriting every
        // pass does not reset unchanged views.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelBrandName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, off ? "已关机" : "运行中");
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, text);
        // mboundView4 and mboundView5 trade places by mode: mode 9 gives 9 % 5 = 4, which hides
        // the temperature, shows the auto label and sets the mode text to 自动.
        com.mellavel.acremote.data.adapter.MainAdapterKt.isShowCustom(this.mboundView4, mode);
        com.mellavel.acremote.data.adapter.MainAdapterKt.isShowAuto(this.mboundView5, mode);
        com.mellavel.acremote.data.adapter.MainAdapterKt.changeModel(this.mboundView6, mode);
        com.mellavel.acremote.data.adapter.MainAdapterKt.showClockTime(this.mboundView7, timer);
        com.mellavel.acremote.data.adapter.MainAdapterKt.changeLevel(this.mboundView8, level);
        // Swing on picks ic_menu_fun_01 and off picks ic_menu_fun_11, with a matching content
        // description for accessibility services.
        this.ivIconBaidong.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(ivIconBaidong.getContext(), swing ? R.drawable.ic_menu_fun_01 : R.drawable.ic_menu_fun_11));
        this.ivIconBaidong.setContentDescription(swing ? "上下摆动" : "上下不摆动");
        // Listeners are set again on every pass, always the same instances made in the
        // constructor.
        this.mboundView1.setOnClickListener(mCallback1);
        this.mboundView9.setOnClickListener(mCallback2);
        this.mboundView10.setOnClickListener(mCallback3);
        this.mboundView11.setOnClickListener(mCallback4);
        this.mboundView12.setOnClickListener(mCallback5);
        this.mboundView13.setOnClickListener(mCallback6);
        this.mboundView14.setOnClickListener(mCallback7);
        this.mboundView15.setOnClickListener(mCallback8);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
