/*
 * Gives typed access to the views of the fragment_lv_air layout, four image views and a name text
 * view, plus two bindable variables: an LvAirFragment page and a BrandStateViewModel. The setters
 * for these variables are abstract, so a concrete subclass decides how setting them affects the
 * views. The getters just return the stored fields. As with the other layouts, the inflate
 * overloads create a new tree, the bind overloads wrap an existing view, and the overloads without
 * a component use DataBindingUtil.getDefaultComponent().
 */
package com.mellavel.acremote.databinding;

import app.airlist.LvAirFragment;
import app.airlist.BrandStateViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mellavel.acremote.R;

public abstract class FragmentLvAirBinding extends ViewDataBinding {
  /**
   * Only stores the view references; the two bindable variables stay null until their setters run.
   */
  public FragmentLvAirBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIconBaidong, ImageView ivIconLevel, ImageView ivIconTimer, ImageView ivTemp,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIconBaidong = ivIconBaidong;
    this.ivIconLevel = ivIconLevel;
    this.ivIconTimer = ivIconTimer;
    this.ivTemp = ivTemp;
    this.tvName = tvName;
  }

  @NonNull
  public final ImageView ivIconBaidong;

  @NonNull
  public final ImageView ivIconLevel;

  @NonNull
  public final ImageView ivIconTimer;

  @NonNull
  public final ImageView ivTemp;

  @NonNull
  public final TextView tvName;

  @Bindable
  public LvAirFragment mPage;

  /**
   * Written through setViewModel and read back unchanged by getViewModel; it is null before the
   * first call.
   */
  @Bindable
  public BrandStateViewModel mViewModel;

  /**
   * The subclass implements this; getPage returns mPage directly, so whatever the setter leaves in
   * mPage is what callers read back.
   */
  public abstract void setPage(@Nullable LvAirFragment page);

  @Nullable
  public LvAirFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable BrandStateViewModel viewModel);

  @Nullable
  public BrandStateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLvAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLvAirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLvAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_lv_air; root and attachToRoot act as in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentLvAirBinding>inflateInternal(inflater, R.layout.fragment_lv_air, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLvAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with false attachToRoot returns a detached tree with no parent layout parameters.
    return ViewDataBinding.<FragmentLvAirBinding>inflateInternal(inflater, R.layout.fragment_lv_air, null, false, component);
  }

  public static FragmentLvAirBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLvAirBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_lv_air layout.
    return (FragmentLvAirBinding)bind(component, view, R.layout.fragment_lv_air);
  }
}
