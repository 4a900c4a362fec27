/*
 * Draws the control overlay for one MyVideoPlayer and mirrors its state. The player calls
 * onStateChanged on each change, which relabels the play button, redraws progress and, while
 * playing, starts a ticker that refreshes once a second. The button and seek bar call back into
 * the player. setUrls supplies only the segment count shown next to the button.
 */
package com.zenvevio.lib.videoplayer.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The controls over {@link MyVideoPlayer}: the lesson's subject, teacher and time on top; play or
 * pause, the segment, the time and a seek bar below, refreshed every second while playing.
 */
public class MyVideoPlayerController extends FrameLayout {

    private final TextView infoView;
    private final TextView playButton;
    private final TextView segmentView;
    private final TextView timeView;
    private final SeekBar seekBar;
    private MyVideoPlayer player;
    private List<String> urls = new ArrayList<>();

    /**
     * Reposts itself only while the player is playing, so it stops on its own after pause,
     * completion or error.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            showProgress();
            if (player != null && player.isPlaying()) {
                postDelayed(this, 1000);
            }
        }
    };

    public MyVideoPlayerController(Context context) {
        super(context);
        infoView = text(context);
        infoView.setBackgroundColor(0x66000000);
        addView(infoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setBackgroundColor(0x66000000);
        playButton = text(context);
        playButton.setText("播放");
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks choose by state: playing pauses, paused resumes, preparing is ignored,
                // and idle, completed or error restart from the first segment.
                if (player == null) {
                    return;
                }
                if (player.isPlaying()) {
                    player.pause();
                } else if (player.getState() == MyVideoPlayer.STATE_PAUSED) {
                    player.resume();
                } else if (player.getState() != MyVideoPlayer.STATE_PREPARING) {
                    player.play();
                }
            }
        });
        segmentView = text(context);
        timeView = text(context);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            // Seeks only when the finger lifts, so a drag sends one seek with the final progress,
            // in milliseconds like the max set in showProgress.
            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (player != null) {
                    player.seekTo(bar.getProgress());
                }
            }
        });
        bottom.addView(playButton);
        bottom.addView(segmentView);
        // Zero width with weight 1 gives the seek bar all space the three labels leave.
        bottom.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bottom.addView(timeView);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private static TextView text(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        // 8 dp in pixels; on a screen with density 2.0 this is 16 px.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public void setInfo(String subject, String teacherName, String startTime) {
        infoView.setText(subject + "  " + teacherName + "  " + startTime);
    }

    public void setUrls(List<String> urls) {
        // The list is copied and only its size is used, for the segment label.
        this.urls = new ArrayList<>(urls);
        showProgress();
    }

    /**
     * Package-private; MyVideoPlayer.setController calls it.
     */
    void setPlayer(MyVideoPlayer player) {
        this.player = player;
    }

    void onStateChanged(int state) {
        playButton.setText(state == MyVideoPlayer.STATE_PLAYING ? "暂停" : "播放");
        // Removing the pending ticker before posting keeps at most one queued, however often the
        // state changes.
        removeCallbacks(ticker);
        showProgress();
        if (state == MyVideoPlayer.STATE_PLAYING) {
            postDelayed(ticker, 1000);
        }
    }

    private void showProgress() {
        // Reads the player fresh each time; with no player every value is 0.
        int segment = player == null ? 0 : player.getSegment();
        // The player counts segments from 0, so the second of three shows 2/3.
        segmentView.setText((segment + 1) + "/" + urls.size());
        long position = player == null ? 0 : player.getCurrentPosition();
        long duration = player == null ? 0 : player.getDuration();
        // Max and progress are milliseconds cast to int.
        seekBar.setMax((int) duration);
        seekBar.setProgress((int) position);
        timeView.setText(format(position) + "/" + format(duration));
    }

    /**
     * Whole seconds as mm:ss with minutes not wrapped: 125000 ms gives 02:05 and 3725000 ms gives
     * 62:05.
     */
    private static String format(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
