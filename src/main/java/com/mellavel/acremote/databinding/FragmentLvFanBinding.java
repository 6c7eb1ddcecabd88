/*
 * Declares the fan layout's views and two bindable variables, a LvFanFragment page and a
 * LvFanViewModel, plus factory methods that inflate or bind that layout. The setters are abstract,
 * so a subclass decides how a new value leads to a rebind; the getters only return the stored
 * fields. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_lv_fan.
 */
package com.mellavel.acremote.databinding;

import app.airlist.LvFanViewModel;
import app.airlist.LvFanFragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mellavel.acremote.R;

public abstract class FragmentLvFanBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout layoutImgCont;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView tvName;

  /**
   * Written by the subclass's setPage and returned by getPage.
   */
  @Bindable
  public LvFanFragment mPage;

  @Bindable
  public LvFanViewModel mViewModel;

  public FragmentLvFanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContent, ImageView imageView3, ConstraintLayout layoutImgCont,
      RelativeLayout relativeLayout2, TextView tvName) {
    // _localFieldCount is the number of observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContent = frameContent;
    this.imageView3 = imageView3;
    this.layoutImgCont = layoutImgCont;
    this.relativeLayout2 = relativeLayout2;
    this.tvName = tvName;
  }

  public abstract void setPage(@Nullable LvFanFragment Page);

  @Nullable
  public LvFanFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable LvFanViewModel ViewModel);

  @Nullable
  public LvFanViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLvFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLvFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<FragmentLvFanBinding>inflateInternal(inflater, R.layout.fragment_lv_fan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLvFanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLvFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is not attached and gets no layout parameters
    // from a container.
    return ViewDataBinding.<FragmentLvFanBinding>inflateInternal(inflater, R.layout.fragment_lv_fan, null, false, component);
  }

  public static FragmentLvFanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLvFanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the binding class; the cast assumes the view was
    // inflated from fragment_lv_fan.
    return (FragmentLvFanBinding)bind(component, view, R.layout.fragment_lv_fan);
  }
}
