/*
 * Declares the typed view holder for the fragment_lv_tab_home layout. It holds three public final
 * view references, which a concrete subclass's constructor fills in once. Static factories either
 * inflate the layout or attach to a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_lv_tab_home, and both bind overloads end
 * in ViewDataBinding.bind with the same id, so every entry point resolves to the same layout. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so the
 * deprecated component overloads do the actual work.
 */
package com.mellavel.acremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mellavel.acremote.R;
import com.mellavel.acremote.widget.tab.StableFragmentTabHost;

/**
 * View holder for fragment_lv_tab_home. It exposes three views and no bindable variables.
 */
public abstract class FragmentLvTabHomeBinding extends ViewDataBinding {
  /**
   * The FrameLayout that the subclass finds under the app's own R.id.tabContent id, which it maps
   * to binding slot 1.
   */
  @NonNull
  public final FrameLayout tabContent;

  /**
   * tabContent and tabcontent are separate views whose names differ only in case; swapping them
   * changes which view is used.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final StableFragmentTabHost tabhost;

  protected FragmentLvTabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout tabContent, FrameLayout tabcontent, StableFragmentTabHost tabhost) {
    // _localFieldCount is the number of observed fields the concrete subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabContent = tabContent;
    // Filled from slot 2, which the subclass looks up under the platform id
    // android.R.id.tabcontent rather than an app id.
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
  }

  /**
   * Uses the default component; with attachToRoot true the new view is added to root, with false
   * root only supplies layout parameters and the caller attaches the view later.
   */
  @NonNull
  public static FragmentLvTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLvTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resulting layout must be fragment_lv_tab_home, or the cast inside inflateInternal fails.
    return ViewDataBinding.<FragmentLvTabHomeBinding>inflateInternal(inflater, R.layout.fragment_lv_tab_home, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static FragmentLvTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLvTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached; the caller must add it to a
    // container.
    return ViewDataBinding.<FragmentLvTabHomeBinding>inflateInternal(inflater, R.layout.fragment_lv_tab_home, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_lv_tab_home, using the default component;
   * no inflation happens here.
   */
  public static FragmentLvTabHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLvTabHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_lv_tab_home layout.
    return (FragmentLvTabHomeBinding)bind(component, view, R.layout.fragment_lv_tab_home);
  }
}
