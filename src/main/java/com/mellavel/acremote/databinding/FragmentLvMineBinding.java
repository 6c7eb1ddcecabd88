/*
 * Typed handle on the settings tab layout. The static inflate and bind methods create or attach
 * the binding for R.layout.fragment_lv_mine. It exposes three views by id and the page fragment
 * that receives row taps. Unlike the home and search handles it has no view model; the page is its
 * only variable.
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
import com.mellavel.acremote.R;
import mine.MineFragment;

/**
 * Binding of fragment_lv_mine: the key sound and vibration switches, contact, agreement, privacy and feedback rows, and the bottom banner.
 */
public abstract class FragmentLvMineBinding extends ViewDataBinding {
  /**
   * Banner container, found by id.
   */
  @NonNull
  public final FrameLayout adContainer;

  /**
   * Banner frame, found by id.
   */
  @NonNull
  public final LinearLayout adFrame;

  /**
   * Exposed so the page can reach this row directly; the binding itself attaches nothing to it.
   */
  @NonNull
  public final LinearLayout layoutCremoteCont;

  /**
   * Set by setPage. While it is null, the subclass drops row taps.
   */
  @Bindable
  protected MineFragment mPage;

  /**
   * The subclass passes 2 here for its two observed switch fields.
   */
  protected FragmentLvMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      LinearLayout adFrame,
      LinearLayout layoutCremoteCont) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adFrame = adFrame;
    this.layoutCremoteCont = layoutCremoteCont;
  }

  public abstract void setPage(@Nullable MineFragment page);

  @Nullable
  public MineFragment getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentLvMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLvMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentLvMineBinding>inflateInternal(inflater, R.layout.fragment_lv_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLvMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLvMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root that the caller must add.
    return ViewDataBinding.<FragmentLvMineBinding>inflateInternal(inflater, R.layout.fragment_lv_mine, null, false, component);
  }

  public static FragmentLvMineBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLvMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, and the result is cast to this type.
    return (FragmentLvMineBinding)bind(component, view, R.layout.fragment_lv_mine);
  }
}
