/*
 * Plays a list of lesson recordings, with one player per bound row and a play button, seek bar and
 * time labels for each. Each bind registers a new SparringPlayer in presenters and wires its
 * callbacks to that row's views, so player events drive the icons, progress and buffering
 * indicator. Tapping play first pauses every other registered player, so only one recording sounds
 * at a time. A recording named 课堂回顾 is started at bind time and paused once prepared, so its real
 * duration can replace the stored time slot; stopAll releases every player.
 */
package com.zenvevio.lancher.modules.sparring;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.SeekBar;

import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ItemTrainingResultsRecordBinding;
import com.zenvevio.lancher.net.bean.LessonAudio;
import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.lancher.util.TimeFormatter;
import com.zenvevio.mvp.common.databinding.SimpleRecAdapter;

/**
 * 陪练课音频
 */

public class LessonAudioAdapter extends SimpleRecAdapter<LessonAudio, ItemTrainingResultsRecordBinding> {

    //存放播放器presenter
    private SparseArray<SparringPlayer> presenters = new SparseArray<>();
    /**
     * Set when a 课堂回顾 row starts preloading and cleared in onPrepared after the pause; it is one
     * flag for the whole adapter, not one per row.
     */
    private boolean lessonReplayPending = false;

    public LessonAudioAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutIdForPosition(int position) {
        return R.layout.item_training_results_record;
    }

    @Override

    public void onBind(ItemTrainingResultsRecordBinding binding, LessonAudio audio) {
        super.onBind(binding, audio);
        // Each bind creates a new player and registers it, so rebinding a recycled row releases
        // and replaces its earlier player in the map.
        SparringPlayer player = SparringPlayer.create();
        player.setListener(new PlayerCallback() {

            @Override
            public void onPlaybackStart() {
                binding.play.setImageResource(R.drawable.cg_record_stop);
            }

            @Override
            public void onPause() {
                binding.play.setImageResource(R.drawable.cg_record_play);
            }

            @Override
            public void onStop() {
                binding.play.setImageResource(R.drawable.cg_record_play);
            }


            @Override
            public void onCompletion() {
                binding.play.setImageResource(R.drawable.cg_record_play);
                binding.seekBar.setProgress(0);
                binding.seekBar.setSecondaryProgress(0);
                binding.recordCurrentTime.setText(TimeFormatter.formatDuration(0L));
                binding.recordRemainingTime.setText("-" + TimeFormatter.formatDuration(0L));
            }

            @Override
            public void onPrepared(long duration) {
                // For the 课堂回顾 row the slot end comes from the prepared duration, not the stored
                // end time; e.g. a start of 3600 s becomes 3600000 ms, and a duration of 1800000
                // ms gives an end of 5400000 ms.
                if ("课堂回顾".equals(audio.getAudioName())) {
                    long start = audio.getAudioStartTime() * 1000L;
                    long end = start + duration;
                    String slot = TimeFormatter.formatTimestamp(start) + "-" + TimeFormatter.formatTimestamp(end);
                    binding.recordTimeSlot.setText(slot);
                    binding.recordTotalTime.setText(TimeFormatter.formatTimestamp(end - start));
                    // Only the preload started in onBind pauses here, because the flag is cleared
                    // afterwards; the buttons also replace the loading indicator.
                    if (lessonReplayPending) {
                        player.pause();
                        lessonReplayPending = false;
                        binding.play.setVisibility(View.VISIBLE);
                        binding.playBtn.setVisibility(View.VISIBLE);
                        binding.progressBar.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onBufferingUpdate(int percent) {
                // Maps the buffered percent onto the seek bar scale, e.g. 40% with a max of 100
                // gives secondary progress 40.
                int progress = (int) (percent * 1.0f / 100 * binding.seekBar.getMax());
                binding.seekBar.setSecondaryProgress(progress);
            }

            @Override
            public void onProgress(long progress) {
                long duration = player.getDuration();
                // Scales the playback position to the seek bar, e.g. 30000 ms of 120000 ms with a
                // max of 100 gives 25. Each tick also hides the loading indicator that onStalled
                // shows.
                int position = (int) (progress * 1.0f / duration * binding.seekBar.getMax());
                binding.seekBar.setProgress(position);
                binding.recordCurrentTime.setText(TimeFormatter.formatDuration(progress));
                binding.recordRemainingTime.setText(TimeFormatter.formatDuration(duration - progress));
                binding.play.setVisibility(View.VISIBLE);
                binding.playBtn.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onStalled() {
                binding.play.setVisibility(View.INVISIBLE);
                binding.playBtn.setVisibility(View.INVISIBLE);
                binding.progressBar.setVisibility(View.VISIBLE);
            }


            @Override
            public boolean onError(int what, int extra) {
                // Shows a toast, returns the row to its idle play state and releases this player;
                // returning true marks the error as handled.
                ToastUtils.show(context, "加载音频文件出错", 0);
                binding.play.setImageResource(R.drawable.cg_record_play);
                binding.play.setVisibility(View.VISIBLE);
                binding.playBtn.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.INVISIBLE);
                player.release();
                return true;
            }
        });

        // The key is the hash code of this row's name view, so it identifies the row view rather
        // than the recording.
        SparringPlayer previous = presenters.get(binding.recordName.hashCode());
        if (previous != null) {
            previous.release();
        }
        presenters.put(binding.recordName.hashCode(), player);

        binding.recordName.setText(audio.getAudioName());
        binding.playBtn.setOnClickListener(v -> {
            //停止其它音频
            for (int i = 0; i < presenters.size(); i++) {
                // Other players are paused, not released, so each keeps its position.
                SparringPlayer player2 = presenters.get(presenters.keyAt(i));
                if (player2 != player) {
                    player2.pause();
                }
            }

            // 1202: 正在播放
            if (player.getState() != 1202) {
                // Any state other than playing starts the URL, so this branch covers both paused
                // and idle players.
                player.play(audio.getAudioUrl());

                Analytics.trackEventWithLabel(context, "reporter_chenguo_on", "评价报告_陪练成果播放");
            } else {
                player.pause();
            }
        });

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                float end = player.getDuration();

                // Converts the dropped thumb back to milliseconds, e.g. progress 25 of max 100 on
                // a 120000 ms recording seeks to 30000 ms.
                long progress = (long) (seekBar.getProgress() * 1.0f / seekBar.getMax() * end);

                player.seekTo(progress);

            }
        });


        // Stored start and end times are in seconds and are converted to milliseconds here. The
        // slot and total show this span until onPrepared overwrites them for 课堂回顾.
        long start = audio.getAudioStartTime() * 1000L;
        long end = audio.getAudioEndTime() * 1000L;
        String slot = TimeFormatter.formatTimestamp(start) + "-" + TimeFormatter.formatTimestamp(end);
        binding.recordTimeSlot.setText(slot);
        binding.recordTotalTime.setText(TimeFormatter.formatTimestamp(end - start));

        //课堂回顾预加载，准备完成后暂停
        if ("课堂回顾".equals(audio.getAudioName())) {
            player.play(audio.getAudioUrl());
            lessonReplayPending = true;
        }
    }

    /**
     * Releases each registered player but leaves it in the map; the detail screen calls this from
     * onDestroy.
     */
    public void stopAll() {
        for (int i = 0; i < presenters.size(); i++) {
            SparringPlayer player = presenters.get(presenters.keyAt(i));
            if (player != null) {
                player.release();
            }
        }
    }
}
