/*
 * Typed handle on the ahzy_dialog_common_confirm layout, whose one variable is a DialogConfig.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's id, and bind
 * wraps an already inflated view the same way. When resolved through the common module's mapper,
 * that id and the root tag lead to AhzyDialogCommonConfirmBindingImpl.
 */
package com.welsalia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welsalia.common.R;
import dialog2.DialogConfig;

/**
 * Binding of ahzy_dialog_common_confirm: a title, a message and two buttons from a DialogConfig.
 */
public abstract class AhzyDialogCommonConfirmBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected DialogConfig mViewModel;

  protected AhzyDialogCommonConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract here; the concrete binding decides how a new DialogConfig reaches the views.
   */
  public abstract void setViewModel(@Nullable DialogConfig viewModel);

  @Nullable
  public DialogConfig getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AhzyDialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root, while the returned binding
    // still wraps the layout's own root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AhzyDialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AhzyDialogCommonConfirmBinding>inflateInternal(inflater, R.layout.ahzy_dialog_common_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static AhzyDialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AhzyDialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root-less variant: nothing is attached, so no layout params from a parent are applied.
    return ViewDataBinding.<AhzyDialogCommonConfirmBinding>inflateInternal(inflater, R.layout.ahzy_dialog_common_confirm, null, false, component);
  }

  public static AhzyDialogCommonConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AhzyDialogCommonConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning the binding class for this layout; a view with a
    // foreign tag fails in the mapper's tag check.
    return (AhzyDialogCommonConfirmBinding)bind(component, view, R.layout.ahzy_dialog_common_confirm);
  }
}
