// Stand-in for the APS location protocol library (com.autonavi.aps.protocol), which no registry serves: the answer formats.
package com.autonavi.aps.protocol.aps.response.model.vo.fields;

public enum FormatType {
    PB
}
