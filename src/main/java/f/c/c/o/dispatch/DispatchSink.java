/*
 * Interface that receives what DispatchHub forwards: byte arrays, text, encoded data and tagged
 * payloads addressed by an int channel, plus JSON, per-channel size queries, clearing and flush.
 */
package f.c.c.o.dispatch;

import org.json.JSONObject;

public interface DispatchSink {
    void sendPayload(int channel, byte[] payload, String tag);

    void sendPayloadWithFlag(int channel, byte[] payload, String tag, int flag);

    long getPayloadSize(int channel);

    void writeBytes(int channel, byte[] data);

    void writeBytesAt(int channel, byte[] data, int offset);

    void sendEncoded(int channel, byte[] data, String encoding);

    void sendJson(JSONObject json);

    void sendText(int channel, String text);

    void flush();

    void clearChannel(int channel);

    void writeBinary(int channel, byte[] data);
}
