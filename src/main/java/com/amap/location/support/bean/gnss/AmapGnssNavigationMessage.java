package com.amap.location.support.bean.gnss;

/**
 * One GNSS navigation message, copied from android.location.GnssNavigationMessage.
 */
public class AmapGnssNavigationMessage {
    /** The message bits. */
    public byte[] data;
    public int messageId;
    public int status;
    public int submessageId;
    public int svid;
    public int type;
}
