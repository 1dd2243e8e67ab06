// Stand-in for the APS location protocol library (com.autonavi.aps.protocol), which no registry serves: the location history.
package com.autonavi.aps.protocol.aps.request.model.fields;

import com.autonavi.aps.protocol.aps.common.ApsObject;

public class HisLocCtxs extends ApsObject {
    /** Adds one entry to the list. */
    public void add(Object item) {
        append("items", item);
    }

    /** One past location. */
    public static class a extends ApsObject {
        public void a(int value) {
            put("age", value);
        }

        public void a(double value) {
            put("lat", value);
        }

        public void b(double value) {
            put("lng", value);
        }

        public void b(int value) {
            put("accuracy", value);
        }

        public void a(a_2 value) {
            put("context", value);
        }

        /** Its source, quality and flags. */
        public static class a_2 extends ApsObject {
            public a_2(int source, int quality, int flags) {
                put("source", source);
                put("quality", quality);
                put("flags", flags);
            }
        }
    }
}
