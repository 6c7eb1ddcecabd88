/*
 * Typed handle on item_load_more, whose variable is an ObservableField of LoadMoreState rather
 * than a plain value. That lets the concrete subclass watch the field and redraw when only its
 * content changes. Every static inflate and bind overload passes R.layout.item_load_more to
 * ViewDataBinding and casts the result, the deprecated ones with a given component and the rest
 * with DataBindingUtil's default.
 */
package com.welsalia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import loadmore.LoadMoreState;
import androidx.databinding.ViewDataBinding;
import com.welsalia.base.R;

/**
 * Binding of item_load_more: the footer row of a paged list.
 */
public abstract class ItemLoadMoreBinding extends ViewDataBinding {
  /**
   * The holder, not the state: a state set on the same holder leaves this reference unchanged.
   */
  @Bindable
  protected ObservableField<LoadMoreState> mState;

  protected ItemLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Only swapping the holder goes through here; the concrete binding follows state changes inside
   * the holder on its own.
   */
  public abstract void setState(@Nullable ObservableField<LoadMoreState> state);

  @Nullable
  public ObservableField<LoadMoreState> getState() {
    return mState;
  }

  @NonNull
  public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLoadMoreBinding>inflateInternal(inflater, R.layout.item_load_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Unattached and without parent layout params.
    return ViewDataBinding.<ItemLoadMoreBinding>inflateInternal(inflater, R.layout.item_load_more, null, false, component);
  }

  public static ItemLoadMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoadMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLoadMoreBinding)bind(component, view, R.layout.item_load_more);
  }
}
