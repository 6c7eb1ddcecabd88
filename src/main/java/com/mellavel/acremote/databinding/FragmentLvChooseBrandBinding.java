/*
 * Exposes the brand picker layout to callers: four views kept by id, and a page and view model
 * that a subclass stores through the abstract setters. The getters only hand back what was last
 * stored, and they return null until a setter runs. inflate builds the view tree and its binding
 * together, while bind attaches a binding to a tree already inflated from
 * fragment_lv_choose_brand. Overloads without a component use DataBindingUtil's default component.
 */
package com.mellavel.acremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.airlist.BrandListViewModel;
import app.airlist.ChooseBrandFragment;
import com.lzj.sidebar.SideBarLayout;
import com.mellavel.acremote.R;

/**
 * Binding of fragment_lv_choose_brand: the hot and full brand lists with the letter side bar.
 */
public abstract class FragmentLvChooseBrandBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the layout and never replaced, so it is never null for the
   * binding's lifetime.
   */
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
  protected BrandListViewModel mViewModel;

  protected FragmentLvChooseBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      RecyclerView recyclerViewHot,
      RelativeLayout relativeLayout,
      SideBarLayout sidebar) {
    // The base constructor takes the observable slot count first; the view fields are plain final
    // assignments after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.recyclerViewHot = recyclerViewHot;
    this.relativeLayout = relativeLayout;
    this.sidebar = sidebar;
  }

  /**
   * Abstract so the subclass can store the page and schedule a rebind in one call.
   */
  public abstract void setPage(@Nullable ChooseBrandFragment page);

  @Nullable
  public ChooseBrandFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable BrandListViewModel viewModel);

  @Nullable
  public BrandListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLvChooseBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLvChooseBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and only when attachToRoot is true is the new tree also
    // added to it.
    return ViewDataBinding.<FragmentLvChooseBrandBinding>inflateInternal(inflater, R.layout.fragment_lv_choose_brand, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLvChooseBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLvChooseBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root has no layout parameters until the caller adds it to a
    // container.
    return ViewDataBinding.<FragmentLvChooseBrandBinding>inflateInternal(inflater, R.layout.fragment_lv_choose_brand, null, false, component);
  }

  public static FragmentLvChooseBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLvChooseBrandBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_lv_choose_brand tree for this cast to hold.
    return (FragmentLvChooseBrandBinding)bind(component, view, R.layout.fragment_lv_choose_brand);
  }
}
