/*
 * Scores GNSS measurements against a linear test u + z·k + c. A measurement counts only when u is
 * not Double.MAX_VALUE, and counts as inside when the sum is at least 0. judgeState uses fixed k =
 * -0.75 and c = 30 and returns 1 when at least 30% fall below the line, 0 otherwise, and -1 when
 * none count. buildFeatures applies a fence's two thresholds and builds a seven-value feature
 * vector.
 */
package app.gnss.assist.fence;

import android.os.Build;
import com.amap.location.support.bean.gnss.a;

import app.plugin.table.DeviceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FenceStats {

    public static int judgeState(List<a> measurements) {
        // Below API 26 the result is 0, the same as a mostly-inside set.
        if (DeviceInfo.getSdkInt() < Build.VERSION_CODES.O) return 0;
        int insideCount = 0;
        int outside = 0;
        for (a measurement : measurements) {
            if (measurement.u != Double.MAX_VALUE) {
                // Example: u = -10 with z = 20 gives -10 − 15 + 30 = 5, inside; u = -10 with z =
                // 30 gives -2.5, outside.
                double v = measurement.u + (measurement.z) * (-0.75) + 30;
                if (v >= 0) {
                    insideCount++;
                } else {
                    outside++;
                }
            }
        }
        if (insideCount + outside == 0) {
            return -1;
        }
        double retio = outside * 1.0 / (insideCount + outside);
        // Example: 3 of 10 below gives a ratio of 0.3 and therefore 1; 2 of 10 gives 0.
        return retio >= 0.3 ? 1 : 0;
    }

    /**
     * 构造一个长度为7的特征数据 0-2为u值最大的前三，3-5为z值最大的前三，6为低于阈值的元素比例
     *
     * @param measurements 观测数据
     * @param thresholds   阈值系数
     * @return 特征数组
     */
    public static double[] buildFeatures(List<a> measurements, double[] thresholds) {
        double[] features = new double[7];
        List<Double> zs = new ArrayList<>();
        List<Double> us = new ArrayList<>();
        // Unlike judgeState, this returns null below API 26; thresholds must hold at least two
        // values.
        if (DeviceInfo.getSdkInt() < Build.VERSION_CODES.O) return null;
        int insideCount = 0;
        int outside = 0;
        for (a measurement : measurements) {
            if (measurement.u != Double.MAX_VALUE) {
                zs.add(measurement.z);
                us.add(measurement.u);
                double v = measurement.u + (measurement.z) * thresholds[0] + thresholds[1];
                if (v >= 0) {
                    insideCount++;
                } else {
                    outside++;
                }
            }
        }
        // u and z lists are sorted independently, so slots 0–2 and 3–5 may come from different
        // measurements.
        Collections.sort(zs, Collections.reverseOrder());
        Collections.sort(us, Collections.reverseOrder());
        int limit = zs.size();
        // With fewer than three usable measurements the remaining slots stay 0.
        for (int i = 0; i < 3 && i < limit; i++) {
            features[i] = us.get(i);
            features[i + 3] = zs.get(i);
        }
        // With no usable measurement the ratio slot stays 0 rather than signalling -1.
        if (insideCount + outside == 0) {
            return features;
        }
        features[6] = outside * 1.0 / (insideCount + outside);
        return features;
    }

}
