/*
 * Resolves the base module's single data-bound layout, item_load_more, to ItemLoadMoreBindingImpl
 * and maps its root tag back to the layout id. getDataBinder goes through
 * INTERNAL_LAYOUT_ID_LOOKUP and a tag check, while getLayoutId uses the string map in
 * InnerLayoutIdLookup.
 */
package com.welsalia.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/**
 * Data binding mapper of the base module: its layouts and their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_load_more, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray gives 0 for an absent key, so only R.layout.item_load_more (local 1) is
    // handled and any other id ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case 1: {
          // Any other tag on this layout's root throws instead of returning null.
          if ("layout/item_load_more_0".equals(tag)) {
            return new com.welsalia.base.databinding.ItemLoadMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_load_more is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Reads the BR name table of com.mellavel.acremote.DataBinderMapperImpl rather than one of its
    // own.
    return com.mellavel.acremote.DataBinderMapperImpl.InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/item_load_more_0", R.layout.item_load_more);
    }
  }
}
