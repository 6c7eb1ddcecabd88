/*
 * Resolves the common module's five data-bound layouts, two dialogs and three fragments, to their
 * binding classes and maps each root tag back to a layout id. getDataBinder turns a resource id
 * into a local case number through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag
 * before constructing the matching Impl. getLayoutId uses the string table in InnerLayoutIdLookup
 * instead. Both tables list the same five layouts, with tags of the form layout/<name>_0.
 */
package com.welsalia.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/**
 * Data binding mapper of the common module: its layouts and their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Capacity 5 matches the five entries put below; local numbers start at 1 because 0 means not
   * found.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_dialog_common_confirm, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_dialog_response_exception, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_setting, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_page, 5);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_feedback gives 4, which leads to case 4 and
    // FragmentFeedbackBindingImpl; an id not listed here gives 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // Every listed layout must reach here with its binding tag on the root; a view without one
        // is refused outright.
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case 1: {
          if ("layout/ahzy_dialog_common_confirm_0".equals(tag)) {
            return new com.welsalia.common.databinding.AhzyDialogCommonConfirmBindingImpl(component, view);
          }
          // A tag of any other layout reaching this case is an error, not a null result.
          throw new IllegalArgumentException("The tag for ahzy_dialog_common_confirm is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/ahzy_dialog_response_exception_0".equals(tag)) {
            return new com.welsalia.common.databinding.AhzyDialogResponseExceptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_dialog_response_exception is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/fragment_account_setting_0".equals(tag)) {
            return new com.welsalia.common.databinding.FragmentAccountSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_setting is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new com.welsalia.common.databinding.FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/fragment_web_page_0".equals(tag)) {
            return new com.welsalia.common.databinding.FragmentWebPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_page is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root bindings are never produced for these layouts.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_web_page_0" gives R.layout.fragment_web_page; an unknown tag gives
    // 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Uses the BR name table of com.mellavel.acremote.DataBinderMapperImpl instead of one of its
    // own.
    return com.mellavel.acremote.DataBinderMapperImpl.InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/ahzy_dialog_common_confirm_0", R.layout.ahzy_dialog_common_confirm);
      sKeys.put("layout/ahzy_dialog_response_exception_0", R.layout.ahzy_dialog_response_exception);
      sKeys.put("layout/fragment_account_setting_0", R.layout.fragment_account_setting);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_web_page_0", R.layout.fragment_web_page);
    }
  }
}
