/*
 * Holds one clip of a report's lesson recording as a list item. It carries the clip's name, its
 * file address and its start and end offsets.
 */
package com.zenvevio.lancher.net.bean;

import com.zenvevio.mvp.common.databinding.AdapterItem;

/**
 * 课堂录音 of a report; start and end are seconds into the lesson recording.
 */
public class LessonAudio implements AdapterItem {

    private String audioName;
    private String audioUrl;
    /**
     * Offsets are in seconds, so a clip from 120 to 300 runs 180 seconds; the two times have
     * getters only.
     */
    private long audioStartTime;
    private long audioEndTime;

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public long getAudioStartTime() {
        return audioStartTime;
    }

    public long getAudioEndTime() {
        return audioEndTime;
    }

    @Override
    public int getItemViewLayoutId() {
        return 0;
    }
}
