/*
 * Gives callers typed access to the calendar screen: three views kept by id, plus two bindable
 * variables. A subclass stores these variables through the abstract setters, and the getters here
 * only read them back. The static inflate overloads build the layout and its binding in one step,
 * while bind wraps a view tree already inflated from the same layout. Overloads without a
 * component argument pass DataBindingUtil's default component, which is the only difference
 * between the two forms.
 */
package com.mellavel.acremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.calendar.CalendarFragment;
import app.calendar.HolidayViewModel;
import com.haibin.calendarview.CalendarView;
import com.mellavel.acremote.R;

/**
 * Binding of fragment_lv_calendar: the picked date with its lunar date, festival and solar term, the month view and the bottom banner.
 */
public abstract class FragmentLvCalendarBinding extends ViewDataBinding {
  /**
   * Only the views named here are reachable from callers; the layout's other views stay private
   * fields of the subclass.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout adFrame;

  @NonNull
  public final CalendarView calendarView;

  @Bindable
  protected CalendarFragment mPage;

  @Bindable
  protected HolidayViewModel mViewModel;

  protected FragmentLvCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      LinearLayout adFrame,
      CalendarView calendarView) {
    // The count passed up is the number of observable slots the subclass may register; for this
    // layout it is 8.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adFrame = adFrame;
    this.calendarView = calendarView;
  }

  /**
   * Abstract so the subclass can both store the value and schedule a rebind; getPage returns null
   * until this has been called.
   */
  public abstract void setPage(@Nullable CalendarFragment page);

  @Nullable
  public CalendarFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable HolidayViewModel viewModel);

  @Nullable
  public HolidayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLvCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLvCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<FragmentLvCalendarBinding>inflateInternal(inflater, R.layout.fragment_lv_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLvCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLvCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLvCalendarBinding>inflateInternal(inflater, R.layout.fragment_lv_calendar, null, false, component);
  }

  public static FragmentLvCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLvCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_lv_calendar tree for this cast to hold.
    return (FragmentLvCalendarBinding)bind(component, view, R.layout.fragment_lv_calendar);
  }
}
