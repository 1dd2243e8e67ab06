// Stand-in for the APS location protocol library (com.autonavi.aps.protocol), which no registry serves: the network interface type.
package com.autonavi.aps.protocol.aps.request.model.fields;

public final class InfType {
    private final byte value;

    private InfType(byte value) {
        this.value = value;
    }

    public static InfType fromByte(byte value) {
        return new InfType(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
