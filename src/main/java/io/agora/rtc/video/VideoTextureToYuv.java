/*
 * Wraps an EGL pbuffer and a GPU converter so that an OpenGL texture can be read back into
 * separate Y, U and V byte buffers. One init overload must run first to build the EGL environment,
 * either sharing a caller's EGL14 or EGL10 context or with none. texture2yuv then makes that
 * environment current and delegates the conversion, and release tears both down. Every step logs a
 * failure and reports it as false rather than throwing.
 */
package io.agora.rtc.video;

import android.opengl.EGLContext;

import io.agora.rtc.gl.EglBase;
import io.agora.rtc.gl.EglBase10;
import io.agora.rtc.gl.EglBase14;
import io.agora.rtc.internal.Logging;

public class VideoTextureToYuv {
    private static final String TAG = "VideoTextureToYuv";
    private GlTextureToYuv converter;
    private EglBase eglBase;
    private int width;
    private int height;

    /**
     * With a null context nothing is created and true is still returned, which leaves eglBase and
     * converter unset.
     */
    boolean init(int width, int height, EGLContext glContext) {
        if (glContext != null) {
            try {
                Logging.i(TAG, "init for egl14 context, w=" + width + " h=" + height);
                EglBase14.Context context = new EglBase14.Context(glContext);
                this.eglBase = new EglBase14(context, EglBase.CONFIG_PIXEL_RGBA_BUFFER);
                // The surface is width / 4 by height * 3 / 2 in integer arithmetic, so a 640x480
                // frame gives a 160x720 pbuffer, and a width of 638 truncates to 159.
                this.eglBase.createPbufferSurface(width / 4, height * 3 / 2);
                this.converter = new GlTextureToYuv();
            } catch (Exception e) {
                Logging.e(TAG, "failed to create init TextureToYuv,", e);
                return false;
            }
        }
        return true;
    }

    boolean init(int width, int height, javax.microedition.khronos.egl.EGLContext glContext) {
        if (glContext != null) {
            try {
                Logging.i(TAG, "init for egl10 context, w=" + width + " h=" + height);
                EglBase10.Context context = new EglBase10.Context(glContext);
                this.eglBase = new EglBase10(context, EglBase.CONFIG_PIXEL_RGBA_BUFFER);
                this.eglBase.createPbufferSurface(width / 4, height * 3 / 2);
                this.converter = new GlTextureToYuv();
            } catch (Exception e) {
                Logging.e(TAG, "failed to create init TextureToYuv,", e);
                return false;
            }
        }
        return true;
    }

    boolean init(int width, int height) {
        try {
            Logging.i(TAG, "init for null context, w=" + width + " h=" + height);
            // Always takes the EGL14 path, passing null where the other overloads pass a wrapped
            // shared context.
            this.eglBase = new EglBase14(null, EglBase.CONFIG_PIXEL_RGBA_BUFFER);
            this.eglBase.createPbufferSurface(width / 4, height * 3 / 2);
            this.converter = new GlTextureToYuv();
        } catch (Exception e) {
            Logging.e(TAG, "failed to create init TextureToYuv,", e);
            return false;
        }
        return true;
    }

    boolean texture2yuv(java.nio.ByteBuffer yBuffer,
                        java.nio.ByteBuffer uBuffer,
                        java.nio.ByteBuffer vBuffer,
                        int format,
                        int width,
                        int height,
                        int stride,
                        int tex,
                        int tex_format,
                        int inputTexWidth,
                        int inputTexHeight,
                        int rotation,
                        float[] transformMatrix) {
        // makeCurrent must come before convert so its GL calls target this object's pbuffer. If no
        // init created eglBase, the NullPointerException raised here is a RuntimeException, so the
        // call returns false.
        try {
            this.eglBase.makeCurrent();
            this.converter.convert(yBuffer, uBuffer, vBuffer, format, width, height, stride, tex, tex_format, inputTexWidth, inputTexHeight, rotation, transformMatrix);
            this.eglBase.swapBuffers();
        } catch (RuntimeException e) {
            Logging.e(TAG, "texture2yuv failed", e);
            return false;
        }
        return true;
    }

    void release() {
        Logging.i(TAG, "Java releaseTextureToYuv");
        // eglBase is nulled after release so that a repeated call skips it.
        if (this.eglBase != null) {
            this.eglBase.release();
            this.eglBase = null;
        }
        if (this.converter != null) {
            this.converter.release();
        }
        Logging.i(TAG, "Java releaseTextureToYuv done");
    }
}
