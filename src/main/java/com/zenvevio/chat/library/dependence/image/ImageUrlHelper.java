package com.zenvevio.chat.library.dependence.image;

/**
 * What goes after a picture's address on the image server to ask for a list-sized copy; the
 * app's server (the one server setting) serves its pictures as they are, so nothing goes after.
 */
public class ImageUrlHelper {

    /**
     * Always empty, so an address with the suffix added stays unchanged.
     */
    public static String getSuffix() {
        return "";
    }
}
