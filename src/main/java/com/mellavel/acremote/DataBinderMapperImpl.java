/*
 * Maps layout resource ids to data-binding classes for the views of this module. getDataBinder
 * looks a layout id up in INTERNAL_LAYOUT_ID_LOOKUP to get a small local code from 1 to 17, checks
 * that the root view's tag equals the expected "layout/<name>_0" string, and then builds the
 * matching binding. getLayoutId goes the other way, turning such a tag string back into a layout
 * id through InnerLayoutIdLookup. convertBrIdToString turns a bindable field index into its name
 * through InnerBrLookup. The two layout tables hold the same seventeen id values, so a new layout
 * needs an entry in both plus its own case in the switch.
 */
package com.mellavel.acremote;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mellavel.acremote.databinding.ActivityBaseListWithHeaderBindingImpl;
import com.mellavel.acremote.databinding.FragmentLvAirBindingImpl;
import com.mellavel.acremote.databinding.FragmentLvCalendarBindingImpl;
import com.mellavel.acremote.databinding.FragmentLvChooseBrandBindingImpl;
import com.mellavel.acremote.databinding.FragmentLvFanBindingImpl;
import com.mellavel.acremote.databinding.FragmentLvHardwareDescBindingImpl;
import com.mellavel.acremote.databinding.FragmentLvHistoryBindingImpl;
import com.mellavel.acremote.databinding.FragmentLvHistoryListBindingImpl;
import com.mellavel.acremote.databinding.FragmentLvHomeBindingImpl;
import com.mellavel.acremote.databinding.FragmentLvMineBindingImpl;
import com.mellavel.acremote.databinding.FragmentLvSearchBindingImpl;
import com.mellavel.acremote.databinding.FragmentLvTabHomeBindingImpl;
import com.mellavel.acremote.databinding.FragmentLvTvBindingImpl;
import com.mellavel.acremote.databinding.LvItemBrandBindingImpl;
import com.mellavel.acremote.databinding.LvItemHandleHistoryBindingImpl;
import com.mellavel.acremote.databinding.LvItemHotBrandBindingImpl;
import com.mellavel.acremote.databinding.LvItemSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless apart from the static tables below, which are filled once when the class loads and
 * only read afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key,
   * so 0 has to mean "layout not handled here".
   */
  private static final int LAYOUT_ACTIVITYBASELISTWITHHEADER = 1;

  private static final int LAYOUT_FRAGMENTLVAIR = 2;

  private static final int LAYOUT_FRAGMENTLVCALENDAR = 3;

  private static final int LAYOUT_FRAGMENTLVCHOOSEBRAND = 4;

  private static final int LAYOUT_FRAGMENTLVFAN = 5;

  private static final int LAYOUT_FRAGMENTLVHARDWAREDESC = 6;

  private static final int LAYOUT_FRAGMENTLVHISTORY = 7;

  private static final int LAYOUT_FRAGMENTLVHISTORYLIST = 8;

  private static final int LAYOUT_FRAGMENTLVHOME = 9;

  private static final int LAYOUT_FRAGMENTLVMINE = 10;

  private static final int LAYOUT_FRAGMENTLVSEARCH = 11;

  private static final int LAYOUT_FRAGMENTLVTABHOME = 12;

  private static final int LAYOUT_FRAGMENTLVTV = 13;

  private static final int LAYOUT_LVITEMBRAND = 14;

  private static final int LAYOUT_LVITEMHANDLEHISTORY = 15;

  private static final int LAYOUT_LVITEMHOTBRAND = 16;

  private static final int LAYOUT_LVITEMSEARCH = 17;

  /**
   * Keyed by layout resource id, valued by the local codes above; the capacity of 17 equals the
   * number of entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Example: getDataBinder called with 2131493025 finds code 2, takes the LAYOUT_FRAGMENTLVAIR
    // case and then requires the tag "layout/fragment_lv_air_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492892, LAYOUT_ACTIVITYBASELISTWITHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493025, LAYOUT_FRAGMENTLVAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493026, LAYOUT_FRAGMENTLVCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493027, LAYOUT_FRAGMENTLVCHOOSEBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493028, LAYOUT_FRAGMENTLVFAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493029, LAYOUT_FRAGMENTLVHARDWAREDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493030, LAYOUT_FRAGMENTLVHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493031, LAYOUT_FRAGMENTLVHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493032, LAYOUT_FRAGMENTLVHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493033, LAYOUT_FRAGMENTLVMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493034, LAYOUT_FRAGMENTLVSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493035, LAYOUT_FRAGMENTLVTABHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493036, LAYOUT_FRAGMENTLVTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493194, LAYOUT_LVITEMBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493195, LAYOUT_LVITEMHANDLEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493196, LAYOUT_LVITEMHOTBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493197, LAYOUT_LVITEMSEARCH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table yields 0, which skips the whole block and falls through to the
    // null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only check that the view was inflated from the expected layout, so a known
      // layout with an untagged view fails loudly instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: an exact string match on the tag builds the binding,
      // and any other tag throws IllegalArgumentException with the received value, so a wrong tag
      // never falls through to null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASELISTWITHHEADER: {
          if ("layout/activity_base_list_with_header_0".equals(tag)) {
            return new ActivityBaseListWithHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_list_with_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLVAIR: {
          if ("layout/fragment_lv_air_0".equals(tag)) {
            return new FragmentLvAirBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lv_air is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLVCALENDAR: {
          if ("layout/fragment_lv_calendar_0".equals(tag)) {
            return new FragmentLvCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lv_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLVCHOOSEBRAND: {
          if ("layout/fragment_lv_choose_brand_0".equals(tag)) {
            return new FragmentLvChooseBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lv_choose_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLVFAN: {
          if ("layout/fragment_lv_fan_0".equals(tag)) {
            return new FragmentLvFanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lv_fan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLVHARDWAREDESC: {
          if ("layout/fragment_lv_hardware_desc_0".equals(tag)) {
            return new FragmentLvHardwareDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lv_hardware_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLVHISTORY: {
          if ("layout/fragment_lv_history_0".equals(tag)) {
            return new FragmentLvHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lv_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLVHISTORYLIST: {
          if ("layout/fragment_lv_history_list_0".equals(tag)) {
            return new FragmentLvHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lv_history_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLVHOME: {
          if ("layout/fragment_lv_home_0".equals(tag)) {
            return new FragmentLvHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lv_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLVMINE: {
          if ("layout/fragment_lv_mine_0".equals(tag)) {
            return new FragmentLvMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lv_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLVSEARCH: {
          if ("layout/fragment_lv_search_0".equals(tag)) {
            return new FragmentLvSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lv_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLVTABHOME: {
          if ("layout/fragment_lv_tab_home_0".equals(tag)) {
            return new FragmentLvTabHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lv_tab_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLVTV: {
          if ("layout/fragment_lv_tv_0".equals(tag)) {
            return new FragmentLvTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lv_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_LVITEMBRAND: {
          if ("layout/lv_item_brand_0".equals(tag)) {
            return new LvItemBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lv_item_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_LVITEMHANDLEHISTORY: {
          if ("layout/lv_item_handle_history_0".equals(tag)) {
            return new LvItemHandleHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lv_item_handle_history is invalid. Received: " + tag);
        }
        case  LAYOUT_LVITEMHOTBRAND: {
          if ("layout/lv_item_hot_brand_0".equals(tag)) {
            return new LvItemHotBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lv_item_hot_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_LVITEMSEARCH: {
          if ("layout/lv_item_search_0".equals(tag)) {
            return new LvItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lv_item_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller
    // that this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for both known and unknown layout ids once the tag check passes, because this
    // overload creates no binding for any layout in the table.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, so callers cannot tell them apart from the result.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/lv_item_search_0" gives 2131493197, the same id that
    // INTERNAL_LAYOUT_ID_LOOKUP maps to LAYOUT_LVITEMSEARCH; the ternary below keeps a missing key
    // from unboxing a null Integer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an index without an entry, so any value outside 0 to 7
    // gives null; for example 7 gives "viewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added below, and a new instance of each is
    // created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The androidx base adapters mapper comes first, followed by the mappers of the other modules,
    // in a fixed order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welsalia.advertising.DataBinderMapperImpl());
    result.add(new com.welsalia.base.DataBinderMapperImpl());
    result.add(new com.welsalia.common.DataBinderMapperImpl());
    result.add(new com.welsalia.frame.DataBinderMapperImpl());
    result.add(new com.welsalia.statistics.DataBinderMapperImpl());
    result.add(new com.welsalia.topon.DataBinderMapperImpl());
    result.add(new com.rainy.dialog.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index-to-name table for bindable fields, filled with the consecutive indices 0 to 7 in
   * alphabetical order of the names.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Index 0 is the "_all" entry, which comes ahead of the real field names.
      sKeys.put(0, "_all");
      sKeys.put(1, "application");
      sKeys.put(2, "loadMoreState");
      sKeys.put(3, "onClickBack");
      sKeys.put(4, "onClickJump");
      sKeys.put(5, "page");
      sKeys.put(6, "url");
      sKeys.put(7, "viewModel");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP: each tag string maps to the layout id whose case in
   * getDataBinder expects that same tag.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Each key carries the "_0" suffix that getDataBinder compares against, so the two spellings
      // must stay identical.
      sKeys.put("layout/activity_base_list_with_header_0", 2131492892);
      sKeys.put("layout/fragment_lv_air_0", 2131493025);
      sKeys.put("layout/fragment_lv_calendar_0", 2131493026);
      sKeys.put("layout/fragment_lv_choose_brand_0", 2131493027);
      sKeys.put("layout/fragment_lv_fan_0", 2131493028);
      sKeys.put("layout/fragment_lv_hardware_desc_0", 2131493029);
      sKeys.put("layout/fragment_lv_history_0", 2131493030);
      sKeys.put("layout/fragment_lv_history_list_0", 2131493031);
      sKeys.put("layout/fragment_lv_home_0", 2131493032);
      sKeys.put("layout/fragment_lv_mine_0", 2131493033);
      sKeys.put("layout/fragment_lv_search_0", 2131493034);
      sKeys.put("layout/fragment_lv_tab_home_0", 2131493035);
      sKeys.put("layout/fragment_lv_tv_0", 2131493036);
      sKeys.put("layout/lv_item_brand_0", 2131493194);
      sKeys.put("layout/lv_item_handle_history_0", 2131493195);
      sKeys.put("layout/lv_item_hot_brand_0", 2131493196);
      sKeys.put("layout/lv_item_search_0", 2131493197);
    }
  }
}
