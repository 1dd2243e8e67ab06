package com.amap.location.support.bean.gnss;

/**
 * One GNSS navigation message, copied from android.location.GnssNavigationMessage.
 */
public class b_2 {
    /** The message bits. */
    public byte[] b;
    public int c;
    public int d;
    public int e;
    /** Satellite id and message type. */
    public int f;
    public int g;
}
