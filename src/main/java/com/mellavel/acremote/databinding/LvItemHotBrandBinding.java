/*
 * Typed handle on the lv_item_hot_brand layout, carrying one AirModel as its model variable. All
 * the static inflate and bind overloads end in ViewDataBinding's inflateInternal or bind with
 * R.layout.lv_item_hot_brand and cast the result to this type. The overloads without a component
 * fill in DataBindingUtil's default one. Writing the model, and so updating the cell, is left to
 * the concrete subclass through setModel.
 */
package com.mellavel.acremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mellavel.acremote.R;
import com.mellavel.acremote.data.bean.AirModel;

/**
 * Binding of lv_item_hot_brand: a cell of the hot brand grid.
 */
public abstract class LvItemHotBrandBinding extends ViewDataBinding {
  /**
   * Held here so getModel can read it; the subclass's setModel writes it, so it stays null until a
   * model is set.
   */
  @Bindable
  protected AirModel mModel;

  protected LvItemHotBrandBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable AirModel model);

  @Nullable
  public AirModel getModel() {
    return mModel;
  }

  @NonNull
  public static LvItemHotBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LvItemHotBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LvItemHotBrandBinding>inflateInternal(inflater, R.layout.lv_item_hot_brand, root, attachToRoot, component);
  }

  @NonNull
  public static LvItemHotBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LvItemHotBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller places the root view in its own hierarchy.
    return ViewDataBinding.<LvItemHotBrandBinding>inflateInternal(inflater, R.layout.lv_item_hot_brand, null, false, component);
  }

  public static LvItemHotBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LvItemHotBrandBinding bind(@NonNull View view, @Nullable Object component) {
    return (LvItemHotBrandBinding)bind(component, view, R.layout.lv_item_hot_brand);
  }
}
