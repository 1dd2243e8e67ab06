// Stand-in for the APS location protocol library (com.autonavi.aps.protocol), which no registry serves: the cells seen earlier.
package com.autonavi.aps.protocol.aps.request.model.fields.cell;

import com.autonavi.aps.protocol.aps.common.ApsObject;

public class HistoryCells extends ApsObject {
    /** Adds one entry to the list. */
    public void add(Object item) {
        append("items", item);
    }

    /** A CDMA cell. */
    public static class a extends ApsObject {
        public void a(boolean value) {
            put("main", value);
        }

        public void a(int value) {
            put("sid", value);
        }

        public void b(int value) {
            put("nid", value);
        }

        public void c(int value) {
            put("bid", value);
        }

        public void d(int value) {
            put("age", value);
        }
    }

    /** A GSM cell. */
    public static class b_2 extends ApsObject {
        public void a(boolean value) {
            put("main", value);
        }

        public void a(String value) {
            put("mcc", value);
        }

        public void b(String value) {
            put("mnc", value);
        }

        public void c(int value) {
            put("age", value);
        }
    }

    /** A WCDMA cell. */
    public static class c_2 extends ApsObject {
        public void a(boolean value) {
            put("main", value);
        }

        public void a(String value) {
            put("mcc", value);
        }

        public void b(String value) {
            put("mnc", value);
        }

        public void c(int value) {
            put("age", value);
        }
    }

    /** An LTE cell. */
    public static class d_2 extends ApsObject {
        public void a(boolean value) {
            put("main", value);
        }

        public void a(String value) {
            put("mcc_mnc", value);
        }

        public void b(int value) {
            put("age", value);
        }
    }

    /** A TD-SCDMA cell. */
    public static class e_2 extends ApsObject {
        public void a(boolean value) {
            put("main", value);
        }

        public void a(String value) {
            put("mcc", value);
        }

        public void b(String value) {
            put("mnc", value);
        }

        public void c(int value) {
            put("age", value);
        }
    }
}
