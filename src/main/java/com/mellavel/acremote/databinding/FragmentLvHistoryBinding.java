/*
 * Gives the device menu screen typed access to the banner views and to two bindable variables, a
 * page for clicks and an ad view model. The setters are abstract so the subclass can store the
 * value and schedule a rebind. The getters return the last stored value, or null if none was set.
 * inflate builds the tree with its binding, bind wraps an existing fragment_lv_history tree, and
 * overloads without a component use DataBindingUtil's default.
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
import app.history.HistoryFragment;
import app.history.InterstitialAdViewModel;
import com.mellavel.acremote.R;

/**
 * Binding of fragment_lv_history: one button a device type and the bottom banner.
 */
public abstract class FragmentLvHistoryBinding extends ViewDataBinding {
  /**
   * Only the banner views are fields; the four device rows are held privately by the subclass.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout adFrame;

  @Bindable
  protected HistoryFragment mPage;

  @Bindable
  protected InterstitialAdViewModel mViewModel;

  protected FragmentLvHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      LinearLayout adFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adFrame = adFrame;
  }

  public abstract void setPage(@Nullable HistoryFragment page);

  @Nullable
  public HistoryFragment getPage() {
    return mPage;
  }

  /**
   * Accepts null, which getViewModel then returns as it is.
   */
  public abstract void setViewModel(@Nullable InterstitialAdViewModel viewModel);

  @Nullable
  public InterstitialAdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLvHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLvHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the tree is added to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentLvHistoryBinding>inflateInternal(inflater, R.layout.fragment_lv_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLvHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLvHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLvHistoryBinding>inflateInternal(inflater, R.layout.fragment_lv_history, null, false, component);
  }

  public static FragmentLvHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLvHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_lv_history tree for this cast to hold.
    return (FragmentLvHistoryBinding)bind(component, view, R.layout.fragment_lv_history);
  }
}
