package com.zenvevio.log;

/**
 * Name under which screens write the operation log; everything is in
 * {@link com.zenvevio.common.utils.LogUtils} (its Logger).
 */
public class AppLogger extends com.zenvevio.common.utils.LogUtils {
}
