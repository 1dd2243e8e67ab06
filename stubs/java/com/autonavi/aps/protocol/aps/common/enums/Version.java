// Stand-in for the APS location protocol library (com.autonavi.aps.protocol), which no registry serves: the protocol version a request is written in.
package com.autonavi.aps.protocol.aps.common.enums;

public final class Version {
    private final String value;

    private Version(String value) {
        this.value = value;
    }

    public static Version fromString(String value) {
        return new Version(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
