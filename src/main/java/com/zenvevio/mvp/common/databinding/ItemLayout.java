package com.zenvevio.mvp.common.databinding;

/**
 * An item that names its layout.
 */
public interface ItemLayout extends AdapterItem {
}
