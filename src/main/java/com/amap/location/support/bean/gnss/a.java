package com.amap.location.support.bean.gnss;

/**
 * One raw GNSS measurement, copied field by field from android.location.GnssMeasurement. The
 * optional fields are valid only when their bit is set in the flags (see i(int)).
 */
public class a {
    public int flags;
    public int q;
    /** Accumulated delta range, its state and uncertainty. */
    public double r;
    public int s;
    public double t;
    /** Automatic gain control level, dB (flag 8192). */
    public double u;
    /** Carrier frequency, Hz (flag 512). */
    public float v;
    /** Carrier cycles (flag 1024), phase (2048) and its uncertainty (4096). */
    public long w;
    public double x;
    public double y;
    /** C/N0, dB-Hz. */
    public double z;
    /** Code type (flag 16384), "0" when unknown. */
    public String A;
    /** Constellation type. */
    public int B;
    /** Multipath indicator. */
    public int C;
    /** Pseudorange rate and its uncertainty, m/s. */
    public double D;
    public double E;
    /** Received satellite time and its uncertainty, ns. */
    public long F;
    public long G;
    /** SNR, dB (flag 1). */
    public double H;
    /** Tracking state. */
    public int I;
    /** Satellite id. */
    public int J;
    /** Time offset, ns. */
    public double K;

    /**
     * Marks an optional field as present.
     */
    public void i(int flag) {
        flags |= flag;
    }

    /**
     * True when the carrier frequency is set (flag 512).
     */
    public boolean c() {
        return (flags & 512) != 0;
    }
}
