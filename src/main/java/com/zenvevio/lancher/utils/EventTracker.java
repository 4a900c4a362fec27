package com.zenvevio.lancher.utils;

/**
 * Name under which screens record user events; everything is in
 * {@link com.zenvevio.lancher.util.Analytics}.
 */
public class EventTracker extends com.zenvevio.lancher.util.Analytics {
}
