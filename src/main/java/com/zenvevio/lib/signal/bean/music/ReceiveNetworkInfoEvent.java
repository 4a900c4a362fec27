package com.zenvevio.lib.signal.bean.music;

/**
 * The teacher's network quality, as the signalling relays it (send and receive).
 */
public class ReceiveNetworkInfoEvent {
    /**
     * Public fields, read directly. tx is send quality and rx is receive quality.
     */
    public int txQuality;
    public int rxQuality;

    public ReceiveNetworkInfoEvent(int txQuality, int rxQuality) {
        this.txQuality = txQuality;
        this.rxQuality = rxQuality;
    }
}
