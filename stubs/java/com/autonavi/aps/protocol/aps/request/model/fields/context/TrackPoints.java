// Stand-in for the APS location protocol library (com.autonavi.aps.protocol), which no registry serves: the recent fixes.
package com.autonavi.aps.protocol.aps.request.model.fields.context;

import com.autonavi.aps.protocol.aps.common.ApsObject;

public class TrackPoints extends ApsObject {
    /** Adds one entry to the list. */
    public void add(Object item) {
        append("items", item);
    }

    /** One fix. */
    public static class a extends ApsObject {
        public void a(double value) {
            put("lng", value);
        }

        public void b(double value) {
            put("lat", value);
        }

        public void a(short value) {
            put("accuracy", value);
        }

        public void a(com.autonavi.aps.protocol.aps.response.model.vo.fields.Retype value) {
            put("retype", value);
        }

        public void b(short value) {
            put("age", value);
        }
    }
}
