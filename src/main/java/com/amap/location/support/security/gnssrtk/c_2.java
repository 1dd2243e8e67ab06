package com.amap.location.support.security.gnssrtk;

/**
 * One satellite measurement for the RTK engine: a satellite code, b signal name, c pseudorange
 * (m), d C/N0, e pseudorange rate (m/s), f Doppler, g accumulated delta range, h carrier
 * frequency, i svid, j rate uncertainty, k received time uncertainty; l 1 when the range is
 * ambiguous (kept modulo one millisecond), m reserved.
 */
public class c_2 {
    public String a;
    public String b;
    public double c;
    public double d;
    public double e;
    public double f;
    public double g;
    public float h;
    public int i;
    public double j;
    public long k;
    public int l;
    public int m;

    public c_2(String a, String b, double c, double d, double e, double f, double g, float h, int i,
               double j, long k) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }
}
