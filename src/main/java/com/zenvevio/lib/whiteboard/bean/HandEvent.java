/*
 * Declares an empty public class with no fields or methods.
 */
package com.zenvevio.lib.whiteboard.bean;

public class HandEvent {
}
