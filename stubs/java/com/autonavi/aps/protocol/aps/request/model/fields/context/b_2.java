// Stand-in for the APS location protocol library (com.autonavi.aps.protocol), which no registry serves: the raw context bytes.
package com.autonavi.aps.protocol.aps.request.model.fields.context;

import com.autonavi.aps.protocol.aps.common.ApsObject;

public class b_2 extends ApsObject {

    public void a(byte[] value) {
        put("data", value);
    }
}
