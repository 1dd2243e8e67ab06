// Stand-in for the APS location protocol library (com.autonavi.aps.protocol), which no registry serves: the device id bytes.
package com.autonavi.aps.protocol.aps.request.model.fields.context;

import com.autonavi.aps.protocol.aps.common.ApsObject;

public class c_2 extends ApsObject {

    public void a(byte[] value) {
        put("data", value);
    }
}
