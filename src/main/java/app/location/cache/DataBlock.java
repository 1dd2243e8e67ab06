package app.location.cache;

/**
 * One encoded record queued for upload: its type, its bytes, and a tag that the queue uses to
 * remember where the record came from.
 */
public class DataBlock {
    private final int type;
    private final byte[] data;
    private Object tag;

    public DataBlock(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }

    public byte[] getPayload() {
        return data;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
