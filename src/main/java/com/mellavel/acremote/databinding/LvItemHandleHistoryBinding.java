/*
 * Declares the binding for the lv_item_handle_history row layout, which has one bindable input, a
 * HistoryEntity, and no public views. setEntity is abstract so the concrete subclass can mark
 * itself dirty and rebind. getEntity returns the protected field that setter fills. All static
 * inflate and bind overloads resolve to R.layout.lv_item_handle_history, and those without a
 * component pass DataBindingUtil.getDefaultComponent().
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
import com.mellavel.acremote.db.entity.HistoryEntity;

/**
 * Binding of lv_item_handle_history: one used remote.
 */
public abstract class LvItemHandleHistoryBinding extends ViewDataBinding {
  /**
   * Null until setEntity is called; while it is null the subclass leaves the icon unchanged and
   * passes a null name.
   */
  @Bindable
  protected HistoryEntity mEntity;

  protected LvItemHandleHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEntity(@Nullable HistoryEntity entity);

  @Nullable
  public HistoryEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static LvItemHandleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LvItemHandleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LvItemHandleHistoryBinding>inflateInternal(inflater, R.layout.lv_item_handle_history, root, attachToRoot, component);
  }

  @NonNull
  public static LvItemHandleHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LvItemHandleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the returned row view to its container.
    return ViewDataBinding.<LvItemHandleHistoryBinding>inflateInternal(inflater, R.layout.lv_item_handle_history, null, false, component);
  }

  public static LvItemHandleHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LvItemHandleHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an lv_item_handle_history layout; the layout id passed here must
    // match it.
    return (LvItemHandleHistoryBinding)bind(component, view, R.layout.lv_item_handle_history);
  }
}
