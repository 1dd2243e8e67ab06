// Stand-in for the APS location protocol library (com.autonavi.aps.protocol), which no registry serves: the connected Wi-Fi.
package com.autonavi.aps.protocol.aps.request.model.fields.wifi;

import com.autonavi.aps.protocol.aps.common.ApsObject;

public class b_2 extends ApsObject {

    public void a(a value) {
        put("mac", value);
    }

    public void a(byte value) {
        put("rssi", value);
    }

    public void a(String value) {
        put("ssid", value);
    }

    public void a(int value) {
        put("age", value);
    }

    public void a(float value) {
        put("level", value);
    }

    public void a(short value) {
        put("quality", value);
    }
}
