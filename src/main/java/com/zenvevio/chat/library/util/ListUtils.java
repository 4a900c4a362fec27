package com.zenvevio.chat.library.util;

/**
 * Name under which the replay code checks its lists; everything is in {@link CollectionUtils}.
 */
public class ListUtils extends CollectionUtils {
}
