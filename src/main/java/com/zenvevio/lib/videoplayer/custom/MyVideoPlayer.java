/*
 * Plays a list of media paths back to back as one recording. play resets to the first path, and
 * open builds a fresh IjkMediaPlayer for the current index; its completion listener advances the
 * index and reopens until the last path ends. The TextureView's surface may arrive before or after
 * the player is built, so both sides attach it. Every state change goes through setState, which
 * pushes it to the attached controller, and pause, resume and seekTo act only in the states that
 * allow them.
 */
package com.zenvevio.lib.videoplayer.custom;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Plays a lesson recorded in segments, one file after another, on ijkplayer, with a
 * {@link MyVideoPlayerController} drawn over the picture.
 */
public class MyVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    /**
     * State codes passed to the controller through setState; STATE_IDLE is both the start state
     * and the state after stop.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_COMPLETED = 4;
    public static final int STATE_ERROR = 5;

    private final TextureView textureView;
    private Surface surface;
    private IjkMediaPlayer mediaPlayer;
    private MyVideoPlayerController controller;
    private List<String> paths = new ArrayList<>();
    /**
     * Index into paths of the segment being played; positions and durations the player reports are
     * within this segment only.
     */
    private int segment;
    private int state = STATE_IDLE;

    public MyVideoPlayer(Context context) {
        this(context, null);
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Opaque black shows behind the texture before the first frame and between segments.
        setBackgroundColor(0xFF000000);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setVideoPath(List<String> paths) {
        // The list is copied, so later changes to the caller's list don't reach playback; a
        // segment already playing keeps going until play is called.
        this.paths = new ArrayList<>(paths);
        segment = 0;
    }

    public void setController(MyVideoPlayerController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        controller.setPlayer(this);
        // Added after the TextureView, so the controls draw over the picture; setPlayer links the
        // controller back so its buttons can drive this player.
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Starts the first segment. */
    public void play() {
        segment = 0;
        open();
    }

    private void open() {
        // Releasing first keeps at most one IjkMediaPlayer alive; when segment is past the end, as
        // with an empty list, open returns with the state unchanged.
        release();
        if (segment >= paths.size()) {
            return;
        }
        mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                setState(STATE_PLAYING);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // With three paths, finishing segment 1 opens segment 2, and finishing segment 2
                // reports STATE_COMPLETED.
                if (segment + 1 < paths.size()) {
                    segment++;
                    open();
                } else {
                    setState(STATE_COMPLETED);
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setState(STATE_ERROR);
                // Returning true reports the error as handled.
                return true;
            }
        });
        // If the texture isn't ready yet, onSurfaceTextureAvailable attaches the surface later.
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        try {
            mediaPlayer.setDataSource(paths.get(segment));
            // The state becomes PREPARING before prepareAsync, so a play click arriving before
            // onPrepared is ignored by the controller.
            setState(STATE_PREPARING);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // A bad path or a rejected source ends in STATE_ERROR instead of throwing to the
            // caller.
            setState(STATE_ERROR);
        }
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            mediaPlayer.pause();
            setState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (state == STATE_PAUSED) {
            mediaPlayer.start();
            setState(STATE_PLAYING);
        }
    }

    public void stop() {
        release();
        setState(STATE_IDLE);
    }

    public void seekTo(long position) {
        // The position is in milliseconds within the current segment, as the seek bar uses it;
        // other states ignore the call.
        if (state == STATE_PLAYING || state == STATE_PAUSED) {
            mediaPlayer.seekTo(position);
        }
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public int getState() {
        return state;
    }

    /** The segment being played, from 0. */
    public int getSegment() {
        return segment;
    }

    public int getSegmentCount() {
        return paths.size();
    }

    public long getCurrentPosition() {
        // Returns 0 whenever no prepared player can answer, so the controller can show 00:00
        // without checks.
        return mediaPlayer == null || state == STATE_IDLE || state == STATE_ERROR ? 0 : mediaPlayer.getCurrentPosition();
    }

    public long getDuration() {
        // Also 0 while preparing, when the length isn't known yet.
        return mediaPlayer == null || state == STATE_IDLE || state == STATE_PREPARING || state == STATE_ERROR
                ? 0 : mediaPlayer.getDuration();
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Clearing the field makes the position and duration getters fall back to 0.
            mediaPlayer = null;
        }
    }

    private void setState(int state) {
        this.state = state;
        if (controller != null) {
            controller.onStateChanged(state);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // Returning true lets the TextureView release the texture itself; the next available
        // texture creates a new Surface.
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
