/*
 * Fills the calendar header from eight observable fields of the view model and sends two header
 * taps back to the page. Each setter or field change ORs a single dirty bit and asks for a rebind.
 * executeBindings then clears that bit under the lock and rewrites every text and visibility from
 * the current values, so no update is ever partial. The same pass registers each observable field
 * in its slot, 0 to 7, which is how later changes reach onFieldChange. Clicks go through
 * PositionClickListener with a position, and _internalCallbackOnClick maps that position to a page
 * method.
 */
package com.mellavel.acremote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellavel.acremote.R;

/**
 * Shows the date that HolidayViewModel holds; the festival row shows while isHoliday and the solar-term row while hasSolarTerm.
 */
@SuppressWarnings("unchecked")
public class FragmentLvCalendarBindingImpl extends FragmentLvCalendarBinding implements clicklistener.PositionClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three ids exposed as public fields take slots 7 to 9; slots 0 to 6 hold the root and
        // the text views cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adContainer, 7);
        sViewsWithIds.put(R.id.adFrame, 8);
        sViewsWithIds.put(R.id.calendarView, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // callbacks
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public FragmentLvCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 10 must cover the highest slot, 9; mapBindings fills the array from the
        // view tree before the private constructor casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLvCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots that updateRegistration uses in executeBindings,
        // indexes 0 to 7.
        super(bindingComponent, root, 8
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.haibin.calendarview.CalendarView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // setRootTag links the root view to this binding, so a later lookup on the same root finds
        // it.
        setRootTag(root);
        // listeners
        mCallback1 = new clicklistener.PositionClickListener(this, 1);
        mCallback2 = new clicklistener.PositionClickListener(this, 2);
        // Runs last so the first pass sees every view and listener already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for every variable and field here, so invalidating sets just that
                // bit rather than all ones.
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
        // Any other id returns false, so a caller can tell when it set a variable this layout does
        // not have.
        if (5 == variableId) {
            setPage((app.calendar.CalendarFragment) variable);
        }
        else if (7 == variableId) {
            setViewModel((app.calendar.HolidayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable app.calendar.CalendarFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable matches; observers of this binding are told before the
        // rebind is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.calendar.HolidayViewModel ViewModel) {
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
        app.calendar.CalendarFragment page = mPage;
        // An unknown sourceId does nothing, and a click with no page is dropped.
        switch(sourceId) {
            case 1: {
                if (page != null) {
                    page.onJumpClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (page != null) {
                    page.onTodayClick(callbackArg_0);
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
        // Returning true tells the base class the change matters, so it schedules a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means a change that arrives during this pass
            // sets the bit again and gets its own pass instead of being lost.
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            // A pass with no change since the previous one leaves the views as they are.
            return;
        }
        // localize variables for thread safety
        app.calendar.CalendarFragment page = mPage;
        app.calendar.HolidayViewModel viewModel = mViewModel;
        // With no view model, every field here is null; registering null in a slot drops the
        // observer that an earlier view model had there.
        androidx.databinding.ObservableField<java.lang.Integer> viewModelYear = viewModel == null ? null : viewModel.getYear();
        updateRegistration(0, viewModelYear);
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMonth = viewModel == null ? null : viewModel.getMonth();
        updateRegistration(1, viewModelMonth);
        androidx.databinding.ObservableField<java.lang.Integer> viewModelDay = viewModel == null ? null : viewModel.getDay();
        updateRegistration(2, viewModelDay);
        androidx.databinding.ObservableField<java.lang.String> viewModelDateLabel = viewModel == null ? null : viewModel.getDateLabel();
        updateRegistration(3, viewModelDateLabel);
        androidx.databinding.ObservableField<java.lang.String> viewModelFestivalLabel = viewModel == null ? null : viewModel.getFestivalLabel();
        updateRegistration(4, viewModelFestivalLabel);
        androidx.databinding.ObservableField<java.lang.String> viewModelSolarTermLabel = viewModel == null ? null : viewModel.getSolarTermLabel();
        updateRegistration(5, viewModelSolarTermLabel);
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsHoliday = viewModel == null ? null : viewModel.isHoliday();
        updateRegistration(6, viewModelIsHoliday);
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasSolarTerm = viewModel == null ? null : viewModel.getHasSolarTerm();
        updateRegistration(7, viewModelHasSolarTerm);
        // A null field or a null value gives null, and string concatenation then prints it as the
        // word null: with no view model, the header reads null年null月.
        java.lang.Integer year = viewModelYear == null ? null : viewModelYear.get();
        java.lang.Integer month = viewModelMonth == null ? null : viewModelMonth.get();
        java.lang.Integer day = viewModelDay == null ? null : viewModelDay.get();
        java.lang.String lunar = viewModelDateLabel == null ? null : viewModelDateLabel.get();
        java.lang.String festival = viewModelFestivalLabel == null ? null : viewModelFestivalLabel.get();
        java.lang.String solarTerm = viewModelSolarTermLabel == null ? null : viewModelSolarTermLabel.get();
        // safeUnbox turns a null Boolean into false, so an unset flag hides its row.
        boolean holiday = viewModelIsHoliday != null && safeUnbox(viewModelIsHoliday.get());
        boolean hasSolarTerm = viewModelHasSolarTerm != null && safeUnbox(viewModelHasSolarTerm.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, year + "年" + month + "月");
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, month + "月" + day + "日");
        // Unlike the year text, a null lunar label becomes an empty string, so the row reads just
        // 农历.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, "农历" + (lunar == null ? "" : lunar));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, festival);
        // GONE also frees the row's space in the layout, which INVISIBLE would not.
        this.mboundView5.setVisibility(holiday ? View.VISIBLE : View.GONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, solarTerm);
        this.mboundView6.setVisibility(hasSolarTerm ? View.VISIBLE : View.GONE);
        // These are the same two listener objects on every pass, so the tap targets never change;
        // the page is looked up only when a tap happens.
        this.mboundView1.setOnClickListener(mCallback1);
        this.mboundView2.setOnClickListener(mCallback2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
