/*
 * Wraps another RequestBody and reports upload progress while the body is written. writeTo places
 * a CountingSink between OkHttp's sink and the delegate; each chunk passing through adds to a
 * running total that goes to the listener together with the delegate's content length. Content
 * type and length are taken from the delegate unchanged.
 */
package com.zenvevio.chat.library.dependence.http;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProgressRequestBody extends RequestBody {

    protected RequestBody delegate;
    protected ProgressListener progressListener;
    protected CountingSink countingSink;

    public ProgressRequestBody(RequestBody delegate, ProgressListener progressListener) {
        this.delegate = delegate;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        try {
            return delegate.contentLength();
        } catch (IOException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        return -1;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new counting sink is created on each write, so the byte count restarts from zero if
        // the body is written again.
        countingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        delegate.writeTo(bufferedSink);
        // The flush pushes the last buffered bytes through CountingSink, so the final progress
        // call reaches the full length.
        bufferedSink.flush();
    }

    protected final class CountingSink extends ForwardingSink {
        private long bytesWritten = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        // Reports the running byte count after each chunk is written.
        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // For example, writes of 8192, 8192 and 3616 bytes of a 20000-byte body report 8192,
            // 16384 and 20000 against a total of 20000.
            bytesWritten += byteCount;
            // The listener is called on the thread that writes the body, once for each chunk.
            progressListener.onProgress(bytesWritten, contentLength());
        }
    }

    public interface ProgressListener {
        void onProgress(long writeBytes, long totalBytes);
    }

}
