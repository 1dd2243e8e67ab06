// Stand-in for the APS location protocol library (com.autonavi.aps.protocol), which no registry serves: the cells read through the new cell API.
package com.autonavi.aps.protocol.aps.request.model.fields.cell;

import com.autonavi.aps.protocol.aps.common.ApsObject;

public class NewApiCells extends ApsObject {
    /** Adds one entry to the list. */
    public void add(Object item) {
        append("items", item);
    }

    /** A CDMA cell. */
    public static class b_2 extends ApsObject {
        public void a(int value) {
            put("sysid_lac", value);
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

    /** A GSM cell. */
    public static class c_2 extends ApsObject {
        public void a(int value) {
            put("sysid_lac", value);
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

        public void f(int value) {
            put("rsrq", value);
        }

        public void g(int value) {
            put("rsrp", value);
        }

        public void h(int value) {
            put("snr", value);
        }
    }

    /** A WCDMA cell. */
    public static class d_2 extends ApsObject {
        public void a(int value) {
            put("sysid_lac", value);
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

        public void f(int value) {
            put("tac", value);
        }

        public void g(int value) {
            put("eci", value);
        }

        public void h(int value) {
            put("signals", value);
        }
    }

    /** An LTE cell. */
    public static class e_2 extends ApsObject {
        public void a(int value) {
            put("sysid_lac", value);
        }

        public void b(long value) {
            put("cid", value);
        }

        public void c(String value) {
            put("mcc", value);
        }

        public void a(String value) {
            put("mnc", value);
        }

        public void d(int value) {
            put("age", value);
        }

        public void a(byte value) {
            put("signal", value);
        }

        public void e(int value) {
            put("tac", value);
        }

        public void f(int value) {
            put("eci", value);
        }

        public void g(int value) {
            put("signals", value);
        }
    }

    /** A TD-SCDMA cell. */
    public static class f_2 extends ApsObject {
        public void a(int value) {
            put("sysid_lac", value);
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

        public void f(int value) {
            put("tac", value);
        }

        public void g(int value) {
            put("eci", value);
        }
    }
}
