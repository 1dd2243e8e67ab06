// Stand-in for the APS location protocol library (com.autonavi.aps.protocol), which no registry serves: the result type of an answered location.
package com.autonavi.aps.protocol.aps.response.model.vo.fields;

public final class Retype {
    private final String value;

    private Retype(String value) {
        this.value = value;
    }

    public static Retype fromString(String value) {
        return new Retype(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
