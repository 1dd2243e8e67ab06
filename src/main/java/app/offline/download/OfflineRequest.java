/*
 * Holds one offline download request: a mode byte, wifi and cell identifier lists, and header and
 * body slots; toString prints every field but count, rendering the body bytes as a number list.
 */
package app.offline.download;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class OfflineRequest {

    public byte mType;
    public List<Long> mWifiList;
    public List<String> mCellList;
    public HashMap<String, String> mHeaders;
    public byte[] mBody;

    public int count;

    /**
     * The lists are stored as given, not copied.
     */
    public OfflineRequest(byte type, List<Long> wifiList, List<String> cellList) {
        mType = type;
        mWifiList = wifiList;
        mCellList = cellList;
    }

    @Override
    public String toString() {
        return "OfflineRequest{" +
                "mType=" + mType +
                ", mWifiList=" + mWifiList +
                ", mCellList=" + mCellList +
                ", mHeaders=" + mHeaders +
                ", mBody=" + Arrays.toString(mBody) +
                '}';
    }
}
