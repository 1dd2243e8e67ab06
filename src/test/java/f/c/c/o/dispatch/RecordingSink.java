package f.c.c.o.dispatch;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's diagnostics sink, as tests hand it to DispatchHub: keeps one line per call, the
 * channel followed by the text of any data.
 */
public class RecordingSink implements DispatchSink {
    public final List<String> lines = new ArrayList<>();

    private void add(int channel, byte[] data) {
        add(data == null ? String.valueOf(channel) : channel + " " + new String(data));
    }

    private synchronized void add(String line) {
        lines.add(line);
    }

    @Override
    public void sendPayload(int channel, byte[] payload, String tag) {
        add(channel, payload);
    }

    @Override
    public void sendPayloadWithFlag(int channel, byte[] payload, String tag, int flag) {
        add(channel, payload);
    }

    @Override
    public long getPayloadSize(int channel) {
        return 0;
    }

    @Override
    public void writeBytes(int channel, byte[] data) {
        add(channel, data);
    }

    @Override
    public void writeBytesAt(int channel, byte[] data, int offset) {
        add(channel, data);
    }

    @Override
    public void sendEncoded(int channel, byte[] data, String encoding) {
        add(channel, data);
    }

    @Override
    public void sendJson(JSONObject json) {
        add(String.valueOf(json));
    }

    @Override
    public void sendText(int channel, String text) {
        add(channel, text.getBytes());
    }

    @Override
    public void flush() {
        add("flush");
    }

    @Override
    public void clearChannel(int channel) {
        add(channel, null);
    }

    @Override
    public void writeBinary(int channel, byte[] data) {
        add(channel, data);
    }
}
