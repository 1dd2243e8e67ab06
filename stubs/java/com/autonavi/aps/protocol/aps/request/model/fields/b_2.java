// Stand-in for the APS location protocol library (com.autonavi.aps.protocol), which no registry serves: the request options.
package com.autonavi.aps.protocol.aps.request.model.fields;

import com.autonavi.aps.protocol.aps.common.ApsObject;

public class b_2 extends ApsObject {

    public void a(boolean value) {
        put("o0", value);
    }

    public void b(boolean value) {
        put("o1", value);
    }

    public void c(boolean value) {
        put("o2", value);
    }

    public void d(boolean value) {
        put("o3", value);
    }
}
