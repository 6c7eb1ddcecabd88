/*
 * Typed handle on the home tab layout. The static inflate and bind methods create or attach a
 * binding for R.layout.fragment_lv_home, and the base class supplies the generated subclass.
 * Callers read the two banner views directly and pass the fragment and view model through setPage
 * and setViewModel. The getters return whatever the subclass setters last stored, which is null
 * until set.
 */
package com.mellavel.acremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.airlist.LvHomeFragment;
import app.airlist.LvHomeViewModel;
import com.mellavel.acremote.R;

/**
 * Binding of fragment_lv_home: the four device cards and the bottom banner of the home tab.
 */
public abstract class FragmentLvHomeBinding extends ViewDataBinding {
  /**
   * Banner container, found by id in the layout and fixed for the binding's life.
   */
  @NonNull
  public final FrameLayout adContainer;

  /**
   * Banner frame, found by id like adContainer.
   */
  @NonNull
  public final LinearLayout adFrame;

  /**
   * Stored by setPage; the subclass reads it when a card is tapped.
   */
  @Bindable
  protected LvHomeFragment mPage;

  @Bindable
  protected LvHomeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected FragmentLvHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      LinearLayout adFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adFrame = adFrame;
  }

  public abstract void setPage(@Nullable LvHomeFragment page);

  @Nullable
  public LvHomeFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable LvHomeViewModel viewModel);

  @Nullable
  public LvHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLvHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; the four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLvHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the layout. With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<FragmentLvHomeBinding>inflateInternal(inflater, R.layout.fragment_lv_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLvHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLvHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentLvHomeBinding>inflateInternal(inflater, R.layout.fragment_lv_home, null, false, component);
  }

  public static FragmentLvHomeBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_lv_home, such as a fragment's view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLvHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding class to create; the result is cast to this type.
    return (FragmentLvHomeBinding)bind(component, view, R.layout.fragment_lv_home);
  }
}
