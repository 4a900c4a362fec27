/*
 * Integer codes for SparringPlayer's state field, which starts at IDLE and returns to it on
 * release.
 */
package com.zenvevio.lancher.modules.sparring;

public class PlayerStates {
    public static final int IDLE = 1201;
    public static final int PLAYING = 1202;
    public static final int PAUSED = 1203;
    public static final int STOPPED = 1204;

}
