// Stand-in for the APS location protocol library (com.autonavi.aps.protocol), which no registry serves: the Bluetooth beacons.
package com.autonavi.aps.protocol.aps.request.model.fields.bluetooth;

import com.autonavi.aps.protocol.aps.common.ApsObject;

public class Bluetooths extends ApsObject {
    /** Adds one entry to the list. */
    public void add(Object item) {
        append("items", item);
    }

    /** One beacon. */
    public static class a extends ApsObject {
        public void a(String value) {
            put("mac_name", value);
        }

        public void b(int value) {
            put("type_major", value);
        }

        public void a(byte value) {
            put("rssi", value);
        }

        public void c(int value) {
            put("age", value);
        }

        public void d(int value) {
            put("minor", value);
        }

        public void e(int value) {
            put("flag", value);
        }

        public void f(int value) {
            put("txpower", value);
        }

        public void g(String value) {
            put("extra", value);
        }

        public void a(com.autonavi.aps.protocol.aps.request.model.fields.wifi.a value) {
            put("mac", value);
        }
    }
}
