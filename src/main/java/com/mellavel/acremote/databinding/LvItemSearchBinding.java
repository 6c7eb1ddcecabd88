/*
 * Typed handle on the lv_item_search layout, carrying one AirModel under the name viewModel. Each
 * static inflate or bind overload passes R.layout.lv_item_search to ViewDataBinding and casts what
 * comes back to this type. The deprecated overloads take an explicit binding component, and the
 * others use DataBindingUtil.getDefaultComponent(). Storing a new viewModel and redrawing the row
 * is the job of the concrete subclass.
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
 * Binding of lv_item_search: a brand found by the search.
 */
public abstract class LvItemSearchBinding extends ViewDataBinding {
  /**
   * Read back by getViewModel; null until setViewModel has been called.
   */
  @Bindable
  protected AirModel mViewModel;

  protected LvItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AirModel viewModel);

  @Nullable
  public AirModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LvItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LvItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LvItemSearchBinding>inflateInternal(inflater, R.layout.lv_item_search, root, attachToRoot, component);
  }

  @NonNull
  public static LvItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LvItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row is not attached and no parent layout params apply.
    return ViewDataBinding.<LvItemSearchBinding>inflateInternal(inflater, R.layout.lv_item_search, null, false, component);
  }

  public static LvItemSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LvItemSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a row view that is already inflated instead of inflating a new one.
    return (LvItemSearchBinding)bind(component, view, R.layout.lv_item_search);
  }
}
