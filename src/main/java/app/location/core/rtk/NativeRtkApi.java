package app.location.core.rtk;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import app.location.stats.LocationStats;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.security.gnssrtk.GnssObservation;
import com.amap.location.support.security.gnssrtk.LinkInfo;
import com.amap.location.support.security.gnssrtk.RtkSolM;

import java.util.List;

/**
 * The native RTK, IOD and 3DMA calls of the location SDK; rtk.nativeimpl.NativeRtkBridge
 * implements them over the device's native library.
 */
public interface NativeRtkApi {

    void sendGps(long timestamp, double accuracy, double offset, float bias, List<String> serviceFlag);

    int initIod(String path, double[] coefficients);

    int rtkNativeInit();

    int get3DMA(GnssObservation gnssObservation, long value, int[] coefficients, double[] coefficients1);

    String gcl(int min, int max, int step);

    int rtknchip(GnssObservation gnssObservation, long value, double[] coefficients, double[] coefficients1, int[] coefficients2, double[] coefficients3, RtkSolM rtkSolM, LinkInfo linkInfo);

    String saos(String protocol, String endianness, String value);

    void getIodByRgm(List<com.amap.location.support.bean.gnss.a> list, AmapGnssClock amapGnssClock, long startTime, double longitude, double latitude, double altitude, int[] coefficient);

    int getPcd(int pcd);

    int setupRtkNav(String path);

    void initPcd(String[] paths);

    void insetIod2Hmm(long startTime, int hash, int precision);

    void rtkNativeUnInit();

    byte[] xxt(byte[] inputData, int offset);

    int initState();

    int sendChipGps(long timestamp, long altitude, double latitude, double longitude, double heading, float speed, float accuracy, float dop);

    String ce(double value, int count);

    long encMac(String string);

    int get3DMA1(GnssObservation gnssObservation, long value, List<LocationStats> gnssStatus, long altitude, AmapLocation location, long value2, int[] coefficient, double[] coefficients3);

    int init3DMA(String string);

    String xxtAos(String string, String string2, int value);

    int cd(int pcd);

    int sendGnssStatus(List<LocationStats> gnssStatus, long altitude);

    void destroy3DMA();

    String gwl(String string, int min, int max, String string1, int i);

    void getIod(List<LocationStats> list, long startTime, int[] coefficient);
}
