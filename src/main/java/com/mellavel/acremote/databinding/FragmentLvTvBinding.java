/*
 * Declares the binding for fragment_lv_tv, which has two bindable inputs and exposes the tvName
 * TextView. The inputs are an LvTvFragment page that receives clicks and an LvTvViewModel that
 * supplies the shown data. The setters are abstract so the concrete subclass can mark itself dirty
 * and request a rebind. The getters return the protected fields those setters fill. All static
 * inflate and bind overloads resolve to R.layout.fragment_lv_tv, and the ones without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package com.mellavel.acremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.airlist.LvTvFragment;
import app.airlist.LvTvViewModel;
import com.mellavel.acremote.R;

/**
 * Binding of fragment_lv_tv: the TV and set-top-box remote.
 */
public abstract class FragmentLvTvBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * Null until setPage is called; while it is null the subclass drops every click.
   */
  @Bindable
  protected LvTvFragment mPage;

  /**
   * Null until setViewModel is called; while it is null the subclass shows no brand name and takes
   * the off branch for the power label.
   */
  @Bindable
  protected LvTvViewModel mViewModel;

  protected FragmentLvTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  /**
   * Implementations must store the page in mPage, because click handling reads the field and not
   * the getter.
   */
  public abstract void setPage(@Nullable LvTvFragment page);

  @Nullable
  public LvTvFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable LvTvViewModel viewModel);

  @Nullable
  public LvTvViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLvTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLvTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLvTvBinding>inflateInternal(inflater, R.layout.fragment_lv_tv, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLvTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLvTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must place the returned root view in a container
    // itself.
    return ViewDataBinding.<FragmentLvTvBinding>inflateInternal(inflater, R.layout.fragment_lv_tv, null, false, component);
  }

  public static FragmentLvTvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLvTvBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_lv_tv layout; the layout id passed here must match it.
    return (FragmentLvTvBinding)bind(component, view, R.layout.fragment_lv_tv);
  }
}
