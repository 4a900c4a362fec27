package com.zenvevio.chat.library.image;

import android.content.Context;

import com.bumptech.glide.g_2;

/**
 * Glide module that sets the disk cache size when Glide is built.
 */
public class DiskCacheModule extends com.bumptech.glide.e.a_2 {
    @Override
    public void a(Context context, g_2 builder) {
        // 以此设置磁盘缓存大小
        builder.a(new com.bumptech.glide.d.b.b.f(context, "glide_cache", 50 * 1024 * 1024));
    }
}
