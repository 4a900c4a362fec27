// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base): an item that
// carries its own view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
