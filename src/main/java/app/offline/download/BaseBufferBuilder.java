/*
 * Holds a fixed-capacity little-endian heap buffer and a SafeFlatBufferBuilder over it, which
 * subclasses reset through finish before each serialization.
 */
package app.offline.download;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseBufferBuilder {
    private ByteBuffer mBuffer;
    protected SafeFlatBufferBuilder mBuilder;

    protected BaseBufferBuilder(int capacity) {
        mBuffer = ByteBuffer.allocate(capacity);
        mBuffer.order(ByteOrder.LITTLE_ENDIAN);
        mBuilder = new SafeFlatBufferBuilder(mBuffer);
    }

    // Re-initializes the builder over the same buffer.
    public BaseBufferBuilder finish() {
        // Clears the builder's offsets and any open object, so the next build starts from an empty
        // buffer using the original allocation.
        mBuilder.init(mBuffer, com.google.flatbuffers.FlatBufferBuilder.HeapByteBufferFactory.INSTANCE);
        return this;
    }
}
