package com.zenvevio.lib.signal.bean.event;

/**
 * Posted when songs were added to a lesson, so the screens showing its pictures reload them.
 */
public class BookUploadedSignal {
}
