package com.zenvevio.common.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Base of the other version's beans and list items. As a list item its type is the hash of its
 * class name, the key ZmQuickAdapter.addHolder registers its holder under.
 */
public class BaseModel implements Serializable, MultiItemEntity {

    @Override
    public int getItemType() {
        // Every instance of one class has the same type; different class names give different
        // types unless their hashes collide.
        return getClass().getName().hashCode();
    }
}
