/*
 * Base fragment whose engine-event hooks all do nothing. Subclasses override the hooks they need
 * and register through AgoraApplication.setEngineEventHandlerFragment, after which MessageHandler
 * calls them. MessageHandler forwards to nine of them: onFirstRemoteVideoDecoded, onUserJoined,
 * onUserOffline, onUserMuteVideo, onUpdateSessionStats, onLeaveChannel, onError, onLastmileQuality
 * and onNetworkQuality. It makes no calls to the other hooks.
 */
package com.zenvevio.lib.agora;

import com.zenvevio.chat.library.dependence.basecomponents.BasicFragment;
import com.zenvevio.chat.library.dependence.basecomponents.NavigationUpFragment;

import io.agora.rtc.IRtcEngineEventHandler;

public class BaseEngineEventHandlerFragment extends BasicFragment{

    /**
     * Returns null for every subclass that does not override it.
     */
    @Override
    public NavigationUpFragment getNavigtionUpToFragment() {
        return null;
    }

    public void onUserJoined(int uid, int elapsedTime) {

    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {

    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {

    }

    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {

    }

    public void onError(int err) {

    }

    public void onAudioQuality(int uid, int quality, short delay, short lost) {

    }

    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {

    }

    public void onConnectionLost() {

    }

    /**
     * Reached from MessageHandler.onRtcStats, not from a callback of this name.
     */
    public void onUpdateSessionStats(IRtcEngineEventHandler.RtcStats stats) {

    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

    }

    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {

    }

    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {

    }

    /**
     * Gets only the uid, because MessageHandler drops the offline reason.
     */
    public void onUserOffline(int uid) {

    }

    public void onMediaEngineEvent(int evt) {

    }

    public void onAudioRecorderException(int error) {

    }

    public void onCameraReady() {

    }

    public void onLocalVideoStat(int sentBitrate, int sentFrameRate) {

    }

    public void onRecap(byte[] recap) {

    }

    public void onLastmileQuality(int quality) {

    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {

    }

    public void onVideoTransportQuality(int uid, short delay, short loss) {

    }

    public void onAudioTransportQuality(int uid, short delay, short loss) {

    }

    public void onRemoteVideoStat(int uid, int delay, int width, int height) {

    }

    public void onUserMuteVideo(int uid, boolean muted) {

    }

    public void onUserMuteAudio(int uid, boolean muted) {

    }

}
