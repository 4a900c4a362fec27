/*
 * Defines the operations a player exposes: play, pause, resume, stop and seek, position and state
 * tracking, and the media source. Callback2 reports completion, state changes, errors, preparation
 * and source changes back to the owner.
 */
package com.zenvevio.lib_audioplayer.playback;

/**************************************
 * 【所属模块】：audioplayer
 * 【功能说明】：播放器接口
 **************************************/
public interface Playback {

    interface Callback2 {
        void onCompletion(long duration);

        void onPlaybackStatusChanged(int state, long duration);

        void onError(String error);

        void onPrepared(long duration);

        void onSourceChanged(String source);
    }

    /**
     * notifyListeners selects whether the callback is told about the stopped state.
     */
    void stop(boolean notifyListeners);

    void setState(int state);

    int getState();

    void resume();

    void pause();

    boolean isPlaying();

    void setCurrentPosition(int currentPosition);

    long getCurrentPosition();

    void updatePosition();

    void play(String source);

    /**
     * When isStart is true, LocalPlayback also starts the player before seeking.
     */
    void seekTo(int position, boolean isStart);

    /**
     * @param callback the callback to set
     */
    void setCallback(Callback2 callback);

    /**
     * @param source the source to set
     */
    void setSource(String source);

    /**
     * @return the source to get
     */
    String getSource();

    /**
     * LocalPlayback returns true.
     */
    boolean isLocal();
}
