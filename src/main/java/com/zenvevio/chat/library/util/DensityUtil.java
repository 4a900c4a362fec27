package com.zenvevio.chat.library.util;

/**
 * Name under which some screens convert sizes; everything is in {@link DensityUtils}.
 */
public class DensityUtil extends DensityUtils {
}
