/*
 * Record of one Wi-Fi entry, with the MAC held as a long and converted to and from text by
 * MacUtils; key() and clone() work on the public fields directly.
 */
package f.c.c.o.network;

import f.c.c.o.runtime.MacUtils;

import java.io.Serializable;

public class WifiInfo2 implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final long NO_MAC = 0L;

    public long mac;

    public String ssid;

    /**
     * Starts at -113, not 0, until a caller sets it.
     */
    public int rssi = -113;

    public int frequency;

    public long timestamp;

    public long lastUpdateUtcMillis = 0L;

    public short freshness;

    public boolean connected;

    public WifiInfo2() {
    }

    public WifiInfo2(boolean connected) {
        this.connected = connected;
    }

    public static String macToString(long mac) {
        return MacUtils.format(mac);
    }

    public static long stringToMac(String mac) {
        return MacUtils.parse(mac);
    }

    /**
     * Builds the copy through the constructor rather than super.clone(), so Cloneable is not
     * needed; ssid refers to the same String in both objects.
     */
    @Override
    public WifiInfo2 clone() {
        WifiInfo2 info = new WifiInfo2(connected);
        info.mac = mac;
        info.ssid = ssid;
        info.rssi = rssi;
        info.frequency = frequency;
        info.timestamp = timestamp;
        info.lastUpdateUtcMillis = lastUpdateUtcMillis;
        info.freshness = freshness;
        info.connected = connected;
        return info;
    }

    /**
     * Joins the connected flag and the numeric MAC, e.g. "false#42", so the same MAC yields two
     * distinct keys depending on connected.
     */
    public String key() {
        return connected + "#" + mac;
    }

    @Override
    public String toString() {
        return "AmapWifi{" +
                "mac=" + mac +
                ", ssid=" + ssid +
                ", rssi=" + rssi +
                ", frequency=" + frequency +
                ", timestamp=" + timestamp +
                ", lastUpdateUtcMills=" + lastUpdateUtcMillis +
                ", freshness=" + freshness +
                ", connected=" + connected +
                '}';
    }

}
