/*
 * Turns layout resource ids into binding objects for four search layouts and hands other lookups
 * to the base adapters mapper. A layout id is first translated through LAYOUT_ID_MAP into a local
 * code from 1 to 4. The switch on that code then checks the root view's tag against the tag
 * expected for that layout and builds the matching binding. getLayoutId runs the reverse path from
 * tag to layout id. All tables are static and filled once when the class loads.
 */
package com.cyvozo.core;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.cyvozo.core.databinding.KeySearchBinding;
import com.cyvozo.core.databinding.KeySearchTrackBinding;
import com.cyvozo.core.databinding.TagSearchItemBinding;
import com.cyvozo.core.databinding.TagSearchPanelBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 so that 0, which SparseIntArray.get returns for an absent key, can
   * stand for an unknown layout.
   */
  private static final int LAYOUT_ITEM_KEY_SEARCH = 1;

  private static final int LAYOUT_ITEM_KEY_SEARCH_TRACK = 2;

  private static final int LAYOUT_ITEM_TAG_SEARCH = 3;

  private static final int LAYOUT_TAG_SEARCH_PANEL = 4;

  private static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(4);

  static {
    LAYOUT_ID_MAP.put(R.layout.__base_item_key_search, LAYOUT_ITEM_KEY_SEARCH);
    LAYOUT_ID_MAP.put(R.layout.__base_item_key_search_track, LAYOUT_ITEM_KEY_SEARCH_TRACK);
    LAYOUT_ID_MAP.put(R.layout.__base_item_tag_search, LAYOUT_ITEM_TAG_SEARCH);
    LAYOUT_ID_MAP.put(R.layout.__base_tag_search_panel, LAYOUT_TAG_SEARCH_PANEL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id that was never put into the map comes back as 0, skips the switch and ends in
    // the null return.
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is compared with one fixed string per layout, so a view inflated from a different
      // layout is rejected with an exception instead of being bound to the wrong class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEM_KEY_SEARCH: {
          // For example, a view from __base_item_key_search must carry the tag
          // layout/__base_item_key_search_0, and any other tag throws.
          if("layout/__base_item_key_search_0".equals(tag)) {
            return new KeySearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for __base_item_key_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_KEY_SEARCH_TRACK: {
          if("layout/__base_item_key_search_track_0".equals(tag)) {
            return new KeySearchTrackBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for __base_item_key_search_track is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_TAG_SEARCH: {
          if("layout/__base_item_tag_search_0".equals(tag)) {
            return new TagSearchItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for __base_item_tag_search is invalid. Received: " + tag);
        }
        case  LAYOUT_TAG_SEARCH_PANEL: {
          if("layout/__base_tag_search_panel_0".equals(tag)) {
            return new TagSearchPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for __base_tag_search_panel is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // no layout here binds to multiple views
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // Unknown tags give 0, the same no-layout value that LAYOUT_ID_MAP uses.
    Integer tmpVal = LayoutTagMap.TAG_TO_LAYOUT.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so SparseArray.get returns null for every other id.
    String tmpVal = IdNameMap.ID_TO_NAME.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Naming the base adapters mapper lets that library mapper answer lookups this class returns
    // null or 0 for.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class LayoutTagMap {
    /**
     * Keys must match the tag strings tested in getDataBinder, so both tables have to change
     * together when a layout is added.
     */
    static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<String, Integer>(4);

    static {
      TAG_TO_LAYOUT.put("layout/__base_item_key_search_0", R.layout.__base_item_key_search);
      TAG_TO_LAYOUT.put("layout/__base_item_key_search_track_0", R.layout.__base_item_key_search_track);
      TAG_TO_LAYOUT.put("layout/__base_item_tag_search_0", R.layout.__base_item_tag_search);
      TAG_TO_LAYOUT.put("layout/__base_tag_search_panel_0", R.layout.__base_tag_search_panel);
    }
  }

  private static class IdNameMap {
    static final SparseArray<String> ID_TO_NAME = new SparseArray<String>(2);

    static {
      ID_TO_NAME.put(0, "_all");
    }
  }
}
