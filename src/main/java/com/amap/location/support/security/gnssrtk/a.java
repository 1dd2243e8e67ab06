package com.amap.location.support.security.gnssrtk;

/**
 * A GPS time stamp: a whole seconds, b the fraction of a second.
 */
public class a {
    public long a;
    public double b;
}
