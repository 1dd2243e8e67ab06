// Stand-in for the APS location protocol library (com.autonavi.aps.protocol), which no registry serves: the GPS types of a request.
package com.autonavi.aps.protocol.aps.request.model.fields;

public enum GpsType {
    None
}
