/*
 * Declares the typed binding for the brand-choosing layout. It exposes six views as fields and
 * holds the bindable page and view model, whose setters a concrete subclass implements. Its static
 * factories inflate or bind R.layout.fragment_choose_brand. The overloads without a component pass
 * DataBindingUtil's default component to the ones that take it.
 */
package com.mellavel.acremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mellavel.acremote.R;
import com.mellavel.acremote.moudle.home.ChooseBrandFragment;
import com.mellavel.acremote.moudle.home.ChooseBrandViewModel;
import com.lzj.sidebar.SideBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public abstract class FragmentChooseBrandBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundLinearLayout QMUIRoundLinearLayout3;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewHot;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final SideBarLayout sidebar;

  @Bindable
  protected ChooseBrandFragment mPage;

  @Bindable
  protected ChooseBrandViewModel mViewModel;

  /**
   * The views arrive already looked up and cast by the subclass. _localFieldCount tells the base
   * class how many observable fields it may watch.
   */
  protected FragmentChooseBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundLinearLayout QMUIRoundLinearLayout3, LinearLayout linearLayout3,
      RecyclerView recyclerView, RecyclerView recyclerViewHot, RelativeLayout relativeLayout,
      SideBarLayout sidebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.QMUIRoundLinearLayout3 = QMUIRoundLinearLayout3;
    this.linearLayout3 = linearLayout3;
    this.recyclerView = recyclerView;
    this.recyclerViewHot = recyclerViewHot;
    this.relativeLayout = relativeLayout;
    this.sidebar = sidebar;
  }

  /**
   * Implemented by the subclass; getPage only returns whatever mPage holds, which may be null.
   */
  public abstract void setPage(@Nullable ChooseBrandFragment page);

  @Nullable
  public ChooseBrandFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable ChooseBrandViewModel viewModel);

  @Nullable
  public ChooseBrandViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChooseBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only uses it for layout
    // parameters.
    return ViewDataBinding.<FragmentChooseBrandBinding>inflateInternal(inflater, R.layout.fragment_choose_brand, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the view is created detached.
    return ViewDataBinding.<FragmentChooseBrandBinding>inflateInternal(inflater, R.layout.fragment_choose_brand, null, false, component);
  }

  @NonNull
  public static FragmentChooseBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseBrandBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view comes from the fragment_choose_brand layout.
    return (FragmentChooseBrandBinding)bind(component, view, R.layout.fragment_choose_brand);
  }
}
