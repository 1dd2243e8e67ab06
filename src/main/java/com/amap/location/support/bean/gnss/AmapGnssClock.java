package com.amap.location.support.bean.gnss;

/**
 * The GNSS receiver clock, copied field by field from android.location.GnssClock. The optional
 * fields are valid only when their bit is set in the flags (see k(int)).
 */
public class AmapGnssClock {
    public int flags;
    public int n;
    /** Bias (flag 8) and its uncertainty (16), ns. */
    public double o;
    public double p;
    /** Drift (flag 32) and its uncertainty (64), ns/s. */
    public double q;
    public double r;
    /** Elapsed realtime (flag 128) and its uncertainty (256), ns. */
    public long s;
    public double t;
    /** Full bias, ns (flag 4). */
    public long u;
    /** Hardware clock discontinuity count. */
    public int v;
    /** Leap second (flag 1). */
    public int w;
    /** Time, ns. */
    public long x;
    /** Time uncertainty, ns (flag 2). */
    public double y;

    /**
     * Marks an optional field as present.
     */
    public void k(int flag) {
        flags |= flag;
    }

    /**
     * True when the bias is set (flag 8).
     */
    public boolean a() {
        return (flags & 8) != 0;
    }

    /**
     * True when the full bias is set (flag 4).
     */
    public boolean g() {
        return (flags & 4) != 0;
    }

    /**
     * True when the elapsed realtime is set (flag 128).
     */
    public boolean e() {
        return (flags & 128) != 0;
    }

    /**
     * True when the elapsed realtime uncertainty is set (flag 256).
     */
    public boolean f() {
        return (flags & 256) != 0;
    }
}
