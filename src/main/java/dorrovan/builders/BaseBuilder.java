/*
 * Holds one little-endian heap buffer and a FlatBuffers builder over it. Subclasses call finish()
 * at the start of each message, which re-initializes the builder on that same buffer so one
 * instance can build many messages.
 */
package dorrovan.builders;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.offline.download.SafeFlatBufferBuilder;

public abstract class BaseBuilder {
  private ByteBuffer buffer;

  SafeFlatBufferBuilder builder;

  BaseBuilder(int bytes) {
    this.buffer = ByteBuffer.allocate(bytes);
    this.buffer.order(ByteOrder.LITTLE_ENDIAN);
    this.builder = new SafeFlatBufferBuilder(buffer);
  }

  public BaseBuilder finish() {
    builder.init(buffer, com.google.flatbuffers.FlatBufferBuilder.HeapByteBufferFactory.INSTANCE);
    return this;
  }

}
