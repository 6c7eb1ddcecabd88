/*
 * Declares the views of the hardware description layout and its single bindable variable, a
 * HardwareDescFragment page, plus factory methods that inflate or bind
 * R.layout.fragment_lv_hardware_desc. setPage is abstract, so the subclass decides how a new page
 * is bound; getPage only returns mPage. Unlike the fan binding, there is no view model variable.
 */
package com.mellavel.acremote.databinding;

import app.airlist.HardwareDescFragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mellavel.acremote.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class FragmentLvHardwareDescBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final QMUIRadiusImageView ivPreview;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShowInfo;

  /**
   * Set through the subclass's setPage and read back by getPage.
   */
  @Bindable
  public HardwareDescFragment mPage;

  public FragmentLvHardwareDescBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContent, QMUIRadiusImageView ivPreview,
      TextView tvName, TextView tvShowInfo) {
    // _localFieldCount tells the superclass how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContent = frameContent;
    this.ivPreview = ivPreview;
    this.tvName = tvName;
    this.tvShowInfo = tvShowInfo;
  }

  public abstract void setPage(@Nullable HardwareDescFragment Page);

  @Nullable
  public HardwareDescFragment getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentLvHardwareDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLvHardwareDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies layout parameters only, and the new view is not added
    // to it.
    return ViewDataBinding.<FragmentLvHardwareDescBinding>inflateInternal(inflater, R.layout.fragment_lv_hardware_desc, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLvHardwareDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLvHardwareDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is neither attached nor given a container's layout
    // parameters.
    return ViewDataBinding.<FragmentLvHardwareDescBinding>inflateInternal(inflater, R.layout.fragment_lv_hardware_desc, null, false, component);
  }

  public static FragmentLvHardwareDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLvHardwareDescBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the binding class; the cast assumes the view came from
    // this layout.
    return (FragmentLvHardwareDescBinding)bind(component, view, R.layout.fragment_lv_hardware_desc);
  }
}
