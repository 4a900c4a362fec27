/*
 * Contract that AudioPlayer fulfils: playback control, position and state access, and a listener
 * for state, completion, error and data-source changes. Integer play states follow AudioPlayer's
 * codes, where 3 means playing and 6 preparing or seeking.
 */
package com.zenvevio.lib.play.player;

public interface Player {

    public static interface PlayerListener {
        void onStateChanged(int state, int duration);

        void onCompletion(int duration);

        void onError(String message);

        void onDataSourceChanged(String dataSource);
    }

    /**
     * In AudioPlayer, isSeekAfterRePause starts the player before the seek.
     */
    public void seekTo(int position, boolean isSeekAfterRePause);

    public void pause();

    public void stop(boolean notify);

    public void play();

    public void setPosition(int position);

    public int getPosition();

    public boolean isPlaying();

    public void setPlayState(int playState);

    public int getPlayState();

    public boolean supportsSeek();

    public void updatePosition();

    public void setListener(PlayerListener listener);

    public void setDataSource(String datasource);

    public void load(String datasource);

}
