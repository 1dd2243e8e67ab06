// Stand-in for the APS location protocol library (com.autonavi.aps.protocol), which no registry serves: the location request.
package com.autonavi.aps.protocol.aps.request.model.a;

import com.autonavi.aps.protocol.aps.common.ApsObject;

public class a extends ApsObject {

    public void a(com.autonavi.aps.protocol.aps.common.enums.Version value) {
        put("version", value);
    }

    public void a(com.autonavi.aps.protocol.aps.request.model.message.a.a_2 value) {
        put("switches", value);
    }

    public void a(com.autonavi.aps.protocol.aps.request.model.message.a.b_2 value) {
        put("answer", value);
    }

    public void a(com.autonavi.aps.protocol.aps.request.model.fields.b_2 value) {
        put("options", value);
    }

    public void a(String value) {
        put("key", value);
    }

    public void b(String value) {
        put("token", value);
    }

    public void c(String value) {
        put("deviceid", value);
    }

    public void d(String value) {
        put("d", value);
    }

    public void e(String value) {
        put("model", value);
    }

    public void f(String value) {
        put("os", value);
    }

    public void g(String value) {
        put("g", value);
    }

    public void h(String value) {
        put("carrier", value);
    }

    public void i(String value) {
        put("imei", value);
    }

    public void j(String value) {
        put("idfa", value);
    }

    public void a(com.autonavi.aps.protocol.aps.request.model.fields.wifi.a value) {
        put("mac", value);
    }

    public void l(String value) {
        put("build", value);
    }

    public void m(String value) {
        put("appver", value);
    }

    public void n(String value) {
        put("tag", value);
    }

    public void k(String value) {
        put("sim", value);
    }

    public void r(int value) {
        put("network", value);
    }

    public void a(com.autonavi.aps.protocol.aps.request.model.fields.InfType value) {
        put("inftype", value);
    }

    public void a(com.autonavi.aps.protocol.aps.request.model.fields.GpsType value) {
        put("gpstype", value);
    }

    public void a(com.autonavi.aps.protocol.aps.request.model.fields.GpsMocking value) {
        put("mock", value);
    }

    public void a(double value) {
        put("lng", value);
    }

    public void b(double value) {
        put("lat", value);
    }

    public void a(short value) {
        put("accuracy", value);
    }

    public void b(short value) {
        put("speed", value);
    }

    public void c(short value) {
        put("bearing", value);
    }

    public void d(short value) {
        put("altitude", value);
    }

    public void q(String value) {
        put("radio", value);
    }

    public void a(com.autonavi.aps.protocol.aps.request.model.fields.cell.b_2 value) {
        put("gsm", value);
    }

    public void a(com.autonavi.aps.protocol.aps.request.model.fields.cell.a value) {
        put("cdma", value);
    }

    public void a(com.autonavi.aps.protocol.aps.request.model.fields.cell.NewApiCells value) {
        put("cells", value);
    }

    public void a(com.autonavi.aps.protocol.aps.request.model.fields.wifi.b_2 value) {
        put("connected", value);
    }

    public void a(com.autonavi.aps.protocol.aps.request.model.fields.wifi.NbWifis value) {
        put("wifis", value);
    }

    public void a(com.autonavi.aps.protocol.aps.request.model.fields.bluetooth.Bluetooths value) {
        put("bluetooths", value);
    }

    public void a(com.autonavi.aps.protocol.aps.request.model.fields.context.TrackPoints value) {
        put("track", value);
    }

    public void s(String value) {
        put("s", value);
    }

    public void a(com.autonavi.aps.protocol.aps.request.model.fields.context.b_2 value) {
        put("context", value);
    }

    public void a(com.autonavi.aps.protocol.aps.request.model.fields.context.c_2 value) {
        put("diu", value);
    }

    public void a(byte[] value) {
        put("extra", value);
    }

    public void a(com.autonavi.aps.protocol.aps.request.model.fields.cell.HistoryCells value) {
        put("history_cells", value);
    }

    public void o(String value) {
        put("ssid", value);
    }

    public void a(com.autonavi.aps.protocol.aps.request.model.fields.HisLocCtxs value) {
        put("history", value);
    }

    public void p(String value) {
        put("androidid", value);
    }
}
