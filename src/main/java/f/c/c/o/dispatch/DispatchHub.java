/*
 * Forwards static calls to one registered DispatchSink. Each method passes its arguments to the
 * sink unchanged, or does nothing while no sink is set; getPayloadSize then returns 0. Callers may
 * therefore send before setSink runs, and those calls are simply dropped.
 */
package f.c.c.o.dispatch;

import org.json.JSONObject;

public class DispatchHub {
    /**
     * This field is volatile so that a sink set on one thread is seen by the others. setSink never
     * stores null, so once the sink is non-null it stays non-null, and each method's read after
     * its null check finds a sink.
     */
    private static volatile DispatchSink sink;

    public static void clearChannel(int channel) {
        if (sink != null) {
            sink.clearChannel(channel);
        }
    }

    public static void sendJson(JSONObject json) {
        if (sink != null) {
            sink.sendJson(json);
        }
    }

    public static long getPayloadSize(int channel) {
        return sink != null ? sink.getPayloadSize(channel) : 0L;
    }

    /**
     * A null argument is ignored and the current sink is kept; a later non-null call replaces it.
     */
    public static void setSink(DispatchSink newSink) {
        if (newSink != null) {
            sink = newSink;
        }
    }

    public static void writeBytes(int channel, byte[] data) {
        if (sink != null) {
            sink.writeBytes(channel, data);
        }
    }

    public static void sendEncoded(int channel, byte[] data, String encoding) {
        if (sink != null) {
            sink.sendEncoded(channel, data, encoding);
        }
    }

    public static void writeBinary(int channel, byte[] data) {
        if (sink != null) {
            sink.writeBinary(channel, data);
        }
    }

    public static void writeBytesAt(int channel, byte[] data, int offset) {
        if (sink != null) {
            sink.writeBytesAt(channel, data, offset);
        }
    }

    public static void sendPayload(int channel, byte[] payload, String tag) {
        if (sink != null) {
            sink.sendPayload(channel, payload, tag);
        }
    }

    public static void sendPayloadWithFlag(int channel, byte[] payload, String tag, int flag) {
        if (sink != null) {
            sink.sendPayloadWithFlag(channel, payload, tag, flag);
        }
    }

    public static void sendText(int channel, String text) {
        if (sink != null) {
            sink.sendText(channel, text);
        }
    }

    public static void flush() {
        if (sink != null) {
            sink.flush();
        }
    }
}
