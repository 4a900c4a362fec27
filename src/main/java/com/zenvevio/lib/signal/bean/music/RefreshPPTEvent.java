package com.zenvevio.lib.signal.bean.music;

/**
 * The lesson's score pictures changed: lists of them reload.
 */
public class RefreshPPTEvent {
}
