package com.amap.location.support.security.gnssrtk;

import java.util.ArrayList;

/**
 * One epoch handed to the RTK engine: a satellites, b receive time, c the measurements.
 */
public class GnssObservation {
    public int a;
    public a b;
    public ArrayList<c_2> c = new ArrayList<>();
}
