package com.zenvevio.lib.signal.bean.music;

/**
 * The student's network quality, to be sent to the teacher (send and receive).
 */
public class SendNetworkInfoEvent {
    /**
     * Public fields, read directly. tx is send quality and rx is receive quality.
     */
    public int txQuality;
    public int rxQuality;

    public SendNetworkInfoEvent(int txQuality, int rxQuality) {
        this.txQuality = txQuality;
        this.rxQuality = rxQuality;
    }
}
