package com.zenvevio.lib.signal.bean.music;

/**
 * Posted after this app changed the lesson's score pages, so that the classroom tells the
 * teacher's side to reload them.
 */
public class SendRefreshPPTEvent {
}
