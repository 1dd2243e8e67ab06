// Stand-in for the APS location protocol library (com.autonavi.aps.protocol), which no registry serves: the Wi-Fi scan.
package com.autonavi.aps.protocol.aps.request.model.fields.wifi;

import com.autonavi.aps.protocol.aps.common.ApsObject;

public class NbWifis extends ApsObject {

    public void setMacsAge(int value) {
        put("age", value);
    }

    /** Adds one entry to the list. */
    public void add(Object item) {
        append("items", item);
    }

    /** One access point. */
    public static class a extends ApsObject {
        public void a(com.autonavi.aps.protocol.aps.request.model.fields.wifi.a value) {
            put("mac", value);
        }

        public void a(int value) {
            put("age", value);
        }

        public void a(short value) {
            put("frequency", value);
        }

        public void a(byte value) {
            put("rssi", value);
        }

        public void a(String value) {
            put("ssid", value);
        }
    }
}
