package com.amap.location.support.bean.gnss;

import com.amap.location.support.security.gnssrtk.RtkSolM;

import java.io.Serializable;

/**
 * A copy of the soft-GNSS solution handed to the host as merged data: j true when the solution
 * is fixed, f_4 the satellites it used, then its time, position and velocity.
 */
public class c_2 implements Serializable {
    public boolean j;
    public int f_4;
    public double time;
    public double[] solution;

    public c_2(RtkSolM sol) {
        j = sol.j >= 1;
        f_4 = sol.c;
        time = sol.a;
        solution = sol.g.clone();
    }
}
