/*
 * Binds a calendar screen's layout to a page object and a view model by keeping one 64-bit dirty
 * mask, whose bit meanings are listed at the end of the class. Setters and observable-field
 * callbacks set bits under a lock and ask for a rebind. executeBindings later takes and clears the
 * mask, reads only the ObservableFields whose bits are set, and registers for their changes. It
 * then builds the date strings and pushes text, visibility and click listeners to the affected
 * views. invalidateAll sets the catch-all bit so the next pass refreshes everything.
 */
package com.mellavel.acremote.databinding;

import android.animation.Animator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.mellavel.acremote.R;
import com.welsalia.base.binding.BaseBindingAdapterKt;

public class FragmentCalendarBindingImpl extends FragmentCalendarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Pins three layout ids to fixed slots 14, 15 and 16 of the bindings array so the
        // constructor can hand those views to the superclass by index; the other captured views
        // fill slots 0 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.calendarView, 14);
        sViewsWithIds.put(R.id.adFrame, 15);
        sViewsWithIds.put(R.id.adContainer, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private OnClickListenerImpl mPageOnBackTodayAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mPageOnChooseDateAndroidViewViewOnClickListener;

    public FragmentCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 17 must cover the highest slot read by the private constructor, which is
        // 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable fields this binding can watch, matching local field
        // ids 0 to 7 in onFieldChange and in the updateRegistration calls. Slots 16, 15 and 14 go
        // to the superclass as the ad view, the round frame and the calendar view, in that order,
        // which is the reverse of their slot order.
        super(bindingComponent, root, 8
            , (com.anythink.nativead.api.ATNativeAdView) bindings[16]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[15]
            , (com.haibin.calendarview.CalendarView) bindings[14]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Must come after every view field is assigned, because it schedules the first
        // executeBindings pass that writes to them. It also replaces the all-ones starting mask
        // with the single catch-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400 alone is enough because every mask tested in
                // executeBindings includes it, for example 0x609 = 0x400 | 0x200 | 0x8 | 0x1.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a field change while a pass was
            // running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 5 (page) and 7 (view model) are accepted; any other id returns false and
        // changes nothing.
        if (5 == variableId) {
            setPage((com.mellavel.acremote.moudle.calendar.CalendarFragment) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.mellavel.acremote.moudle.calendar.CalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.mellavel.acremote.moudle.calendar.CalendarFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x100 marks the page; together with 0x400 it forms the 0x500 mask that gates the
            // click listeners in executeBindings.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        // Only requests a rebind; the views change in a later executeBindings pass, not during
        // this call.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.mellavel.acremote.moudle.calendar.CalendarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is part of every view-model mask in executeBindings (0x6ff, 0x609, 0x602
            // and the rest), so swapping the view model re-reads all eight observable fields.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the first argument given to updateRegistration in executeBindings,
        // so 0 is oHaveFestival, 3 is oHaveSolar and so on; an unknown id returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOHaveFestival((ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOTextLunar((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelOTextFestival((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelOHaveSolar((ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelOTextYear((ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelOTextDay((ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelOTextSolar((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelOTextMonth((ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOHaveFestival(ObservableField<java.lang.Boolean> ViewModelOHaveFestival, int fieldId) {
        // Only a change reported as BR._all marks this field dirty; any other field id returns
        // false and leaves the mask alone. The seven handlers below follow the same rule, each
        // with its own bit.
        if (fieldId == com.mellavel.acremote.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOTextLunar(ObservableField<java.lang.String> ViewModelOTextLunar, int fieldId) {
        if (fieldId == com.mellavel.acremote.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOTextFestival(ObservableField<java.lang.String> ViewModelOTextFestival, int fieldId) {
        if (fieldId == com.mellavel.acremote.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOHaveSolar(ObservableField<java.lang.Boolean> ViewModelOHaveSolar, int fieldId) {
        if (fieldId == com.mellavel.acremote.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOTextYear(ObservableField<java.lang.Integer> ViewModelOTextYear, int fieldId) {
        if (fieldId == com.mellavel.acremote.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOTextDay(ObservableField<java.lang.Integer> ViewModelOTextDay, int fieldId) {
        if (fieldId == com.mellavel.acremote.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOTextSolar(ObservableField<java.lang.String> ViewModelOTextSolar, int fieldId) {
        if (fieldId == com.mellavel.acremote.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOTextMonth(ObservableField<java.lang.Integer> ViewModelOTextMonth, int fieldId) {
        if (fieldId == com.mellavel.acremote.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the mask and clears it in one locked step. A field change that
            // arrives during this pass then sets a fresh bit for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOTextFestival = null;
        java.lang.Integer viewModelOTextYear = null;
        java.lang.Integer viewModelOTextMonth = null;
        java.lang.Integer viewModelOTextDayGet = null;
        java.lang.Boolean viewModelOHaveFestivalGet1 = null;
        java.lang.Boolean viewModelOHaveSolarGet2 = null;
        boolean viewModelOHaveFestivalGet2 = false;
        boolean viewModelOHaveSolarGet1 = false;
        boolean viewModelOHaveSolarGetViewModelOHaveFestivalGet = false;
        java.lang.String viewModelOTextLunarGet = null;
        java.lang.String viewModelOTextLunarString = null;
        java.lang.String viewModelOTextSolar = null;
        java.lang.String viewModelOTextYearString = null;
        java.lang.String viewModelOTextYearMonthString = null;
        java.lang.String viewModelOTextMonthDayString = null;
        ObservableField<java.lang.String> viewModelOTextLunar = null;
        ObservableField<java.lang.String> viewModelOTextSolar2 = null;
        ObservableField<java.lang.String> viewModelOTextFestival1 = null;
        ObservableField<java.lang.Integer> viewModelOTextYear1 = null;
        ObservableField<java.lang.Integer> viewModelOTextMonth1 = null;
        ObservableField<java.lang.Integer> viewModelOTextDay1 = null;
        ObservableField<java.lang.Boolean> viewModelOHaveFestival = null;
        ObservableField<java.lang.Boolean> viewModelOHaveSolar = null;
        com.mellavel.acremote.moudle.calendar.CalendarFragment page = mPage;
        com.mellavel.acremote.moudle.calendar.CalendarViewModel viewModel = mViewModel;
        android.view.View.OnClickListener pageOnChooseDateAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener pageOnBackTodayAndroidViewViewOnClickListener = null;

        // 0x500 is the page bit or the catch-all bit.
        if ((dirtyFlags & 0x500L) != 0) {

                // With a null page both listeners stay null, so the two clickable views below lose
                // their click handling. setValue points the cached listener at the current page
                // and returns it.
                if (page != null) {
                    // read page::onBackToday
                    pageOnBackTodayAndroidViewViewOnClickListener = (((mPageOnBackTodayAndroidViewViewOnClickListener == null) ? (mPageOnBackTodayAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageOnBackTodayAndroidViewViewOnClickListener).setValue(page));
                    // read page::onChooseDate
                    pageOnChooseDateAndroidViewViewOnClickListener = (((mPageOnChooseDateAndroidViewViewOnClickListener == null) ? (mPageOnChooseDateAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPageOnChooseDateAndroidViewViewOnClickListener).setValue(page));
                }
        }
        // 0x6ff covers bits 0 to 7 (the eight fields), bit 9 (view model) and bit 10 (catch-all);
        // a page-only change skips this whole block.
        if ((dirtyFlags & 0x6ffL) != 0) {


            // 0x609 is the festival flag, the solar flag, the view model and the catch-all bit.
            // Both booleans are read together because two of the views below depend on both of
            // them.
            if ((dirtyFlags & 0x609L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oHaveFestival
                        viewModelOHaveFestival = viewModel.getOHaveFestival();
                        // read viewModel.oHaveSolar
                        viewModelOHaveSolar = viewModel.getOHaveSolar();
                    }
                    // The ids 0 and 3 route later changes of these fields to
                    // onChangeViewModelOHaveFestival and onChangeViewModelOHaveSolar.
                    updateRegistration(0, viewModelOHaveFestival);
                    updateRegistration(3, viewModelOHaveSolar);


                    if (viewModelOHaveFestival != null) {
                        // read viewModel.oHaveFestival.get()
                        viewModelOHaveFestivalGet1 = viewModelOHaveFestival.get();
                    }
                    if (viewModelOHaveSolar != null) {
                        // read viewModel.oHaveSolar.get()
                        viewModelOHaveSolarGet2 = viewModelOHaveSolar.get();
                    }


                    // read ViewModel.oHaveFestival.get()
                    viewModelOHaveFestivalGet2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOHaveFestivalGet1);
                    // read ViewModel.oHaveSolar.get()
                    viewModelOHaveSolarGet1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOHaveSolarGet2);
                if((dirtyFlags & 0x4000L) != 0) {
                    if(viewModelOHaveFestivalGet2) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x609L) != 0) {
                    if(viewModelOHaveSolarGet1) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }

            // Lunar text is the fixed prefix followed by the value, so a get() returning abc
            // yields the prefix then abc. A null value is appended as the word null.
            if ((dirtyFlags & 0x602L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.oTextLunar
                        viewModelOTextLunar = viewModel.getOTextLunar();
                    }
                    updateRegistration(1, viewModelOTextLunar);


                    if (viewModelOTextLunar != null) {
                        // read viewModel.oTextLunar.get()
                        viewModelOTextLunarGet = viewModelOTextLunar.get();
                    }


                    // read ("农历"+ViewModel.oTextLunar.get())
                    viewModelOTextLunarString = ("农历")
                        + (viewModelOTextLunarGet);
            }
            // Festival text is passed on unchanged, with no prefix, and stays null if the field or
            // its value is null.
            if ((dirtyFlags & 0x604L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.oTextFestival
                        viewModelOTextFestival1 = viewModel.getOTextFestival();
                    }
                    updateRegistration(2, viewModelOTextFestival1);


                    if (viewModelOTextFestival1 != null) {
                        // read viewModel.oTextFestival.get()
                        viewModelOTextFestival = viewModelOTextFestival1.get();
                    }
            }



            // Year text: a get() returning 123 gives 123 followed by the year suffix. A null
            // Integer becomes the text null through String.valueOf.
            if ((dirtyFlags & 0x690L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.oTextYear
                        viewModelOTextYear1 = viewModel.getOTextYear();
                    }
                    updateRegistration(4, viewModelOTextYear1);


                    if (viewModelOTextYear1 != null) {
                        // read viewModel.oTextYear.get()
                        viewModelOTextYear = viewModelOTextYear1.get();
                    }


                    // read ((String.valueOf(viewModel.oTextYear.get()))+"年")
                    viewModelOTextYearString = ((String.valueOf(viewModelOTextYear)) + ("年"));
            }
            // The day is only read here; it is used in the month-day string built after the month
            // is read.
            if ((dirtyFlags & 0x6a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.oTextDay
                        viewModelOTextDay1 = viewModel.getOTextDay();
                    }
                    updateRegistration(5, viewModelOTextDay1);


                    if (viewModelOTextDay1 != null) {
                        // read viewModel.oTextDay.get()
                        viewModelOTextDayGet = viewModelOTextDay1.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.oTextSolar
                        viewModelOTextSolar2 = viewModel.getOTextSolar();
                    }
                    updateRegistration(6, viewModelOTextSolar2);


                    if (viewModelOTextSolar2 != null) {
                        // read viewModel.oTextSolar.get()
                        viewModelOTextSolar = viewModelOTextSolar2.get();
                    }
            }
            // 0x6b0 adds the year (0x10) and day (0x20) bits to the month's own mask because both
            // combined strings below read the month. For example, a day-only change (0x20)
            // re-reads the month, skips the year-month string and rebuilds the month-day string.
            if ((dirtyFlags & 0x6b0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.oTextMonth
                        viewModelOTextMonth1 = viewModel.getOTextMonth();
                    }
                    updateRegistration(7, viewModelOTextMonth1);


                    if (viewModelOTextMonth1 != null) {
                        // read viewModel.oTextMonth.get()
                        viewModelOTextMonth = viewModelOTextMonth1.get();
                    }
                // Reuses viewModelOTextYearString, built above under the same 0x690 mask, so it is
                // already filled here. Month 3 gives the year text, then 3, then the month suffix.
                if((dirtyFlags & 0x690L) != 0) {


                        // read (((String.valueOf(viewModel.oTextYear.get()))+"年")+viewModel.oTextMonth.get())+"月"
                        viewModelOTextYearMonthString = ((((viewModelOTextYearString)
                            + (String.valueOf(viewModelOTextMonth)))
                            + ("月")));
                }
                // Month and day are joined by plain concatenation: month 3 and day 9 give 3, the
                // month suffix, 9, the day suffix, and a null value shows as null.
                if((dirtyFlags & 0x6a0L) != 0) {


                        // read ((viewModel.oTextMonth.get()+"月")+viewModel.oTextDay.get())+"日"
                        viewModelOTextMonthDayString = (viewModelOTextMonth)
                            + ("月")
                            + (viewModelOTextDayGet)
                            + ("日");
                }
            }
        }
        // read (viewModel.oHaveSolar.get()) ? viewModel.oHaveFestival.get() : false
        viewModelOHaveSolarGetViewModelOHaveFestivalGet = ((dirtyFlags & 0x609L) != 0) && viewModelOHaveSolarGet1 && viewModelOHaveFestivalGet2;

        // Runs on a page change or a full refresh. mboundView1 forwards clicks to the page's
        // onChooseDate and mboundView3 to onBackToday.
        if ((dirtyFlags & 0x500L) != 0) {

                this.mboundView1.setOnClickListener(pageOnChooseDateAndroidViewViewOnClickListener);
                this.mboundView3.setOnClickListener(pageOnBackTodayAndroidViewViewOnClickListener);
        }
        // mboundView10 is shown only when both the solar and the festival flags are true; the
        // combined value is false whenever this mask was not hit. mboundView6 receives both flags
        // separately.
        if ((dirtyFlags & 0x609L) != 0) {

            BaseBindingAdapterKt.isVisible(this.mboundView10, viewModelOHaveSolarGetViewModelOHaveFestivalGet, (Animator) null, (Animator) null, (java.lang.Long) null);
            com.mellavel.acremote.data.adapter.MainAdapterKt.isShowFestival(this.mboundView6, viewModelOHaveFestivalGet2, viewModelOHaveSolarGet1);
        }
        // Only the solar flag drives this view, so the mask 0x608 leaves out the festival bit.
        if ((dirtyFlags & 0x608L) != 0) {

            BaseBindingAdapterKt.isVisible(this.mboundView11, viewModelOHaveSolarGet1, (Animator) null, (Animator) null, (java.lang.Long) null);
        }
        // The same month-day string goes to three TextViews.
        if ((dirtyFlags & 0x6a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelOTextMonthDayString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelOTextMonthDayString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelOTextMonthDayString);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelOTextSolar);
        }
        if ((dirtyFlags & 0x690L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelOTextYearMonthString);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelOTextLunarString);
        }
        // 0x601 leaves out the solar bit because only the festival flag drives this view.
        if ((dirtyFlags & 0x601L) != 0) {

            BaseBindingAdapterKt.isVisible(this.mboundView7, viewModelOHaveFestivalGet2, (Animator) null, (Animator) null, (java.lang.Long) null);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelOTextFestival);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.mellavel.acremote.moudle.calendar.CalendarFragment value;
        /**
         * Returns null for a null page so no listener is installed. Otherwise it returns this same
         * instance, now pointing at the given page.
         */
        public OnClickListenerImpl setValue(com.mellavel.acremote.moudle.calendar.CalendarFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the page that setValue last stored.
            this.value.onBackToday(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.mellavel.acremote.moudle.calendar.CalendarFragment value;
        public OnClickListenerImpl1 setValue(com.mellavel.acremote.moudle.calendar.CalendarFragment value) {
            this.value = value;
            // Same contract as OnClickListenerImpl.setValue: null for a null page, otherwise this
            // instance.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChooseDate(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.oHaveFestival
        flag 1 (0x2L): viewModel.oTextLunar
        flag 2 (0x4L): viewModel.oTextFestival
        flag 3 (0x8L): viewModel.oHaveSolar
        flag 4 (0x10L): viewModel.oTextYear
        flag 5 (0x20L): viewModel.oTextDay
        flag 6 (0x40L): viewModel.oTextSolar
        flag 7 (0x80L): viewModel.oTextMonth
        flag 8 (0x100L): page
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): invalidateAll
        flag 11 (0x800L): !viewModel.oHaveFestival.get()
        flag 12 (0x1000L): viewModel.oHaveFestival.get()
        flag 13 (0x2000L): !viewModel.oHaveSolar.get()
        flag 14 (0x4000L): viewModel.oHaveSolar.get()
    flag mapping end*/
}
