/*
 * Declares the binding for the fragment_tv layout. It holds a non-null reference to each view the
 * layout exposes, the bindable page and view model, and static factories that inflate or bind that
 * layout through ViewDataBinding. Setting the page or view model is left to a concrete subclass,
 * while the getters read the protected fields directly.
 */
package com.mellavel.acremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mellavel.acremote.R;
import com.mellavel.acremote.moudle.home.TvFragment;
import com.mellavel.acremote.moudle.home.TvViewModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public abstract class FragmentTvBinding extends ViewDataBinding {
  /**
   * Each view field is filled once by the constructor, from arguments the subclass resolves out of
   * the inflated layout.
   */
  @NonNull
  public final QMUIRoundFrameLayout QMUIRoundFrameLayout2;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final QMUIRoundLinearLayout layoutBack;

  @NonNull
  public final QMUIRoundLinearLayout layoutMenu;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvName;

  /**
   * Written by a subclass's setPage; getPage returns it as is, so it stays null until a page is
   * set.
   */
  @Bindable
  protected TvFragment mPage;

  @Bindable
  protected TvViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable-field slots to reserve for
   * updateRegistration.
   */
  protected FragmentTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundFrameLayout QMUIRoundFrameLayout2, ImageView imageView17, ImageView imageView18,
      ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7,
      ImageView imageView8, QMUIRoundLinearLayout layoutBack, QMUIRoundLinearLayout layoutMenu,
      TextView textView16, TextView textView6, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.QMUIRoundFrameLayout2 = QMUIRoundFrameLayout2;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.layoutBack = layoutBack;
    this.layoutMenu = layoutMenu;
    this.textView16 = textView16;
    this.textView6 = textView6;
    this.tvName = tvName;
  }

  public abstract void setPage(@Nullable TvFragment page);

  @Nullable
  public TvFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable TvViewModel viewModel);

  @Nullable
  public TvViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil; the layout is attached to root
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_tv and returns the binding created for it, typed
    // as this class.
    return ViewDataBinding.<FragmentTvBinding>inflateInternal(inflater, R.layout.fragment_tv, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTvBinding>inflateInternal(inflater, R.layout.fragment_tv, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_tv instead of inflating a new one.
   */
  public static FragmentTvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTvBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.fragment_tv.
    return (FragmentTvBinding)bind(component, view, R.layout.fragment_tv);
  }
}
