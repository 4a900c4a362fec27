package com.zenvevio.chat.library.event;

/**
 * Name under which the lesson screens reach the event bus; everything is in
 * {@link com.zenvevio.common.utils.EventBusUtils}.
 */
public class EventBusHelper extends com.zenvevio.common.utils.EventBusUtils {
}
