package dorrovan.builders;

import java.nio.ByteBuffer;

import util.log.LogUtil;

/**
 * Any failure while writing a string is logged, and an empty string is written in its place.
 */
public class SafeFlatBufferBuilder extends f.g.a.b_2 {

  SafeFlatBufferBuilder(ByteBuffer buffer) {
    super(buffer);
  }

  @Override
  public int u(CharSequence s) {
    try {
      return super.u(s);
    } catch (Throwable ex) {
      String info = null == s ? "null" : s.toString();
      LogUtil.errorWithMessage("RobustFlatBufferBuilder", info, ex);
      return super.u("");
    }
  }
}
