/*
 * Wraps one IjkMediaPlayer for streamed playback, forwarding its events to a PlayerCallback and
 * tracking a PlayerStates code. play either resumes a paused player or builds the player, attaches
 * listeners and prepares asynchronously, while a Timer polls the position each second. Completion,
 * errors, stop and release all end in release, which drops the player and returns state to IDLE so
 * the next play starts fresh. setListener belongs before play, because ProgressTask keeps the
 * listener it was given when play ran.
 */
package com.zenvevio.lancher.modules.sparring;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class SparringPlayer {
    /**
     * Null whenever nothing is loaded; getDuration and getCurrentPosition then return 0.
     */
    private IjkMediaPlayer       player;
    private PlayerCallback       listener;
    private Timer                timer;
    private int                  state = PlayerStates.IDLE;

    private SparringPlayer() {
    }

    public static SparringPlayer create() {
        return new SparringPlayer();
    }


    /**
     * Runs on the Timer's thread and posts each callback to the main looper. Each tick compares
     * the position with the previous tick: a change reports onProgress, no change while state is
     * PLAYING reports onStalled. Since state turns PLAYING as soon as preparation starts and
     * lastPosition starts at 0, ticks before the position moves report stalls.
     */
    private static class ProgressTask extends TimerTask {
        private long          lastPosition;
        private Handler       handler = new Handler(Looper.getMainLooper());
        private SparringPlayer player;
        private PlayerCallback listener;

        public ProgressTask(SparringPlayer player, PlayerCallback listener) {
            this.player = player;
            this.listener = listener;
        }

        @Override
        public void run() {
            long currentPosition = player.getCurrentPosition();
            if (currentPosition != lastPosition) {
                if (listener != null) {
                    handler.post(() -> {
                        listener.onProgress(currentPosition);
                    });
                }
            } else {
                if (player.getState() == PlayerStates.PLAYING) {
                    if (listener != null) {
                        handler.post(() -> {
                            listener.onStalled();
                        });
                    }
                }
            }
            lastPosition = currentPosition;
        }
    }

    /**
     * Creates the player only when none exists, then applies full volume on both channels, the
     * music stream and no looping.
     */
    private void configurePlayer() {
        if (player == null) {
            player = new IjkMediaPlayer();
        }
        player.setVolume(1f, 1f);
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setLooping(false);
    }

    public void play(String songUrl) {
        if (TextUtils.isEmpty(songUrl)) {
            return;
        }
        if (player == null) {
            configurePlayer();
        }
        // Only a PAUSED state resumes the current source; every other state goes down the path
        // that sets a new source.
        if (state == PlayerStates.PAUSED) {
            player.start();
            state = PlayerStates.PLAYING;
            if (listener != null) {
                listener.onPlaybackStart();
            }
        } else {

            try {
                player.setDataSource(songUrl);
                player.setOnCompletionListener(mp -> {
                    if (listener != null) {
                        listener.onCompletion();
                    }
                    release();
                });
                // Playback actually begins here once preparation completes, and the callback
                // receives the player's duration.
                player.setOnPreparedListener((mp) -> {
                    player.start();
                    if (listener != null) {
                        listener.onPrepared(mp.getDuration());
                    }
                });
                player.setOnBufferingUpdateListener((mp, percent) -> {
                    if (listener != null) {
                        listener.onBufferingUpdate(percent);
                    }
                });

                player.setOnErrorListener((mp, what, extra) -> {
                    // An error releases the player, so the next play builds a new one and sets the
                    // source again.
                    boolean handled = listener != null && listener.onError(what, extra);
                    release();
                    return handled;
                });

                // state and onPlaybackStart are set right after prepareAsync returns, before
                // onPrepared has run.
                player.prepareAsync();
                state = PlayerStates.PLAYING;
                if (listener != null) {
                    listener.onPlaybackStart();
                }
                // Ticks start immediately and repeat every 1000 ms until release cancels the
                // timer.
                timer = new Timer();
                timer.schedule(new ProgressTask(this, listener), 0, 1000);
            } catch (Exception e) {

            }
        }
    }

    public int getState() {
        return state;
    }

    public void setListener(PlayerCallback listener) {
        this.listener = listener;
    }

    /**
     * Acts only while the player is playing; otherwise nothing changes.
     */
    public void pause() {

        if (player != null && player.isPlaying()) {
            player.pause();
            if (listener != null) {
                listener.onPause();
                state = PlayerStates.PAUSED;
            }
        }
    }

    public void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
            if (listener != null) {
                listener.onStop();
                state = PlayerStates.STOPPED;
            }
        }
        release();
    }

    /**
     * Stops, resets and releases the native player in that order, then nulls it so play will
     * create a new one, and cancels the progress timer.
     */
    public void release() {
        if (player != null) {
            player.stop();
            player.reset();
            player.release();
            player = null;
            state = PlayerStates.IDLE;
        }

        if (timer != null) {
            timer.cancel();
        }
    }

    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    public void seekTo(long pos) {
        if (player != null) {
            player.seekTo(pos);
        }
    }

    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }
}
