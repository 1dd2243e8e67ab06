// Stand-in for the APS location protocol library (com.autonavi.aps.protocol), which no registry serves: the request switches.
package com.autonavi.aps.protocol.aps.request.model.message.a;

import com.autonavi.aps.protocol.aps.common.ApsObject;

public class a_2 extends ApsObject {

    public void a(boolean value) {
        put("s0", value);
    }

    public void b(boolean value) {
        put("s1", value);
    }

    public void c(boolean value) {
        put("s2", value);
    }

    public void d(boolean value) {
        put("s3", value);
    }
}
