package com.zenvevio.lib.signal.bean.music;

/**
 * Posted when the lesson's score pages changed (the server's "refresh ppt list", or an upload
 * here): the screens showing the pages reload them.
 */
public class RefreshPPTEvent {
}
