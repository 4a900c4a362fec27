package com.zenvevio.lib.signal.bean.music;

/**
 * The student changed the lesson's score pictures: the teacher is told to reload them.
 */
public class SendRefreshPPTEvent {
}
