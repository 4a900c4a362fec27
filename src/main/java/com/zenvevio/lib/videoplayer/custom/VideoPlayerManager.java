/*
 * Keeps a single shared holder, created on the first getInstance, through which the host's
 * lifecycle forwards pause, resume and stop to the MyVideoPlayer registered last.
 */
package com.zenvevio.lib.videoplayer.custom;

/**
 * Holds the one player on screen, so the host's lifecycle can pause, resume and stop it.
 */
public class VideoPlayerManager {

    private static VideoPlayerManager instance;
    private MyVideoPlayer player;

    private VideoPlayerManager() {
    }

    /**
     * Synchronized, so concurrent first calls still build one instance.
     */
    public static synchronized VideoPlayerManager getInstance() {
        if (instance == null) {
            instance = new VideoPlayerManager();
        }
        return instance;
    }

    public void setPlayer(MyVideoPlayer player) {
        // Registering a different player stops the old one; registering the same player again
        // leaves it playing.
        if (this.player != null && this.player != player) {
            this.player.stop();
        }
        this.player = player;
    }

    public void resume() {
        if (player != null) {
            player.resume();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
            // Cleared after stopping, so later lifecycle calls do nothing until setPlayer runs
            // again.
            player = null;
        }
    }
}
