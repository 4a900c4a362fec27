/*
 * Compound audio control that inflates a layout holding a play button, a play/stop icon, a
 * ColumnarView of bars and a duration label. It creates its own SparringPlayer, registers itself
 * as that player's callback and maps playback events to icon changes, starting, stopping or
 * resetting the bar sweep, and a remaining-time countdown. setAudio supplies the URL, bar heights
 * and duration, and should run before the button is pressed. The player is released on error and
 * when the view leaves the window.
 */
package com.zenvevio.lancher.widgets.audio;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ZmAudioViewBinding;
import com.zenvevio.lancher.modules.sparring.PlayerCallback;
import com.zenvevio.lancher.modules.sparring.SparringPlayer;
import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.lancher.util.TimeFormatter;

import java.util.Random;

public class ZmAudioView extends ConstraintLayout implements PlayerCallback {
    private ZmAudioViewBinding binding;
    private SparringPlayer player;
    /**
     * Starts empty, so pressing play before setAudio passes an empty URL to the player.
     */
    private String audioUrl = "";
    private float[] waveform;
    /**
     * Whole seconds; it is multiplied by 1000 wherever it meets player time or the label.
     */
    private long durationSec;

    public ZmAudioView(Context context) {
        super(context);
        initView(context);
    }

    public ZmAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ZmAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Called from every constructor, so each instance inflates its own layout and owns one player.
     */
    void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.zm_audio_view,
                this,
                true);
        player = SparringPlayer.create();
        player.setListener(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A single button toggles playback: any state other than playing starts playback of
        // audioUrl and records an analytics event, otherwise it pauses.
        binding.playBtn.setOnClickListener(view -> {
            // 1202: player is currently playing
            if (player.getState() != 1202) {
                player.play(audioUrl);
                Analytics.trackEventWithLabel(getContext(), "reporter_yuyin_on", "评价报告_语音评价播放");
            } else {
                player.pause();
            }
        });
    }


    @Override
    public void onPrepared(long audioId) {

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onPlaybackStart() {
        binding.play.setImageResource(R.drawable.assess_voice_stop);
        binding.columnarView.start();
    }

    @Override
    public void onPause() {
        binding.play.setImageResource(R.drawable.assess_voice_play);
        binding.columnarView.stop();
    }

    @Override
    public void onStop() {
        binding.play.setImageResource(R.drawable.assess_voice_play);
        binding.columnarView.stop();
    }

    /**
     * Restores the full duration on the label and resets the bars to zero progress, ready for the
     * next play.
     */
    @Override
    public void onCompletion() {
        binding.play.setImageResource(R.drawable.assess_voice_play);
        binding.columnarView.reset();
        binding.duration.setText(TimeFormatter.format(durationSec * 1000));
    }

    @Override
    public void onStalled() {

    }

    /**
     * Shows time remaining, clamped at 0. Example: a 30 s clip at offset 12500 shows 17500,
     * formatted.
     */
    @Override
    public void onProgress(long offset) {
        long restTime = durationSec * 1000 - offset;
        restTime = restTime >= 0 ? restTime : 0;
        binding.duration.setText(TimeFormatter.format(restTime));
    }

    @Override
    public boolean onError(int what, int extra) {
        // Also resets the bars and icon, so a failed load leaves the view looking stopped.
        ToastUtils.show(getContext(), "加载音频文件出错", 0);
        binding.columnarView.reset();
        binding.play.setImageResource(R.drawable.assess_voice_play);
        player.release();
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        player.release();
    }

    /**
     * 生成随机的波形数据
     */
    private float[] generateRandomWaveform() {
        float[] heights = new float[100];
        Random random = new Random();
        for (int i = 0; i < heights.length; i++) {
            heights[i] = (float) (1 + random.nextInt(9)) / 10;
        }
        return heights;
    }

    /**
     * Passes the duration on to the ColumnarView, which uses it to pace the bar sweep, and shows
     * the full length before playback.
     */
    public void setAudio(String audioUrl, float[] array, int durationSec) {
        this.audioUrl = audioUrl;
        this.waveform = array;
        this.durationSec = durationSec;
        binding.columnarView.setData(array, durationSec);
        binding.duration.setText(TimeFormatter.format(durationSec * 1000));
    }
}
