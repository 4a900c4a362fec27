package com.zenvevio.lib_audioplayer.playback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

/**************************************
 * 【所属模块】：audioplayer
 * 【功能说明】：本地音频播放
 **************************************/
public final class LocalPlayback
        implements AudioManager.OnAudioFocusChangeListener, Playback,
        IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnTimedTextListener {
    /**
     * AudioFocus is a constant representing the state of audio focus lost.
     */
    private static final int AUDIO_NO_FOCUS_NO_DUCK = 0;
    /**
     * AudioFocus is a constant representing the state of audio focus lost, but
     * we can play at a reduced volume (also called "ducking").
     */
    private static final int AUDIO_NO_FOCUS_CAN_DUCK = 1;
    /**
     * AudioFocus is a constant representing the state of audio focus gained.
     */
    private static final int AUDIO_FOCUSED = 2;

    private static final String TAG = "LocalPlayback";
    /**
     * MediaPLayer streams AudioStream, we define the multiplication of volume
     * value when we should lower the volume(also called "ducking").
     */
    public static final float VOLUME_DUCK = 0.2f;
    public static final float VOLUME_NORMAL = 1.0f;
    /**
     * Starts without focus; play requests it before starting the player.
     */
    private int audioFocus = AUDIO_NO_FOCUS_NO_DUCK;
    private final Context appContext;
    private final AudioManager audioManager;
    private IjkMediaPlayer mediaPlayer;
    private Playback.Callback2 callback;
    private final IntentFilter audioNoisyIntentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    private final WifiManager.WifiLock wifiLock;
    private boolean playOnFocus;
    private boolean receiverRegistered;
    /**
     * Volatile because player callbacks may run on another thread. Holds the last known position
     * in milliseconds when no player exists.
     */
    private volatile long currentPosition;
    private int state;
    private String source;
    private long duration = 0;

    public LocalPlayback(Context context) {
        this.appContext = context.getApplicationContext();
        this.audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        this.wifiLock = ((WifiManager) appContext.getSystemService(Context.WIFI_SERVICE))
                .createWifiLock(WifiManager.WIFI_MODE_FULL, "uAmp_lock");
        state = PlaybackStateCompat.STATE_NONE;
        // Native libraries must be loaded before any IjkMediaPlayer is created.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
    }

    @Override
    public void resume() {
        Log.d("LocalPlayback", "start");
        if (state == PlaybackStateCompat.STATE_PAUSED && mediaPlayer != null) {
            mediaPlayer.start();
            state = PlaybackStateCompat.STATE_PLAYING;
        }
    }

    @Override
    public void stop(boolean notifyListeners) {
        Log.d("LocalPlayback", "stop");
        // State and notification happen before the player is released, so listeners get position 0
        // with the stopped state.
        state = PlaybackStateCompat.STATE_STOPPED;
        if (notifyListeners && callback != null) {
            callback.onPlaybackStatusChanged(state, 0L);
        }
        // Read before release, while the player still exists, so the position outlives it.
        currentPosition = getCurrentPosition();
        giveUpAudioFocus();
        releaseResources(true);
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public boolean isPlaying() {
        // Counts as playing while waiting for focus, even before the player has started.
        return playOnFocus || mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public long getCurrentPosition() {
        // Falls back to the saved position once the player is released.
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : currentPosition;
    }

    @Override
    public void updatePosition() {
        if (mediaPlayer != null) {
            currentPosition = mediaPlayer.getCurrentPosition();
        }
    }

    @Override
    public void play(String source) {
        Log.i("LocalPlayback", "play, source = " + source);

        // Makes configMediaPlayerState start playback once preparation or focus arrives.
        playOnFocus = true;
        tryToGetAudioFocus();
        // A paused player resumes without reloading, even if the given source differs.
        if (state == PlaybackStateCompat.STATE_PAUSED && mediaPlayer != null) {
            configMediaPlayerState();
        } else {
            // Any other state reloads the source: the old player is reset and reused, or created.
            state = PlaybackStateCompat.STATE_STOPPED;
            // release everything except the MediaPlayer
            releaseResources(false);

            try {
                createMediaPlayerIfNeeded();

                // Stays buffering until onPrepared calls configMediaPlayerState.
                state = PlaybackStateCompat.STATE_BUFFERING;
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(source);
                Log.d(TAG, "setDataSource");
                // Starts preparing the MediaPlayer in the background. Returns
                // immediately.
                mediaPlayer.prepareAsync();
                // acquire the wifi lock
                wifiLock.acquire();
            } catch (Exception e) {
                Log.e(TAG, "excepiton : " + e.getMessage());
                if (callback != null) {
                    callback.onError(e.getMessage());
                }
            }
        } // end of if.. else..

    }

    @Override
    public void pause() {
        // Only playing or buffering players release Wi-Fi and focus, but the state becomes paused
        // and is reported in every case.
        if (state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING) {
            // Pause media player.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                // Saved so configMediaPlayerState can seek back if the player drifted.
                currentPosition = mediaPlayer.getCurrentPosition();
            }
            // while paused, retain the MediaPlayer but give up audio focus
            releaseResources(false);
            giveUpAudioFocus();
        }
        state = PlaybackStateCompat.STATE_PAUSED;
        if (callback != null) {
            callback.onPlaybackStatusChanged(state, 0);
        }
    }

    @Override
    public void seekTo(int i, boolean isStart) {
        if (mediaPlayer == null) {
            // If we do not have a current media player, simply
            // update the current position
            currentPosition = i;
        } else {
            // Buffering makes onSeekComplete report the state and start playback.
            if (mediaPlayer.isPlaying()) {
                state = PlaybackStateCompat.STATE_BUFFERING;
            }
            if (isStart) {
                // Starts before the seek; onSeekComplete then marks playing.
                mediaPlayer.start();
                state = PlaybackStateCompat.STATE_BUFFERING;
            }
            mediaPlayer.seekTo(i);
        }
    }

    @Override
    public void setCallback(Playback.Callback2 callback) {
        this.callback = callback;
    }

    @Override
    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public String getSource() {
        return source;
    }

    private void tryToGetAudioFocus() {
        Log.d(TAG, "tryToGetAudioFocus");
        // Skips the request when focus is already held; a refused request leaves the old value.
        if (audioFocus != AUDIO_FOCUSED) {
            int result = audioManager.requestAudioFocus(this,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                audioFocus = AUDIO_FOCUSED;
            }
        }
    }

    private void giveUpAudioFocus() {
        Log.d(TAG, "giveUpAudioFocus");
            if (audioFocus == AUDIO_FOCUSED) {
                if (audioManager.abandonAudioFocus(this) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    audioFocus = AUDIO_NO_FOCUS_NO_DUCK;
                }
            }
    }


    private void configMediaPlayerState() {
        Log.d(TAG, "configMediaPlayerState");
        // Without focus a playing track is paused, which also reports the state.
        if (audioFocus == AUDIO_NO_FOCUS_NO_DUCK) {
            // we have no focus (longer). right now this means "pause" to stop
            // current playing.
            // audio focus===0, 时候，state===3
            if (state == PlaybackStateCompat.STATE_PLAYING) {
                pause();
            }
        } else {
            // we have full or limited focus
            if (audioFocus == AUDIO_NO_FOCUS_CAN_DUCK) {// 瞬时失去焦点
                // Reached only with duck focus, which onAudioFocusChange sets after focus was
                // held, so the player is expected to exist here.
                mediaPlayer.setVolume(VOLUME_DUCK, VOLUME_DUCK);// 低音量
            } else { // HAVE AUDIO_FOCUSED
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(VOLUME_NORMAL, VOLUME_NORMAL);
                }
            }

            if (playOnFocus) {// 这里通过变量的控制，保证了之前的播放暂停状态
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    // Starts at once when the player is already at the saved position; otherwise
                    // seek first.
                    if (currentPosition == mediaPlayer.getCurrentPosition()) {
                        mediaPlayer.start();
                        duration = mediaPlayer.getDuration();
                        Log.d(TAG, "duration = " + duration);
                        state = PlaybackStateCompat.STATE_PLAYING;
                    } else {
                        // seek to the saved position first; playback starts in onSeekComplete
                        mediaPlayer.seekTo(currentPosition);
                        state = PlaybackStateCompat.STATE_BUFFERING;
                    }
                } // end of if
                // Cleared once handled so later focus changes do not restart a track the user
                // paused.
                playOnFocus = false;
            } // end of if
        } // end of if .. else

        if (callback != null) {
            callback.onPlaybackStatusChanged(state, duration);
        }
    }


    /**
     * Releases resources used for playback: the Wifi lock and possibly
     * the MediaPlayer.
     *
     * @param releaseMediaPlayer Indicates whether the Media Player should also be released or
     *                           not
     */
    private void releaseResources(boolean releaseMediaPlayer) {
        if (releaseMediaPlayer) {
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                } catch (Exception e) {
                    // On failure the player is still reset, released and cleared.
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        }

        // we can also release the Wifi lock, if we're holding it
        if (wifiLock.isHeld()) {
            wifiLock.release();
        }
    }

    private void registerAudioNoisyReceiver() {
        if (!receiverRegistered) {
            appContext.registerReceiver(audioNoisyReceiver,
                    audioNoisyIntentFilter);
            receiverRegistered = true;
        }
    }

    private void unregisterAudioNoisyReceiver() {
        if (receiverRegistered) {
            appContext.unregisterReceiver(audioNoisyReceiver);
            receiverRegistered = false;
        }
    }

    private final BroadcastReceiver audioNoisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                Log.d(TAG, "Headphones disconnected.");
            }
        }
    };

    /**
     * Creates the media player, or resets it if it already exists.
     */
    private void createMediaPlayerIfNeeded() {
        if (mediaPlayer == null) {
            mediaPlayer = new IjkMediaPlayer();
            Log.d("LocalPlayback", "createMediaPlayerIfNeeded, create IjkMediaPlayer");
            // Make sure the media player will acquire a wake-lock while
            // playing. If we don't do that, the CPU might go to sleep while the
            // song is playing, causing playback to stop.
            mediaPlayer.setWakeMode(appContext.getApplicationContext(),
                    PowerManager.PARTIAL_WAKE_LOCK);

            // we want the media player to notify us when it's ready preparing,
            // and when it's done playing:
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnTimedTextListener(this);// 字幕文件
            //Ijk option 这里可以定制化ijk的功能,
            mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                    "mediacodec", 1);
            mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                    "max-buffer-size", 100 * 1024);
        } else {
            // An existing player is reset so play can set a new data source.
            mediaPlayer.reset();
        }
    }

    /**
     * Called when media is ready to be played and indicates the app can start. （Called when media is ready
     * to be played and indicates the app can starts playing）
     */
    @Override
    public void onPrepared(IMediaPlayer mediaPlayer) {
        // The media player is done preparing. That means we can start playing
        // if we have audio focus.
        duration = mediaPlayer.getDuration();
        Log.d(TAG, "onPrepared, duration =" + duration);
        if (callback != null) {
            callback.onPrepared(duration);
        }
        // Playback starts only through here, after focus is checked.
        configMediaPlayerState();
    }

    /**
     * Called when the end of a media source has been reached during playback
     */

    @Override
    public void onCompletion(IMediaPlayer mediaPlayer) {
        Log.d(TAG, "onCompletion");
        if (callback != null) {
            callback.onCompletion(duration);
        }
    }

    /**
     * Called to report buffering events for a data source; this is called
     * regardless of whether the media source is local or remote.
     */
    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int i) {
        Log.d(TAG, "onBufferingUpdate, i = " + i);
    }

    /**
     * Called to indicate the completion of a seek operation.
     */
    @Override
    public void onSeekComplete(IMediaPlayer mediaPlayer) {
        Log.d(TAG, "onSeekComplete");
        currentPosition = mediaPlayer.getCurrentPosition();
        // Only seeks started for playback resume it; plain seeks leave the state unchanged.
        if (state == PlaybackStateCompat.STATE_BUFFERING) {
            mediaPlayer.start();
            state = PlaybackStateCompat.STATE_PLAYING;
            if (callback != null) {
                callback.onPlaybackStatusChanged(state, 0);

            }
        }
    }

    /**
     * Called to indicate an error during playback.
     */
    @Override
    public boolean onError(IMediaPlayer mediaPlayer, int arg1, int arg2) {
        Log.e(TAG, "onError,what = " + arg1 + " , extra = " + arg2);
        if (callback != null) {
            callback.onError("MediaPlayer error " + arg1 + " (" + arg2 + ")");
        }
        // Returning true marks the error handled, so the player does not also raise completion.
        return true;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Called by system when audio focus has been acquired or lost.
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            audioFocus = AUDIO_FOCUSED;
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS
                || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            boolean canDuck = focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK;
            audioFocus = canDuck ? AUDIO_NO_FOCUS_CAN_DUCK
                    : AUDIO_NO_FOCUS_NO_DUCK;

            // Only a full or transient loss without ducking schedules a restart when focus
            // returns.
            if (state == PlaybackStateCompat.STATE_PLAYING && !canDuck) {
                playOnFocus = true;// this keeps the state -- we will start
                // playback once the focus is gained back.
            }
        }
        configMediaPlayerState();
    }



    @Override
    public void onTimedText(IMediaPlayer mp, IjkTimedText text) {
        Log.d(TAG, "onTimedText : " + (text == null ? "" : text.getText()));
    }

    @Override
    public boolean isLocal() {
        return true;
    }

}
