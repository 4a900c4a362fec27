/*
 * Receives playback events from SparringPlayer; the boolean from onError is handed back to the
 * media player as whether the error was handled.
 */
package com.zenvevio.lancher.modules.sparring;

public interface PlayerCallback {
    void onPlaybackStart();

    void onBufferingUpdate(int progress);

    boolean onError(int what, int extra);

    void onPrepared(long duration);

    void onPause();

    void onProgress(long currentPosition);

    void onStop();

    void onCompletion();

    void onStalled();
}
