package com.zenvevio.lib.play.player;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zenvevio.chat.library.event.EventBusHelper;
import com.zenvevio.chat.library.util.LogUtils;
import com.zenvevio.lib.play.model.ActionBean;

import java.io.IOException;

/**
 * 音频播放器
 */

public class AudioPlayer implements AudioManager.OnAudioFocusChangeListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener,Player {

    /**
     * Focus states move between these three values: gained on a grant or gain event, ducked on a
     * can-duck loss, none on any other loss or after abandoning.
     */
    private static final int FOCUS_NONE = 0;     // 无焦点
    private static final int FOCUS_DUCKED = 1;   //
    private static final int FOCUS_GAINED = 2;   //


    /**
     * Wifi lock held while the player streams a data source.
     */
    private final WifiManager.WifiLock wifiLock;

    /**
     * Encapsulates the behaviour of the android media player.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Manager used to determine when audio focus changes occur.
     */
    private final AudioManager audioManager;

    /**
     * Filter for the audio becoming noisy broadcast.
     */
    private final IntentFilter becomingNoisyFilter =
            new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);

    /**
     * The volume we set the media player to when we lose audio focus, but are allowed to reduce
     * the volume instead of stopping playback.
     */
    public final static float DUCK_VOLUME = 0.2f;

    /**
     * The volume we set the media player when we have audio focus.
     */
     public final static float FULL_VOLUME = 1.0f;

    /**
     * The current positio of the track we are playing.
     */
    private volatile int position;

    /**
     * The data source.
     */
    private volatile String dataSource;

    /**
     * Current audio focus state.
     */
    private int audioFocusState = FOCUS_NONE;

    /**
     * Callback implementation for the media player related events.
     */
    private Player.PlayerListener listener;

    /**
     * Assigned nowhere in this class.
     */
    private volatile boolean loading;

    /**
     * Set while a source is loading or when playback should resume once audio focus returns.
     */
    private boolean pendingResume;

    /**
     * The total duration of the player.
     */
    private int duration = 0;

    // 0 初始, 1 闲置, 2 暂停, 3 播放, 6 准备中
    private int playState;

    /**
     * Application context for the player.
     */
    private final Context context;

    /**
     * Initialises and configures the player.
     */
    public AudioPlayer(final Context context) {
        this.context = context;
        //使用系统服务AudioManager音频管理器
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        //使用系统服务WifiManager无线网络管理器
        wifiLock = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE))
                .createWifiLock(WifiManager.WIFI_MODE_FULL, "uAmp_lock");
        //设置初始播放状态
        playState = 0;
    }


    /**
     * Resumes only from pause (state 2) with a live player; in any other state the call does
     * nothing.
     */
    @Override
    public void play() {
        if (playState == 2) {
            if (mediaPlayer != null) {
                mediaPlayer.start();
                playState = 3;
            }
        }
    }

    @Override
    public void stop(boolean notifyListeners) {
        //设置播放器状态为闲置
        playState = 1;
        // Notified before the player is released, so the listener sees idle while the old player
        // still exists.
        if (notifyListeners && listener != null) {
            //通知播放状态更改为闲置
            listener.onStateChanged(playState, 0);
        }
        //更新播放位置
        position = getPosition();
        //abandon the audio focus
        abandonAudioFocus();

        //并释放
        releasePlayer(true);
    }

    @Override
    public int getPlayState() {
        return playState;
    }

    @Override
    public void setPlayState(int playState) {

        this.playState = playState;
    }

    @Override
    public boolean isPlaying() {
        // Counts as playing while a resume is pending, even if the media player is stopped or
        // absent.
        return pendingResume || (mediaPlayer != null && mediaPlayer.isPlaying());
    }

    @Override
    public int getPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : position;
    }

    @Override
    public void setPosition(final int event) {
        this.position = event;
    }

    @Override
    public void updatePosition() {
        if (mediaPlayer != null) {
            position = mediaPlayer.getCurrentPosition();
        }
    }

    /**
     * Load up a new datasource into the player.
     *
     */
    @Override
    public void load(String dataSource) {
        // Gain focus immediately
        pendingResume = true;
        requestAudioFocus();

        // A paused, still existing player is reused; otherwise a fresh source is prepared from
        // scratch.
        if (playState == 2 && mediaPlayer != null) {
            startPlayback();
        } else {
            playState = 1;
            //释放wifiLock
            releasePlayer(false);
            try {
                createPlayer();
                //设置mediaPlayer状态为未准备
                playState = 6;
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(dataSource);
                mediaPlayer.prepareAsync();
                // The lock is taken only after prepareAsync returned, so a failing setDataSource
                // leaves it unheld.
                wifiLock.acquire();
                if (listener != null) {
                    listener.onStateChanged(playState, 0);
                }
            } catch (final IOException ex) {
                if (listener != null) {
                    listener.onError(ex.getMessage());
                }
            }
        }
    }

    @Override
    public void pause() {
        // The player is kept (not forced) so a later load in state 2 can resume it, but the wifi
        // lock and focus are given up.
        if (playState == 3 || playState == 6) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                position = mediaPlayer.getCurrentPosition();
            }
            releasePlayer(false);
            abandonAudioFocus();
        }
        // Set to paused even when the previous state was not playing or preparing, and listeners
        // are always notified.
        playState = 2;
        if (listener != null) {
            listener.onStateChanged(playState, 0);
        }
    }

    @Override
    public void seekTo(int position, boolean isSeekAfterRePause) {
        if (mediaPlayer == null) {
            //MediaPlayer is not initialized and the position is stored to restore later.
            this.position = position;
        } else {
            // State 6 marks a seek in progress; onSeekComplete turns it into 3 once the seek
            // finishes.
            if (mediaPlayer.isPlaying()) {
                playState = 6;
            }
            if(isSeekAfterRePause){
                mediaPlayer.start();
                playState = 6;
            }
            LogUtils.log("voiceTest","state1="+playState);
            mediaPlayer.seekTo(position);
            LogUtils.log("voiceTest","dur="+mediaPlayer.getDuration());
            LogUtils.log("voiceTest","position="+position);
            LogUtils.log("voiceTest","LocalPlay="+mediaPlayer.getCurrentPosition());

            LogUtils.log("voiceTest","state2="+playState);

            if (listener != null) {
            }
        }
    }

    @Override
    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }


    @Override
    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Try and gain audio focus here.
     */
    private void requestAudioFocus() {
        // Skips a second request when focus is already held, so repeated loads make one request.
        if (audioFocusState != FOCUS_GAINED) {
            if (audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                // 获取焦点成功
                audioFocusState = FOCUS_GAINED;
            }
        }
    }

    /**
     * Lose the audio focus.
     */
    private void abandonAudioFocus() {
        if (audioFocusState == FOCUS_GAINED) {
            // The state stays gained if the system refuses the abandon request.
            if (audioManager.abandonAudioFocus(this) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                audioFocusState = FOCUS_NONE;
            }
        }
    }

    /**
     * Start playback once audio focus has been retrieved.
     */
    private void startPlayback() {
        //Media play focus was lost so stop the music.
        if (audioFocusState == FOCUS_NONE) {
            // Without focus the track is paused only if it was actually playing; a preparing
            // source just waits.
            if (playState == 3) {
                pause();
            }
        } else {

            //The audio focus was temporarily lost. Reduce the volume.
            if (audioFocusState == FOCUS_DUCKED) {
                // Reached only with focus ducked or gained, and in practice a player exists on
                // those paths.
                mediaPlayer.setVolume(DUCK_VOLUME, DUCK_VOLUME);
            } else {
                //Audio focus was gained. Set the volume.
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(FULL_VOLUME, FULL_VOLUME);
                }
            }

            if (pendingResume) {
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    // Starts at once when the player sits at the stored position; otherwise it seeks
                    // there, starts and reports state 6, and onSeekComplete moves it on to 3.
                    if (position == mediaPlayer.getCurrentPosition()) {
                        mediaPlayer.start();
                        //保存总播放时间长度
                        duration = mediaPlayer.getDuration();
                        playState = 3;
                ///如果播放进度变了，往前或者后丢了一段
                    } else {
                        mediaPlayer.seekTo(position);
                        mediaPlayer.start();
                        duration = mediaPlayer.getDuration();
                        playState = 6;
                    }
                }
                // Cleared even when nothing was started, so one focus loss triggers at most one
                // resume.
                pendingResume = false;
            }
        }
        if (listener != null) {
            // Duration is 0 until the first real start has recorded it.
            listener.onStateChanged(playState, duration);
        }
    }


    /**
     * Called on audio focus changes.
     */
    @Override
    public void onAudioFocusChange(final int focusChange) {

        // 获得焦点
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            audioFocusState = FOCUS_GAINED;
            // 完全丢失焦点
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS
                || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {

            boolean canDuck = focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK;
            // We only need to pause if we were playing and lost completed focus.
            audioFocusState = canDuck ? FOCUS_DUCKED : FOCUS_NONE;

            // The flag makes playback pause below and resume once focus returns.
            if (playState == 3 && !canDuck) {
                // 设置标志变量, 焦点恢复后继续播放
                pendingResume = true;
            }
        }
        // Applied here rather than through startPlayback, whose state 3 report the listener takes
        // for the start of playback.
        if (mediaPlayer != null && playState == 3) {
            if (audioFocusState == FOCUS_NONE) {
                mediaPlayer.pause();
            } else {
                float volume = audioFocusState == FOCUS_DUCKED ? DUCK_VOLUME : FULL_VOLUME;
                mediaPlayer.setVolume(volume, volume);
                if (pendingResume) {
                    pendingResume = false;
                    mediaPlayer.start();
                }
            }
        }
    }

    /**
     * Handle MediaPlayer seek complete event.
     *
     */
    @Override
    public void onSeekComplete(final MediaPlayer mediaPlayer) {
        position = mediaPlayer.getCurrentPosition();
        LogUtils.log("voiceTest","state3="+playState);
        // The listener sees state 6 and the field becomes 3 right after, so the callback never
        // reports 3 for a seek.
        if (playState == 6) {
            if (listener != null) {
                listener.onStateChanged(playState, 0);
            }
            playState = 3;
        }
    }

    /**
     * Handle MediaPlayer completed event.
     *
     */
    @Override
    public void onCompletion(final MediaPlayer mediaPlayer) {
        if (listener != null) {
            listener.onCompletion(duration);
        }
    }

    /**
     * Handle MediaPlayer prepared event.
     *
     */
    @Override
    public void onPrepared(final MediaPlayer mediaPlayer) {
        //播放视频前检查有没有获得焦点
        startPlayback();
        // Posted on every prepare so subscribers can enable their playback controls.
        ActionBean isPlayingBean = new ActionBean();
        isPlayingBean.enabled = true;
        EventBusHelper.post(isPlayingBean);
    }


    /**
     * Handle MediaPlayer error event.
     *
     */
    @Override
    public boolean onError(final MediaPlayer mediaPlayer, final int what, final int extra) {
        if (listener != null) {
            listener.onError("MediaPlayer error " + what + " (" + extra + ")");
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    /**
     * Create the player, or reset the existing one.
     */
    private void createPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();

            // Listeners and the wake lock are set once, on creation; reset keeps the instance and
            // its listeners.
            mediaPlayer.setWakeMode(context.getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
        } else {
            mediaPlayer.reset();
        }
    }

    /**
     * Frees the resources used by the player and the wifiLock.
     *
     * @param force whether the media player is stopped and released as well.
     */
    private void releasePlayer(final boolean force) {
        // If stop or reset throws, the player is released in the catch and the field is set to
        // null.
        if (force && mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;

            }
        }

        //If we don't have the wifiLock, then that's ok.
        if (wifiLock.isHeld()) {
            wifiLock.release();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        LogUtils.log("adfdfdfdfd","buffering="+percent);
    }

    @Override
    public boolean supportsSeek() {
        return true;
    }

}
