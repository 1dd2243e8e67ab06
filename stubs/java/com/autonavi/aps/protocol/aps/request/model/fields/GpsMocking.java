// Stand-in for the APS location protocol library (com.autonavi.aps.protocol), which no registry serves: the mock flag of the last GPS fix.
package com.autonavi.aps.protocol.aps.request.model.fields;

public final class GpsMocking {
    private final byte value;

    private GpsMocking(byte value) {
        this.value = value;
    }

    public static GpsMocking fromByte(byte value) {
        return new GpsMocking(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
