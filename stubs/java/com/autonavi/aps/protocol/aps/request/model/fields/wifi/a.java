// Stand-in for the APS location protocol library (com.autonavi.aps.protocol), which no registry serves: a MAC address.
package com.autonavi.aps.protocol.aps.request.model.fields.wifi;

import com.autonavi.aps.protocol.aps.common.ApsObject;

public class a extends ApsObject {

    public void a(String value) {
        put("mac", value);
    }

    public a() {
    }

    public a(String mac) {
        a(mac);
    }
}
