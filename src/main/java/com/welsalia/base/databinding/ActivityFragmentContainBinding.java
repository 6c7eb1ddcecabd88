/*
 * View binding for activity_fragment_contain, holding its root FrameLayout and the
 * fragment_container FrameLayout. Both inflate paths end in bind, which looks the container up
 * once and fails at once if the layout lacks it.
 */
package com.welsalia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsalia.base.R;

/**
 * View binding of activity_fragment_contain: the container that FragmentContainActivity fills.
 */
public final class ActivityFragmentContainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityFragmentContainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentContainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentContainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards on request, so bind gets the layout's own
    // root and not the parent the inflater would return.
    View root = inflater.inflate(R.layout.activity_fragment_contain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentContainBinding bind(@NonNull View rootView) {
    FrameLayout fragmentContainer = rootView.findViewById(R.id.fragment_container);
    if (fragmentContainer == null) {
      throw new NullPointerException("Missing required view with ID: fragment_container");
    }
    // The root must itself be a FrameLayout, otherwise this cast throws ClassCastException.
    return new ActivityFragmentContainBinding((FrameLayout) rootView, fragmentContainer);
  }
}
