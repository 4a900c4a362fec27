/*
 * Binds lesson audio entries into rows, and each row owns an audio player. The player's callbacks
 * drive the row's play button, loading spinner, seek bar, and its elapsed, remaining and duration
 * texts. Players are kept in one map keyed by the row's name view, so a tap on one row pauses the
 * others, and pauseAll and playAll walk the same map. When a report id is set, a server check runs
 * before the first playback. The entry named 课堂回顾 uses a lesson record check and gets its duration
 * from the player; other entries use start and end times given in seconds.
 */
package com.zenvevio.lancher.modules.sparring.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.zenvevio.chat.library.utils.ToastUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ItemTrainingResultsRecordBinding;
import com.zenvevio.lancher.nethttp.HelpApiService;
import com.zenvevio.lancher.utils.EventTracker;
import com.zenvevio.lancher.utils.TimeUtils;
import com.zenvevio.lancher.nethttp.base.CommonBaseBean;
import com.zenvevio.lancher.nethttp.bean.LessonAudio;
import com.zenvevio.lib_audioplayer.core.player.base.OnPlayerListener;
import com.zenvevio.lib_audioplayer.core.player.base.Player;
import com.zenvevio.lib_audioplayer.core.player.AudioPlayer;
import com.zenvevio.mvp.common.databinding.SimpleRecAdapter;

import io.a.ab;

public class LessonAudioAdapter extends SimpleRecAdapter<LessonAudio, ItemTrainingResultsRecordBinding> {

    /**
     * Keyed by the hash code of a row's name TextView, so each row view maps to one player at a
     * time. Entries are replaced on rebind and never removed here.
     */
    private SparseArray<AudioPlayer> players = new SparseArray<>();

    /**
     * Null or empty means the first play tap starts playback with no server check.
     */
    private String dataId = null;
    /**
     * Creation time in milliseconds. It is compared with the current time to choose which message
     * the class review entry shows when its recording is empty or fails to load.
     */
    private Long createTime;

    public LessonAudioAdapter(Context context, long createTime) {
        super(context);
        this.createTime = createTime;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindItem(ItemTrainingResultsRecordBinding binding, LessonAudio audio) {
        super.onBindItem(binding, audio);
        // A new player is created on every bind; the listener below writes into this binding, so the
        // player it replaces in the map is stopped.
        final AudioPlayer player = AudioPlayer.create();
        player.setOnPlayerListener(new OnPlayerListener() {
            @Override
            public void onStart(Player p) {
                binding.ivPlay.setImageResource(R.drawable.cg_record_stop);
            }

            @Override
            public void onPause(Player p) {
                binding.ivPlay.setImageResource(R.drawable.cg_record_play);
            }

            @Override
            public void onStop(Player p) {
                binding.ivPlay.setImageResource(R.drawable.cg_record_play);
            }

            @Override
            public void onComplete(Player p) {
                binding.ivPlay.setImageResource(R.drawable.cg_record_play);
                binding.seekBar.setProgress(0);
                binding.seekBar.setSecondaryProgress(0);
                binding.tvCurrentTime.setText(TimeUtils.formatPlayTime(0));
                binding.tvRemainTime.setText("-" + TimeUtils.formatPlayTime(0));
            }

            @Override
            public void onPrepared(Player p, long position) {
                if ("课堂回顾".equals(audio.getAudioName())) {
                    // A prepared length of 0 shows one of two messages. If more than two hours (2
                    // * 60 * 60 * 1000 = 7,200,000 ms) have passed since creation, the recording
                    // is reported as damaged; otherwise it is reported as still being generated.
                    if (position == 0) {
                        if (System.currentTimeMillis() - createTime > 2 * 60 * 60 * 1000) {
                            ToastUtils.show(context, "录音文件已损坏", Toast.LENGTH_SHORT);
                        } else {
                            ToastUtils.show(context, "录音生成中，请稍后再试", Toast.LENGTH_SHORT);
                        }
                    }
                    // For a class review with no end time, the range ends at the start time plus
                    // the prepared length in milliseconds, and the duration is that length.
                    if (audio.getAudioEndTime() == 0) {
                        // Start time is in seconds. For example, 3600 becomes 3,600,000 ms, and a
                        // prepared length of 90,000 ms ends the range 90 seconds later.
                        long audioStartTime = audio.getAudioStartTime() * 1000;
                        String time = TimeUtils.formatTime(audioStartTime) + "-" + TimeUtils.formatTime(audioStartTime + position);
                        binding.tvTimeRange.setText(time);
                        binding.tvDuration.setText(TimeUtils.formatTime(position));
                    }
                }
            }

            @Override
            public void onBufferingUpdate(Player p, int percent) {
                // Maps the buffered percent onto the bar's scale. For example, 40 percent with a
                // max of 1000 gives a secondary progress of 400.
                int progress = (int) (percent * 1.0f / 100 * binding.seekBar.getMax());
                binding.seekBar.setSecondaryProgress(progress);
            }

            @Override
            public void onLoading(Player p, boolean isPrepare) {
                binding.ivPlay.setVisibility(isPrepare ? View.INVISIBLE : View.VISIBLE);
                binding.layoutPlay.setVisibility(isPrepare ? View.INVISIBLE : View.VISIBLE);
                binding.pbLoading.setVisibility(isPrepare ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onProgress(Player p, long position) {
                // Only the class review entry uses the player's own duration. Other entries use
                // end minus start in seconds, so 100 and 160 give 60,000 ms. With 15,000 ms played
                // and a bar max of 100, the bar shows 25 and the remaining time is formatted from
                // 45,000 ms.
                final long duration = "课堂回顾".equals(audio.getAudioName()) ? player.getDuration() : (audio.getAudioEndTime() - audio.getAudioStartTime()) * 1000;
                long remainder = duration - position;
                int progress = (int) (position * 1.0f / duration * binding.seekBar.getMax());
                binding.seekBar.setProgress(progress);
                binding.tvCurrentTime.setText(TimeUtils.formatPlayTime(position));
                binding.tvRemainTime.setText(TimeUtils.formatPlayTime(remainder));
                // Each progress update also restores the play controls and hides the spinner, so a
                // row that is reporting progress leaves the loading view.
                binding.ivPlay.setVisibility(View.VISIBLE);
                binding.layoutPlay.setVisibility(View.VISIBLE);
                binding.pbLoading.setVisibility(View.INVISIBLE);
            }

            @Override
            public boolean onError(Player p, int what, int extar) {
                // A class review failure uses the same two-hour rule as onPrepared to pick its
                // message; other entries show a generic load error.
                if ("课堂回顾".equals(audio.getAudioName())) {
                    if (System.currentTimeMillis() - createTime > 2 * 60 * 60 * 1000) {
                        ToastUtils.show(context, "录音文件已损坏", Toast.LENGTH_SHORT);
                    } else {
                        ToastUtils.show(context, "录音生成中，请稍后再试", Toast.LENGTH_SHORT);
                    }
                } else {
                    ToastUtils.show(context, "加载音频文件出错", Toast.LENGTH_SHORT);
                }
                binding.ivPlay.setImageResource(R.drawable.cg_record_play);
                binding.ivPlay.setVisibility(View.VISIBLE);
                binding.layoutPlay.setVisibility(View.VISIBLE);
                binding.pbLoading.setVisibility(View.INVISIBLE);
                player.stop();
                return true;
            }
        });

        AudioPlayer previous = players.get(binding.tvAudioName.hashCode());
        if (previous != null) {
            previous.stop();
        }
        players.put(binding.tvAudioName.hashCode(), player);

        binding.tvAudioName.setText(audio.getAudioName());

        // The lambda captures the player created in this bind, so taps act on that player and not
        // on one from an earlier bind of the same row.
        binding.layoutPlay.setOnClickListener(view -> onPlayClicked(player, audio, view));

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Converts the released bar position back into milliseconds of the player's
                // duration. For example, 30 of 100 on a 60,000 ms track seeks to 18,000 ms.
                final long duration = player.getDuration();
                long progress = (long) (seekBar.getProgress() * 1.0f / seekBar.getMax() * duration);
                player.seekTo(progress);
            }
        });

        // These texts come from the entry's own times in seconds. For a class review with no end
        // time, onPrepared overwrites them later.
        long startTime = audio.getAudioStartTime() * 1000;
        long endTime = audio.getAudioEndTime() * 1000;
        String time = TimeUtils.formatTime(startTime) + "-" + TimeUtils.formatTime(endTime);
        binding.tvTimeRange.setText(time);
        binding.tvDuration.setText(TimeUtils.formatTime(endTime - startTime));

        //课堂回顾 audioEndTime==0 时预先加载（不自动播放）
        if ("课堂回顾".equals(audio.getAudioName()) && audio.getAudioEndTime() == 0) {
            // Other entries set no source during bind; playAudio sets it on the first play tap.
            player.setAutoPlay(false);
            player.setDataSource(audio.getAudioUrl());
        }
    }

    private void onPlayClicked(AudioPlayer player, LessonAudio audio, View view) {
        // Every other player in the map is paused before this row's player is acted on.
        for (int i = 0; i < players.size(); i++) {
            AudioPlayer p = players.get(players.keyAt(i));
            if (p != player) {
                p.pause();
            }
        }
        // State 2 leads to a first playback, behind a server check when a report id is set. State
        // 0 pauses, state 1 resumes, and any other state does nothing.
        if (player.getState() == 2) {
            if (!TextUtils.isEmpty(dataId)) {
                // The result goes to handleCheckResult; a failed request shows the throwable's
                // message instead.
                requestAudioCheck(audio, dataId).subscribe(
                        r -> handleCheckResult(player, audio, r),
                        t -> showError(t)
                );
            } else {
                playAudio(player, audio);
            }
        } else if (player.getState() == 0) {
            player.pause();
        } else if (player.getState() == 1) {
            player.resume();
        }
    }

    private void handleCheckResult(AudioPlayer player, LessonAudio audio, CommonBaseBean<Integer> r) throws Exception {
        // Result code 0 plays the audio, codes 1 to 3 each show their own string resource, and any
        // other code does nothing.
        switch (r.getData()) {
            case 0: {
                playAudio(player, audio);
            }
            break;
            case 1: {
                ToastUtils.show(context, context.getString(R.string.file_not_exist), Toast.LENGTH_SHORT);
            }
            break;
            case 2: {
                ToastUtils.show(context, context.getString(R.string.file_preparing), Toast.LENGTH_SHORT);
            }
            break;
            case 3: {
                ToastUtils.show(context, context.getString(R.string.server_exception), Toast.LENGTH_SHORT);
            }
            break;
            default:
                break;
        }
    }

    private void showError(Throwable t) throws Exception {
        ToastUtils.show(context, t.getMessage(), Toast.LENGTH_SHORT);
    }

    private void playAudio(AudioPlayer player, LessonAudio audios) {
        // Each call sets the source with auto-play on and logs one tracking event for report audio
        // playback.
        player.setAutoPlay(true);
        player.setDataSource(audios.getAudioUrl());
        EventTracker.onEvent(context, "reporter_chenguo_on", "评价报告_陪练成果播放");
    }

    /**
     * Stops every mapped player and skips null entries; pauseAll below pauses them instead.
     */
    public void playAll() {
        for (int i = 0; i < players.size(); i++) {
            AudioPlayer player = players.get(players.keyAt(i));
            if (player != null)
            player.stop();
        }
    }

    public void pauseAll() {
        for (int i = 0; i < players.size(); i++) {
            AudioPlayer player = players.get(players.keyAt(i));
            if (player != null)
                player.pause();
        }
    }

    /**
     * The class review entry is checked by report id; any other entry is checked by its audio URL.
     */
    private ab<CommonBaseBean<Integer>> requestAudioCheck(LessonAudio audio, String reportId) {
        if ("课堂回顾".equals(audio.getAudioName())) {
            return HelpApiService.checkLessonRecord(reportId);
        }
        return HelpApiService.checkAudioFile(audio.getAudioUrl());
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_training_results_record;
    }
}
