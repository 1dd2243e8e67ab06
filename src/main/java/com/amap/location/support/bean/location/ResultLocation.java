package com.amap.location.support.bean.location;

import app.location.model.LocationInfo;

/**
 * A fix that a locator produced: an AmapLocation with the text fields of the locator's answer
 * (address parts, result type and source tags). Fields whose meaning no caller shows keep their
 * short getter and setter names.
 */
public class ResultLocation extends AmapLocation {
    private String fieldQ0;
    private String fieldC0;
    private String fieldG0;
    private String fieldx0;
    private String fieldF0;
    private String fieldP0;
    private String fieldB0;
    private String fieldH0;
    private String fieldT0;
    private String fieldY0;
    private String fieldM0;
    private String fieldy0;
    private String subType;
    private String subProvider;
    private String csid;
    private String retype;
    private int networkType;
    private boolean flp;
    private boolean cached;

    /**
     * A fix a locator fills field by field; its source name starts empty.
     */
    public ResultLocation() {
        this("", 0, 0);
    }

    public ResultLocation(String sourceName, int type, int version) {
        super(sourceName, type, version);
    }

    public ResultLocation(LocationInfo other) {
        super(other);
    }

    public String Q0() {
        return fieldQ0;
    }

    public void F1(String value) {
        fieldQ0 = value;
    }

    public String C0() {
        return fieldC0;
    }

    public void o1(String value) {
        fieldC0 = value;
    }

    public String G0() {
        return fieldG0;
    }

    public void t1(String value) {
        fieldG0 = value;
    }

    public String x0() {
        return fieldx0;
    }

    public void j1(String value) {
        fieldx0 = value;
    }

    public String F0() {
        return fieldF0;
    }

    public void s1(String value) {
        fieldF0 = value;
    }

    public String P0() {
        return fieldP0;
    }

    public void E1(String value) {
        fieldP0 = value;
    }

    public String B0() {
        return fieldB0;
    }

    public void n1(String value) {
        fieldB0 = value;
    }

    public String H0() {
        return fieldH0;
    }

    public void u1(String value) {
        fieldH0 = value;
    }

    public String T0() {
        return fieldT0;
    }

    public void I1(String value) {
        fieldT0 = value;
    }

    public String Y0() {
        return fieldY0;
    }

    public void O1(String value) {
        fieldY0 = value;
    }

    public String M0() {
        return fieldM0;
    }

    public void B1(String value) {
        fieldM0 = value;
    }

    public String y0() {
        return fieldy0;
    }

    public void k1(String value) {
        fieldy0 = value;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String value) {
        subType = value;
    }

    public String getSubProvider() {
        return subProvider;
    }

    public void setSubProvider(String value) {
        subProvider = value;
    }

    public String getCsid() {
        return csid;
    }

    public void setCsid(String value) {
        csid = value;
    }

    /**
     * True for a fix that the network provider's shake filter put in place of the one it got.
     */
    public boolean isCached() {
        return cached;
    }

    public void setRetype(String value) {
        retype = value;
    }

    public String getRetype() {
        return retype;
    }

    public int I0() {
        return networkType;
    }

    public boolean isFlp() {
        return flp;
    }

    public void setCached(boolean value) {
        cached = value;
    }

    public void setFlp(boolean value) {
        flp = value;
    }
}
