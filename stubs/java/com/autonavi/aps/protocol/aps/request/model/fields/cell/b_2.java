// Stand-in for the APS location protocol library (com.autonavi.aps.protocol), which no registry serves: a GSM cell (old cell API).
package com.autonavi.aps.protocol.aps.request.model.fields.cell;

import com.autonavi.aps.protocol.aps.common.ApsObject;

public class b_2 extends ApsObject {

    public void a(int value) {
        put("lac", value);
    }

    public void b(long value) {
        put("cid", value);
    }

    public void c(String value) {
        put("mcc", value);
    }

    public void d(String value) {
        put("mnc", value);
    }

    public void a(byte value) {
        put("signal", value);
    }

    public void e(int value) {
        put("age", value);
    }
}
