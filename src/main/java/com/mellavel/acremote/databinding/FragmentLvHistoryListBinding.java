/*
 * Gives the device list screen typed access to five views kept by id and to one bindable view
 * model. There is no page variable, so clicks are not routed through this binding. setViewModel is
 * abstract so the subclass can store the value and rebind, and getViewModel returns what was
 * stored last, or null before that. inflate builds a fragment_lv_history_list tree with its
 * binding, bind wraps one already built, and overloads without a component use DataBindingUtil's
 * default.
 */
package com.mellavel.acremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.history.HistoryViewModel;
import com.mellavel.acremote.R;

/**
 * Binding of fragment_lv_history_list: the title, the rows of one device type and the bottom banner.
 */
public abstract class FragmentLvHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout adFrame;

  /**
   * The list and its pull-to-refresh container are separate fields: refresh state goes through
   * srl, and rows go through recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout srl;

  /**
   * Not null: assigned once in the constructor from the layout.
   */
  @NonNull
  public final TextView tvName;

  @Bindable
  protected HistoryViewModel mViewModel;

  protected FragmentLvHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      LinearLayout adFrame,
      RecyclerView recyclerView,
      SwipeRefreshLayout srl,
      TextView tvName) {
    // The slot count comes first, then each view; none of the view fields can be reassigned after
    // this.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adFrame = adFrame;
    this.recyclerView = recyclerView;
    this.srl = srl;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable HistoryViewModel viewModel);

  @Nullable
  public HistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLvHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLvHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the tree is
    // also added to it.
    return ViewDataBinding.<FragmentLvHistoryListBinding>inflateInternal(inflater, R.layout.fragment_lv_history_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLvHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLvHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLvHistoryListBinding>inflateInternal(inflater, R.layout.fragment_lv_history_list, null, false, component);
  }

  public static FragmentLvHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLvHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_lv_history_list tree for this cast to hold.
    return (FragmentLvHistoryListBinding)bind(component, view, R.layout.fragment_lv_history_list);
  }
}
