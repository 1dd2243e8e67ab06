/*
 * Overrides string creation so that any Throwable it raises is logged with the offending text and
 * an empty string is written in its place.
 */
package dorrovan.builders;

import java.nio.ByteBuffer;

import util.log.LogUtil;

public class SafeFlatBufferBuilder extends com.google.flatbuffers.FlatBufferBuilder {

  SafeFlatBufferBuilder(ByteBuffer buffer) {
    super(buffer);
  }

  @Override
  public int createString(CharSequence s) {
    try {
      return super.createString(s);
    } catch (Throwable ex) {
      String info = null == s ? "null" : s.toString();
      LogUtil.errorWithMessage("RobustFlatBufferBuilder", info, ex);
      return super.createString("");
    }
  }
}
