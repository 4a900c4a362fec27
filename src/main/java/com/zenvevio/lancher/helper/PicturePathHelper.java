/*
 * Turns a song's picture records into two lists, slide addresses and ids. Both keep the order of
 * the given list, so the address and the id at the same index belong to the same picture.
 */
package com.zenvevio.lancher.helper;

import com.zenvevio.lancher.nethttp.bean.PictureInfo;
import com.zenvevio.lancher.util.UriUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Addresses and ids of a song's score pictures, in the song's order.
 */
public class PicturePathHelper {

    /**
     * Only the lesson hash and the image index make up the address; the id plays no part.
     */
    public static String getPicUrl(PictureInfo info) {
        return UriUtils.buildSlideUrl(info.getLesHash(), info.getImageIndex());
    }

    public static ArrayList<String> getPicPaths(List<PictureInfo> infos) {
        ArrayList<String> paths = new ArrayList<>();
        // A null list gives an empty list, not null.
        if (infos != null) {
            for (PictureInfo info : infos) {
                paths.add(getPicUrl(info));
            }
        }
        return paths;
    }

    public static ArrayList<Integer> getPicIds(List<PictureInfo> infos) {
        ArrayList<Integer> ids = new ArrayList<>();
        if (infos != null) {
            for (PictureInfo info : infos) {
                ids.add(info.getId());
            }
        }
        return ids;
    }
}
