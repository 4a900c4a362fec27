/*
 * Forwards a subset of engine callbacks to a single BaseEngineEventHandlerFragment, which is set
 * through setFragment and replaced by each later call. Every forwarding method reads the field
 * once into a local and skips the call when it is null. Events that arrive before any fragment is
 * registered, or after setFragment(null), are therefore dropped. Two callbacks change shape on the
 * way: onRtcStats becomes onUpdateSessionStats, and onUserOffline loses its reason argument.
 */
package com.zenvevio.lib.agora;

import io.agora.rtc.IRtcEngineEventHandler;

public class MessageHandler extends IRtcEngineEventHandler {
    /**
     * Only one receiver at a time. The fragment stays referenced here until it is replaced or
     * cleared.
     */
    private BaseEngineEventHandlerFragment mHandlerFragment;

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        // Reading into a local means a setFragment(null) from another thread between the check and
        // the call cannot cause a null dereference.
        BaseEngineEventHandlerFragment fragment = getmHandlerFragment();
        if (fragment != null) {
            fragment.onFirstRemoteVideoDecoded(uid,width,height,elapsed);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        BaseEngineEventHandlerFragment fragment = getmHandlerFragment();
        if (fragment != null) {
            fragment.onUserJoined(uid, elapsed);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        BaseEngineEventHandlerFragment fragment = getmHandlerFragment();
        if (fragment != null) {
            fragment.onUserOffline(uid);
        }
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        BaseEngineEventHandlerFragment fragment = getmHandlerFragment();
        if (fragment != null) {
            fragment.onUserMuteVideo(uid, muted);
        }
    }

    @Override
    public void onRtcStats(RtcStats stats) {
        BaseEngineEventHandlerFragment fragment = getmHandlerFragment();
        if (fragment != null) {
            fragment.onUpdateSessionStats(stats);
        }
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        BaseEngineEventHandlerFragment fragment = getmHandlerFragment();
        if (fragment != null) {
            fragment.onLeaveChannel(stats);
        }
    }

    @Override
    public void onError(int err) {
        BaseEngineEventHandlerFragment fragment = getmHandlerFragment();
        if (fragment != null) {
            fragment.onError(err);
        }
    }

    @Override
    public void onLastmileQuality(int quality) {
        // This method and onNetworkQuality run the base implementation first and then forward.
        super.onLastmileQuality(quality);
        BaseEngineEventHandlerFragment fragment = getmHandlerFragment();
        if (fragment != null) {
            fragment.onLastmileQuality(quality);
        }
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        super.onNetworkQuality(uid, txQuality, rxQuality);
        BaseEngineEventHandlerFragment fragment = getmHandlerFragment();
        if (fragment != null) {
            fragment.onNetworkQuality(uid, txQuality, rxQuality);
        }
    }

    public void setFragment(BaseEngineEventHandlerFragment fragment) {

        this.mHandlerFragment = fragment;
    }

    public BaseEngineEventHandlerFragment getmHandlerFragment() {
        return mHandlerFragment;
    }
}
