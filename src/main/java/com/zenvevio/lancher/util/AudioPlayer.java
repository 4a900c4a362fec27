/*
 * Streams audio from a URL through a MediaPlayer and mirrors playback progress onto a SeekBar. A
 * one-second Timer runs progressTask on a background thread, which posts to progressHandler so
 * that the SeekBar is updated on the handler's thread. Loading happens only in prepareAndSeek,
 * which restart, rewindToStart and resumeFromSavedPosition reach; it resets the player, prepares
 * the URL synchronously and replaces the timer. stopAndSave and resumeFromSavedPosition share
 * pausedPosition, while togglePause relies on the paused flag.
 */
package com.zenvevio.lancher.util;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.SeekBar;

import java.util.Timer;
import java.util.TimerTask;

public class AudioPlayer implements MediaPlayer.OnBufferingUpdateListener
        , MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    public MediaPlayer player;
    private String url;
    private SeekBar seekBar;
    /**
     * The timer runs until stop() cancels it; preparing playback again starts a new one.
     */
    private Timer timer = new Timer();
    private boolean paused;
    private int pausedPosition;

    /**
     * No data source is set here, so the player stays idle until a method that calls
     * prepareAndSeek runs; any error while configuring the player is only logged.
     */
    public AudioPlayer(String url, SeekBar seekBar) {
        this.seekBar = seekBar;
        this.url = url;
        try {
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnBufferingUpdateListener(this);
            player.setOnPreparedListener(this);
        } catch (Exception e) {
            Log.e("mediaPlayer", "error", e);
        }
        timer.schedule(progressTask, 0, 1000);   // 更新播放进度
    }
    /**
     * The position is saved only while playing, so calling this on a paused player leaves
     * pausedPosition unchanged.
     */
    public void stopAndSave() {
        if(player.isPlaying())
        {
            pausedPosition = player.getCurrentPosition();
            player.stop();
        }
    }

    /**
     * Clearing pausedPosition afterwards stops a second call from seeking back to the same spot; a
     * saved position of 0 does nothing.
     */
    public void resumeFromSavedPosition() {
        if(pausedPosition>0)
        {
            prepareAndSeek(pausedPosition);
            pausedPosition = 0;
        }
    }

    public void restart() {
        prepareAndSeek(0);
    }

    /**
     * A stopped player cannot seek, so when not playing it is fully re-prepared from 0.
     */
    public void rewindToStart() {
        if(player.isPlaying())
        {
            player.seekTo(0);
        }
        else
        {
            prepareAndSeek(0);
        }
    }
    public void fastForward(int seconds) {

        if (player != null) {
            int currPosition = player.getCurrentPosition();
            int duration = player.getDuration();
            // Clamped to the duration, e.g. at 55000 ms of 60000, fastForward(10) gives 65000, so
            // it seeks to 60000.
            currPosition += seconds * 1000;
            if (duration <= currPosition) {
                currPosition = player.getDuration();
            }
            player.seekTo(currPosition);
        }
    }

    public void rewind(int seconds) {

        if (player != null) {
            int currPosition = player.getCurrentPosition();


            // Clamped at 0, e.g. at 4000 ms, rewind(10) seeks to 0.
            currPosition = currPosition > seconds * 1000 ? currPosition - seconds * 1000 : 0;
            player.seekTo(currPosition);
        }
    }

    /**
     * Returns the new paused state; if the player is neither playing nor paused by this method,
     * nothing changes and false is returned.
     */
    public boolean togglePause() {
        if (player.isPlaying()) {
            player.pause();
            paused = true;
        } else if (paused) {
            player.start();
            paused = false;
        }
        return paused;
    }

    public void stop()
    {
        timer.cancel();
        if(player != null && player.isPlaying())
        {
            player.stop();
        }
    }

    @SuppressLint("HandlerLeak")
    Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int position = player.getCurrentPosition();
            int duration = player.getDuration();

            if (duration > 0) {
                // Scales position to the bar's range, e.g. max 100, position 30000, duration
                // 120000 gives 25.
                long pos = seekBar.getMax() * position / duration;
                seekBar.setProgress((int) pos);
            }
        }
    };

    TimerTask progressTask = new TimerTask() {
        @Override
        public void run() {
            if (player == null) {
                return;
            }
            // Skipped while the user presses the bar, so a drag in progress is not overwritten.
            if (player.isPlaying() && !seekBar.isPressed()) {
                progressHandler.sendEmptyMessage(0);
            }
        }
    };


    @Override
    public void onPrepared(MediaPlayer player) {
        player.start();
        Log.e("mediaPlayer", "onPrepared");
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        Log.e("mediaPlayer", "onCompletion");

    }

    @Override
    public void onBufferingUpdate(MediaPlayer player, int percent) {
        seekBar.setSecondaryProgress(percent);
        // Computed only for the log line below.
        int currentProgress = seekBar.getMax() * this.player.getCurrentPosition() / this.player.getDuration();
        Log.e(currentProgress + "% play", percent + "% buffer");
    }
    private final class SeekOnPreparedListener implements
            MediaPlayer.OnPreparedListener {
        private int startPosition;
        public SeekOnPreparedListener(int startPosition)
        {
            this.startPosition = startPosition;
        }
        public void onPrepared(MediaPlayer player)  {
            // Uses the outer player, starts first, then seeks when a start position above 0 was
            // given.
            AudioPlayer.this.player.start();
            if (startPosition > 0) {
               AudioPlayer.this.player.seekTo(startPosition);
            }
        }
    }
    private void prepareAndSeek(int startPosition) {
        // A cancelled Timer cannot be scheduled again, and a TimerTask can be scheduled only once,
        // so a new Timer runs a fresh task that delegates to progressTask.
        timer.cancel();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                progressTask.run();
            }
        }, 0, 1000);
        try {
            player.reset();
            //设置要播放的音频
            player.setDataSource(url);

            //媒体库同步准备(准备播放)
            player.prepare();

            //准备完成后从指定位置开始播放
            player.setOnPreparedListener(new SeekOnPreparedListener(startPosition));

        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }
}
