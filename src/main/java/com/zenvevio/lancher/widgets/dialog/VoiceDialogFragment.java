/*
 * Shows a centered, transparent dialog that plays microphone input straight back through the
 * speaker. bindUI wires the close button and calls initAudio to build an 8 kHz mono 16-bit
 * AudioRecord and AudioTrack, and only then starts the two threads, because each thread copies its
 * device field when it begins. The record thread reads PCM chunks and appends copies to
 * packetQueue, which it keeps at two entries, while the play thread keeps writing the head of that
 * queue to the track. The running flag, the queue and the device fields are shared between the UI
 * thread and both workers, and onStop ends both loops.
 */
package com.zenvevio.lancher.widgets.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentVoiceDialogBinding;
import com.zenvevio.mvp.mvp.BasePresenter;
import com.zenvevio.mvp.mvp.XDialogFragment;

import java.util.LinkedList;

public class VoiceDialogFragment extends XDialogFragment {
    private static final String TAG = "DeviceVoiceDetection";

    /**
     * Created in initAudio on the UI thread, copied once by the play thread, and set to null in
     * onStop.
     */
    private volatile AudioTrack audioTrack;//输出（播放）
    private volatile AudioRecord recorder;//采集（录音）

    /**
     * Comes from AudioRecord.getMinBufferSize and sizes recordBuffer, so it is also the length of
     * every packet put in the queue.
     */
    protected int recordBufferSize = 0;//采集（录音）最小缓冲区大小
    private byte[] recordBuffer;//采集（录音）缓冲区
    private Thread recordThread;//录音线程

    private byte[] playBuffer;//输出缓冲区
    private int playBufferSize = 0;//输出最小缓冲区大小
    private Thread playThread;//播放线程

    /**
     * Starts true and is set to false only in onStop; each loop checks it again after every read
     * or write.
     */
    private volatile boolean running = true;
    /**
     * Holds at most two recorded chunks: the record thread appends to it and the play thread reads
     * its head without removing it.
     */
    private LinkedList<byte[]> packetQueue;//录音缓冲区队列
    private long lastTime;
    private int thresholdHigh = 600;
    private int thresholdLow = 200;


    public VoiceDialogFragment() {
        lastTime = System.currentTimeMillis();
    }

    @Override
    public Object newP() {
        return createPresenter();
    }

    public static VoiceDialogFragment newInstance() {
        Bundle args = new Bundle();

        VoiceDialogFragment fragment = new VoiceDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.TransparentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_voice_dialog;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        ((FragmentVoiceDialogBinding) binding).actionDetectionDialogClose.setOnClickListener(v -> dismiss());
        initAudio();
        recordThread = new Thread(new RecordRunnable());
        playThread = new Thread(new PlaybackRunnable());

        recordThread.start();
        playThread.start();
    }

    private void initAudio() {
        // At 8000 Hz, 16-bit mono, audio runs at 16000 bytes per second, so a 1600-byte buffer
        // holds 800 samples, or 100 ms of sound.
        int sampleRateInHz = 8000;
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;//一次采样的比特数，每个样本点的大小

        int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;//单声道

        //// 1.录音线程参数

        //AudioRecord类来采集（录音），MIC 手机麦克风
        recordBufferSize = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
        recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRateInHz,
                channelConfig, audioFormat, recordBufferSize);
        recordBuffer = new byte[recordBufferSize];//recordBufferSize是字节数组的长度
        packetQueue = new LinkedList<>();//录音缓冲区队列

        //// 2.播放线程参数
        //AudioTrack类来输出（播放）
        playBufferSize = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRateInHz, channelConfig, audioFormat, playBufferSize, AudioTrack.MODE_STREAM);
        playBuffer = new byte[playBufferSize];
    }

    /**
     * 统计时间
     *
     * @param size 读取到的录音数据长度
     */
    private void recordTimestamp(int size, byte[] bytes_pkg) {
        long curTime = System.currentTimeMillis();
        //两次读取间隔超过500毫秒时重置计时
        if (curTime - lastTime > 500) {
            lastTime = curTime;
            return;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The recorder and track are stopped and their references cleared before the flag is
        // cleared; each loop then ends on its next check and its thread releases what it used.
        recorder.stop();
        recorder = null;
        audioTrack.stop();
        audioTrack = null;
        running = false;
    }


    /**
     * 录音线程
     */
    class RecordRunnable implements Runnable {
        @Override
        public void run() {
            Log.i(TAG, "........recordSound run()......");
            // The local copy keeps startRecording, read and release on the same object even after
            // onStop sets the field to null.
            AudioRecord rec = recorder;
            rec.startRecording();//开始录音
            while (running) {
                // The whole buffer is queued whatever read returns, whether a short count or a
                // negative error code; the count only goes to recordTimestamp.
                int bufferReadResult = rec.read(recordBuffer, 0, recordBufferSize);//读取录音数据,返回读取的字节数
                // Cloned because the next read overwrites recordBuffer in place; without the copy,
                // every queued entry would share one array.
                byte[] bytes_pkg = recordBuffer.clone();
                byte[] send_buffer = bytes_pkg.clone();
                recordTimestamp(bufferReadResult, send_buffer);
                Log.i(TAG, "........recordSound bytes_pkg==" + bytes_pkg.length);
                // With two entries already queued, the oldest is dropped before the add, so the
                // size stays at 2: [A,B] plus C becomes [B,C].
                if (packetQueue.size() >= 2) {
                    packetQueue.removeFirst();//移除并返回此列表中的第一个元素
                }
                packetQueue.add(bytes_pkg);//追加本次读取到的数据到录音缓冲区
            }
            rec.release();
        }
    }

    /**
     * 播放线程
     */
    class PlaybackRunnable implements Runnable {
        @Override
        public void run() {
            Log.i(TAG, "........playRecord run()......");
            AudioTrack track = audioTrack;
            track.play();//开始播放
            while (running) {
                try {
                    // getFirst leaves the packet in the queue, so the same chunk can be written
                    // again until the record thread drops it. While the queue is empty, getFirst
                    // throws NoSuchElementException, the catch below absorbs it, and the loop
                    // tries again.
                    playBuffer = packetQueue.getFirst();//从录音缓冲区队列获取数据到播放缓冲区
                    byte[] tmpBuf = playBuffer.clone();
                    track.write(tmpBuf, 0, tmpBuf.length);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            track.release();
        }
    }
}
