/*
 * OkHttp interceptor that reports download progress. It swaps each response body for a
 * ProgressResponseBody whose source counts bytes as the caller reads them and calls the
 * ProgressListener after every read. Progress is therefore reported while the body is being
 * consumed, on the reading thread, not when the response arrives.
 */
package com.zenvevio.chat.library.dependence.network.interceptor;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ProgressInterceptor implements Interceptor {
    private ProgressListener listener;

    public interface ProgressListener{
        void onProgress(long bytesread, long contentlength, boolean done);
    }
    public ProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // Status and headers are kept; only the body is wrapped.
        return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
    }

    private static class ProgressResponseBody extends ResponseBody{

        private final ResponseBody body;
        private final ProgressListener progressListener;
        private BufferedSource bufferedSource;

        public ProgressResponseBody(ResponseBody body, ProgressListener progressListener) {
            this.body = body;
            this.progressListener = progressListener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built once and cached so that every source() call shares one byte count; a new
            // wrapper per call would restart the total.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(wrapSource(body.source()));
            }
            return bufferedSource;
        }

        private Source wrapSource(Source source) {
            return new ForwardingSource(source){
                long  totalBytesRead = 0L;
                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    //返回若干（的意思是可能是2，也有可能是3个，不确定的），如果没有更多的字节可以阅读，返回-1。该read方法将是阻塞，直到至少1个字节可供阅读，-1返回值被读取
                    totalBytesRead += bytesRead != -1 ? bytesRead:0;
                    if (progressListener != null){
                        // contentLength is -1 when the length is unknown, so a listener must check
                        // it before computing a fraction.
                        progressListener.onProgress(totalBytesRead, body.contentLength(), bytesRead == -1);
                    }
                    return bytesRead;
                }
            };

        }

    }
}
