/*
 * Glide Resource that holds a byte array and reports its size as the array length in bytes.
 */
package io;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public class ByteArrayResource implements Resource<byte[]> {
    private final byte[] data;

    public ByteArrayResource(byte[] data) {
        // Null is rejected here with a NullPointerException, so get never returns null.
        this.data = Preconditions.checkNotNull(data);
    }

    @NonNull
    @Override
    public byte[] get() {
        return data;
    }

    @Override
    public int getSize() {
        return data.length;
    }

    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    /**
     * There is nothing to release; the array is left to garbage collection.
     */
    @Override
    public void recycle() {
        // Do nothing.
    }
}
