package com.zenvevio.lib.signal.bean.whiteboard;

/**
 * Tells that a touch on the board should close the open tool menus.
 */
public class HideSubToolEvent {
}
