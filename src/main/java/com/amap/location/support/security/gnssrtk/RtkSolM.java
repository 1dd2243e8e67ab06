package com.amap.location.support.security.gnssrtk;

/**
 * The RTK engine's solution, filled by the native solver: a time, b elapsed time, c satellites
 * used, g position and velocity (ECEF x, y, z, then velocity), i clock terms (i[4] drift, s/s),
 * j fix flag (1 or more: fixed), l accuracy, m heading, n speed, o pitch, r solution status,
 * s its extra code.
 */
public class RtkSolM {
    public double a;
    public long b;
    public int c;
    public double[] g = new double[6];
    public double[] i = new double[6];
    public int j;
    public double l;
    public double m;
    public double n;
    public double o;
    public int r;
    public int s;

    /**
     * Clears the solution before the next solve.
     */
    public void a() {
        a = 0;
        b = 0;
        c = 0;
        java.util.Arrays.fill(g, 0);
        java.util.Arrays.fill(i, 0);
        j = 0;
        l = m = n = o = 0;
        r = -1;
        s = 0;
    }
}
