package com.zenvevio.lancher.net.bean;

import java.io.Serializable;

/**
 * 曲谱小节 of a TrackModel.
 */
public class ChpoModel implements Serializable {
}
