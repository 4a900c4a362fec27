package com.zenvevio.chat.library.image.loader;

/**
 * Name under which some screens import the image loader; everything is in
 * {@link com.zenvevio.chat.library.image.ImageLoader}.
 */
public class ImageLoader extends com.zenvevio.chat.library.image.ImageLoader {
}
