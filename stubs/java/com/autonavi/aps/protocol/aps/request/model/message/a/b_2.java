// Stand-in for the APS location protocol library (com.autonavi.aps.protocol), which no registry serves: the answer settings (version, format).
package com.autonavi.aps.protocol.aps.request.model.message.a;

import com.autonavi.aps.protocol.aps.common.ApsObject;

public class b_2 extends ApsObject {

    public void a(com.autonavi.aps.protocol.aps.common.enums.Version value) {
        put("version", value);
    }

    public void a(com.autonavi.aps.protocol.aps.response.model.vo.fields.FormatType value) {
        put("format", value);
    }
}
