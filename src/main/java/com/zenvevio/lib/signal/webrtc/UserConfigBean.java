/*
 * Plain holder of three flags with a getter and setter each and no checks; every flag reads false
 * until its setter runs, so a client whose config was never filled in counts as sending nothing.
 */
package com.zenvevio.lib.signal.webrtc;

/**
 * What one client of the room sends: audio, screen and video.
 */
public class UserConfigBean {
    private boolean audio;
    private boolean screen;
    private boolean video;

    public boolean isAudio() {
        return audio;
    }

    public void setAudio(boolean audio) {
        this.audio = audio;
    }

    public boolean isScreen() {
        return screen;
    }

    public void setScreen(boolean screen) {
        this.screen = screen;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }
}
