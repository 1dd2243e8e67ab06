/*
 * Extends the FlatBuffers builder so a failing string write is logged and replaced by an empty
 * string.
 */
package app.offline.download;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;

import util.log.LogUtil;

public class SafeFlatBufferBuilder extends FlatBufferBuilder {
    public SafeFlatBufferBuilder() {
        this(1024);
    }

    public SafeFlatBufferBuilder(int initial_size) {
        super(initial_size);
    }

    public SafeFlatBufferBuilder(ByteBuffer existing_bb) {
        super(existing_bb);
    }

    @Override
    public int createString(CharSequence s) {
        int i = 0;
        try {
            i = super.createString(s);
        } catch (Throwable e) {
            LogUtil.logError(e);
            i = super.createString("");
        }
        return i;
    }
}
