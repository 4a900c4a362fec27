/*
 * Shows a centered, full-width dialog for checking the microphone and speaker. The remind button
 * records to a temp file, the stop button ends the recording and plays the file back, and the
 * complete button stops playback and closes. The recorder, player and audioFile fields carry state
 * between these clicks, and button visibility is switched so the steps go remind, stop, complete.
 * Every dismissal runs onDismiss, which stops the recorder and releases the player.
 */
package com.zenvevio.lancher.widgets.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentVoiceDialogBinding;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter;
import com.zenvevio.mvp.mvp.XDialogFragment;

import java.io.File;
import java.io.IOException;

public class DetectVoiceDialogFragment extends XDialogFragment {

    private static final String TAG = "DetectVoiceDialogFragment";
    /**
     * Created when first needed; stopRecording releases it and sets it to null, so each recording
     * starts with a new instance.
     */
    private MediaRecorder recorder;
    /**
     * Stays null when external storage is not mounted; File.createTempFile then uses the system
     * temp directory.
     */
    private File storageDir = null;
    private File audioFile;
    /**
     * Created on first playback.
     */
    private MediaPlayer player;

    @Override
    public Object newP(){
        return createPresenter();
    }

    public static DetectVoiceDialogFragment newInstance(){
        Bundle args = new Bundle();
        DetectVoiceDialogFragment fragment = new DetectVoiceDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_voice_dialog;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No title, transparent background, centered and as wide as the screen; a touch outside
        // closes it.
        Dialog dialog = new Dialog(getActivity(), R.style.TransparentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(true);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        // The storage directory is set before the click handlers, so it is ready before any
        // recording starts.
        initStorageDir();

        ((FragmentVoiceDialogBinding) binding).tvDeviceDetectionRemind.setOnClickListener(view -> {
            startRecording();
        });
        ((FragmentVoiceDialogBinding) binding).tvDeviceDetectionStop.setOnClickListener(view -> {
            // Recording is stopped first so the file is finished before playback opens it.
            stopRecording();
            playRecording();

        });

        ((FragmentVoiceDialogBinding) binding).tvDeviceDetectionComplete.setOnClickListener(view -> {
            stopPlaying();
            dismiss();
        });

        ((FragmentVoiceDialogBinding) binding).actionDetectionDialogClose.setOnClickListener(view -> {
            dismiss();
        });
    }

    private void startRecording(){
        if(recorder == null){
            recorder = new MediaRecorder();
        }
        // Source, then format, then encoder must be set before setOutputFile and prepare, in the
        // order MediaRecorder requires.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        try {
            // Each recording gets a new uniquely named .amr temp file.
            audioFile = File.createTempFile("录音_", ".amr", storageDir);
            ErrorHandler.log(TAG, audioFile.getAbsolutePath());
            recorder.setOutputFile(audioFile.getAbsolutePath());

            recorder.prepare();
            recorder.start();
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }
        ((FragmentVoiceDialogBinding) binding).tvDeviceDetectionRemind.setVisibility(View.GONE);
        ((FragmentVoiceDialogBinding) binding).tvDeviceDetectionStop.setVisibility(View.VISIBLE);
        ((FragmentVoiceDialogBinding) binding).tvDeviceDetectionComplete.setVisibility(View.GONE);
    }



    /**
     * 停止录音
     */
    private void stopRecording() {
        // Any exception, for example from stop() on a recorder that never started, is logged; the
        // complete button is still shown.
        try {
            if (recorder != null) {
                recorder.stop();
                recorder.release();
                recorder = null;
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        ((FragmentVoiceDialogBinding) binding).tvDeviceDetectionRemind.setVisibility(View.GONE);
        ((FragmentVoiceDialogBinding) binding).tvDeviceDetectionStop.setVisibility(View.GONE);
        ((FragmentVoiceDialogBinding) binding).tvDeviceDetectionComplete.setVisibility(View.VISIBLE);
    }

    /**
     * 播放录音
     */
    private void playRecording(){
        // Nothing has been recorded yet, so there is nothing to play.
        if (audioFile == null) {
            return;
        }
        if (player == null) {
            player = new MediaPlayer();
        }
        try {
            player.setDataSource(audioFile.getAbsolutePath());
            player.prepare();
            player.start();
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * 停止播放
     */
    private void stopPlaying() {
        try {
            if (player != null) {
                // Frees the player's resources.
                player.release();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    private void initStorageDir() {
        // External storage counts as present only when its state is MEDIA_MOUNTED.
        boolean sdCardExist = Environment.getExternalStorageState().equals(   //判断sd卡是否存在
                Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            storageDir = Environment.getExternalStorageDirectory();
        } else {
            // Without storage only a toast is shown, and storageDir stays null.
            Toast.makeText(context, "未找到内存卡", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stopping here also frees the recorder and player when the dialog is closed in the middle
        // of a step.
        stopRecording();
        stopPlaying();
    }
}
