// Stands in for the device's native location-security library (libNativeCore's JNI class); no such library exists off the device.
package com.autonavi.jni.location.security;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import app.location.stats.LocationStats;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.security.gnssrtk.GnssObservation;
import com.amap.location.support.security.gnssrtk.LinkInfo;
import com.amap.location.support.security.gnssrtk.RtkSolM;

import java.util.List;

/**
 * The JNI entry points, declared as the device library has them. No library is loaded here, so
 * every call raises UnsatisfiedLinkError, as on a device without it; NativeRtkBridge turns that
 * into its fallback values.
 */
public class NativeCore {

    public static native void sendChipGps(long timestamp, double accuracy, double offset, float bias, List<String> serviceFlag);

    public static native int sendChipGps(long timestamp, long altitude, double latitude, double longitude, double heading, float speed, float accuracy, float dop);

    public static native int initIod(String path, double[] coefficients);

    public static native int rtkNativeInit();

    public static native void rtkNativeUnInit();

    public static native int get3DMA(GnssObservation observation, long time, int[] out, double[] values);

    public static native int get3DMA1(GnssObservation observation, long time, List<LocationStats> status, long altitude, AmapLocation location, long time2, int[] out, double[] values);

    public static native int init3DMA(String path);

    public static native void destroy3DMA();

    public static native String gcl(int min, int max, int step);

    public static native int rtknchip(GnssObservation observation, long time, double[] a, double[] b, int[] c, double[] d, RtkSolM solution, LinkInfo link);

    public static native String saos(String protocol, String endianness, String value);

    public static native void getIodByRgm(List<com.amap.location.support.bean.gnss.a> measurements, AmapGnssClock clock, long time, double longitude, double latitude, double altitude, int[] out, boolean controlScene);

    public static native void getIod(List<LocationStats> status, long time, int[] out, boolean controlScene);

    public static native void inset_iod_2_hmm(long time, int hash, int precision);

    public static native int getPcd(int pcd);

    public static native void initPcd(String[] paths);

    public static native int cd(int pcd);

    public static native int setupRTKnav(String path);

    public static native byte[] xxt(byte[] input, int offset);

    public static native String xxtAos(String a, String b, int value);

    public static native int initState();

    public static native String ce(double value, int count);

    public static native long encMac(String mac);

    public static native int sendGnssStatus(List<LocationStats> status, long altitude);

    public static native String gwl(String a, int min, int max, String b, int i);
}
