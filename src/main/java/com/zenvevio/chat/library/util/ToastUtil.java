package com.zenvevio.chat.library.util;

/**
 * Name under which screens show toasts; everything is in {@link ToastUtils}.
 */
public class ToastUtil extends ToastUtils {
}
