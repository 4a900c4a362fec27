/*
 * Builds a prompt that cannot be cancelled, showing a size-specific message when videoSize was set
 * before the view is created. The continue and back buttons call whichever listeners were set, and
 * back is shown only when a back listener exists.
 */
package com.zenvevio.lancher.widgets.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvevio.lancher.R;

/**
 * Asks before a video plays over mobile data, naming the video's size when it is known:
 * "continue" plays on, "back" leaves the video.
 */
public class NoWifiDialogFragment extends DialogFragment {

    private String videoSize;
    private OnContinueListener continueListener;
    private OnBackListener backListener;

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public void setOnContinueListener(OnContinueListener continueListener) {
        this.continueListener = continueListener;
    }

    public void setOnBackListener(OnBackListener backListener) {
        this.backListener = backListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not cancelable, so neither the back key nor an outside touch closes it without a choice.
        setCancelable(false);
        View view = inflater.inflate(R.layout.fragment_no_wifi_dialog, container, false);
        TextView message = view.findViewById(R.id.tv_no_wifi_message);
        // A null or empty size keeps the layout's default message.
        if (!TextUtils.isEmpty(videoSize)) {
            message.setText(getString(R.string.no_wifi_message_size, videoSize));
        }
        view.findViewById(R.id.tv_no_wifi_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue does not dismiss the dialog; closing it is left to the listener or
                // caller.
                if (continueListener != null) {
                    continueListener.onContinue();
                }
            }
        });
        View back = view.findViewById(R.id.tv_no_wifi_back);
        back.setVisibility(backListener == null ? View.GONE : View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then tells the listener.
                dismiss();
                backListener.onBack();
            }
        });
        return view;
    }

    public interface OnContinueListener {
        void onContinue();
    }

    public interface OnBackListener {
        void onBack();
    }
}
