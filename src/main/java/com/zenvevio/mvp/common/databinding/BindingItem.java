package com.zenvevio.mvp.common.databinding;

/**
 * An item shown through a data-binding layout.
 */
public interface BindingItem extends AdapterItem {
}
