// Stand-in for ijkplayer (not served; a native player): plays through android.media.MediaPlayer,
// whose methods and listeners have the names the callers use.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;

public class IjkMediaPlayer extends MediaPlayer {

    public void seekTo(long msec) {
        seekTo((int) msec);
    }
}
