/*
 * Connects the JiaoZi video player to ijkplayer. prepare() builds a new player from jzDataSource,
 * registers this object for its events and starts loading in the background, and the control
 * methods forward to that player. Each event is posted to the main-thread handler and delivered to
 * whichever Jzvd is current when it runs. If no Jzvd is current then, the event is dropped.
 */
package com.zenvevio.lancher.widgets;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Plays the JiaoZi player's source through ijkplayer and reports back to the player on screen on
 * the main thread.
 */
public class VideoMediaInterface extends JZMediaInterface implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Null until the first prepare() and replaced by each later one. start, pause, isPlaying,
     * setSurface, setVolume and setSpeed use it without a null check, so they must come after
     * prepare().
     */
    private IjkMediaPlayer mediaPlayer;

    @Override
    public void prepare() {
        try {
            mediaPlayer = new IjkMediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(jzDataSource.looping);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setDataSource(jzDataSource.getCurrentUrl().toString());
            // Loading runs in the background; onPrepared starts playback when it ends.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A setup failure is only printed here and is not reported to the player on screen.
            e.printStackTrace();
        }
    }

    @Override
    public void start() {
        mediaPlayer.start();
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        try {
            // A seek in a state the player rejects throws IllegalStateException, which is printed
            // and ignored.
            mediaPlayer.seekTo(time);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public long getCurrentPosition() {
        // Returns 0 before the first prepare() instead of failing; getDuration does the same.
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setSpeed(float speed) {
        // Changes only the speed and carries over the other settings of the current playback
        // params.
        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
    }

    /**
     * Runs the callback later on the main thread against the Jzvd current at that moment, not the
     * one current when the event arrived.
     */
    private static void onCurrent(final Callback callback) {
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                Jzvd current = JzvdMgr.getCurrentJzvd();
                if (current != null) {
                    callback.on(current);
                }
            }
        });
    }

    private interface Callback {
        void on(Jzvd jzvd);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback begins as soon as loading ends, before the view hears of it.
        mp.start();
        onCurrent(new Callback() {
            @Override
            public void on(Jzvd jzvd) {
                jzvd.onPrepared();
            }
        });
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        onCurrent(new Callback() {
            @Override
            public void on(Jzvd jzvd) {
                jzvd.onAutoCompletion();
            }
        });
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, final int percent) {
        onCurrent(new Callback() {
            @Override
            public void on(Jzvd jzvd) {
                // percent is final so the posted callback can use it after this method returns.
                jzvd.setBufferProgress(percent);
            }
        });
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        onCurrent(new Callback() {
            @Override
            public void on(Jzvd jzvd) {
                jzvd.onSeekComplete();
            }
        });
    }

    @Override
    public boolean onError(MediaPlayer mp, final int what, final int extra) {
        onCurrent(new Callback() {
            @Override
            public void on(Jzvd jzvd) {
                jzvd.onError(what, extra);
            }
        });
        // Returning true marks the error as handled, so the completion listener is not called as
        // well.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, final int what, final int extra) {
        onCurrent(new Callback() {
            @Override
            public void on(Jzvd jzvd) {
                jzvd.onInfo(what, extra);
            }
        });
        // Returning false reports the info event as not handled.
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // The size is stored on the shared manager right away, ahead of the posted callback, so
        // the view can read it when it resizes.
        JZMediaManager.instance().currentVideoWidth = width;
        JZMediaManager.instance().currentVideoHeight = height;
        onCurrent(new Callback() {
            @Override
            public void on(Jzvd jzvd) {
                jzvd.onVideoSizeChanged();
            }
        });
    }
}
