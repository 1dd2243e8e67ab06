package f.c.c.o.runtime;

import java.nio.charset.StandardCharsets;

import app.core.codec.Base64Encoder;

/**
 * One stored record a line: gzip then Base64 without line breaks. decode gives null for a line
 * that is not such a record.
 */
public class RecordCodec {

    public static String encode(String record) {
        return record == null ? null
                : Base64Encoder.encode(ByteCodec.encode(record.getBytes(StandardCharsets.UTF_8)), 2);
    }

    public static String decode(String line) {
        byte[] data = ByteCodec.decompress(Base64Encoder.decode(line, 2));
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }
}
