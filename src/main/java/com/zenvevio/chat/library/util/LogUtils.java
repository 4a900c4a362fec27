package com.zenvevio.chat.library.util;

/**
 * Name under which the lesson and chat code logs; everything is in
 * {@link com.zenvevio.common.utils.LogUtils}.
 */
public class LogUtils extends com.zenvevio.common.utils.LogUtils {
}
