package com.zenvevio.lib.whiteboard.brush;

import android.graphics.Path;

import java.io.Serializable;

/**
 * The path of a stroke, kept with the shape that drew it.
 */
public class SerializablePath extends Path implements Serializable {
}
