package com.zenvevio.common.utils;

/**
 * Name under which some screens post events; everything is in {@link EventBusUtils}.
 */
public class EventBusUtil extends EventBusUtils {
}
