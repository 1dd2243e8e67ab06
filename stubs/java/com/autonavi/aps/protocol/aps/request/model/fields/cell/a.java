// Stand-in for the APS location protocol library (com.autonavi.aps.protocol), which no registry serves: a CDMA cell (old cell API).
package com.autonavi.aps.protocol.aps.request.model.fields.cell;

import com.autonavi.aps.protocol.aps.common.ApsObject;

public class a extends ApsObject {

    public void a(int value) {
        put("lac", value);
    }

    public void b(int value) {
        put("sid", value);
    }

    public void c(int value) {
        put("nid", value);
    }

    public void d(int value) {
        put("bid", value);
    }

    public void e(int value) {
        put("lon", value);
    }

    public void f(int value) {
        put("lat", value);
    }

    public void g(int value) {
        put("age", value);
    }

    public void a(byte value) {
        put("signal", value);
    }
}
