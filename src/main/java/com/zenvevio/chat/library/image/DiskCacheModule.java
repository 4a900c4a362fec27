/*
 * Sets Glide's disk cache to an internal-cache folder named "glide_cache" holding up to 50 MiB (50
 * × 1024 × 1024 = 52,428,800 bytes).
 */
package com.zenvevio.chat.library.image;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public class DiskCacheModule extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 以此设置磁盘缓存大小
        builder.setDiskCache(new com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory(context, "glide_cache", 50 * 1024 * 1024));
    }
}
