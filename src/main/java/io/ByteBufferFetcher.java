/*
 * Glide DataRewinder for a ByteBuffer. Each rewindAndGet moves the same buffer back to position 0
 * so another decoder can read it from the start, and the nested factory makes one rewinder per
 * buffer.
 */
package io;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferFetcher implements DataRewinder<ByteBuffer> {

    private final ByteBuffer buffer;

    public ByteBufferFetcher(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Only the position is reset; limit and mark stay as they are. The cast binds the call to
     * Buffer.position(int), so it links on runtimes without ByteBuffer's covariant override.
     */
    @NonNull
    @Override
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public void cleanup() {
        // Nothing to do.
    }

    public static class ByteBufferFetcherFactory implements DataRewinder.Factory<ByteBuffer> {

        @NonNull
        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer data) {
            return new ByteBufferFetcher(data);
        }

        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }
}
