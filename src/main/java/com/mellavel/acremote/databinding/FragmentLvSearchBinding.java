/*
 * Typed handle on the search screen layout. The static inflate and bind methods create or attach
 * the binding for R.layout.fragment_lv_search. It exposes the search field, the results list and
 * the close text. It also holds the page fragment and the view model that the subclass binds: the
 * page receives clicks, and the view model supplies and receives the keyword and the empty flag.
 */
package com.mellavel.acremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.airlist.AirSearchFragment;
import app.airlist.AirSearchViewModel;
import com.mellavel.acremote.R;

/**
 * Binding of fragment_lv_search: the search field (two-way on searchKeyword), its results and the empty state.
 */
public abstract class FragmentLvSearchBinding extends ViewDataBinding {
  /**
   * The subclass both writes the keyword into this field and reads its text back into the view
   * model.
   */
  @NonNull
  public final EditText etSearch;

  /**
   * Found by id; the subclass sets nothing on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * In the subclass, a tap on it goes to the page's onBackClick.
   */
  @NonNull
  public final TextView tvClose;

  @Bindable
  protected AirSearchFragment mPage;

  /**
   * Source of searchKeyword and emptyState. While it is null, the subclass leaves the field blank
   * and the empty state hidden.
   */
  @Bindable
  protected AirSearchViewModel mViewModel;

  /**
   * The subclass passes 2 for its two observed fields.
   */
  protected FragmentLvSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      RecyclerView recyclerView,
      TextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.tvClose = tvClose;
  }

  public abstract void setPage(@Nullable AirSearchFragment page);

  @Nullable
  public AirSearchFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable AirSearchViewModel viewModel);

  @Nullable
  public AirSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLvSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLvSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<FragmentLvSearchBinding>inflateInternal(inflater, R.layout.fragment_lv_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLvSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLvSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root that the caller must add.
    return ViewDataBinding.<FragmentLvSearchBinding>inflateInternal(inflater, R.layout.fragment_lv_search, null, false, component);
  }

  public static FragmentLvSearchBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLvSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, and the result is cast to this type.
    return (FragmentLvSearchBinding)bind(component, view, R.layout.fragment_lv_search);
  }
}
