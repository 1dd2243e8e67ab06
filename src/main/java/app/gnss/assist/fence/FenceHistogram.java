/*
 * Turns a value-to-frequency histogram into count, max, min, mean and one value per requested
 * quantile, in that order. computeQuantiles parses the comma-separated quantile list, totals the
 * counts and delegates to the exact or the interpolating helper. Each helper returns the quantiles
 * followed by the mean in its last slot, and computeQuantiles moves the mean to position 3 of its
 * output.
 */
package app.gnss.assist.fence;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FenceHistogram {

    /**
     * @param data      key为数值，value为该数值出现的次数
     * @param quantiles 欲计算的分位点比例，以逗号分隔，如“0.5,0.9,0.999”
     * @param method    "exact"或"e"（不区分大小写）时使用精确算法，否则使用插值算法
     * @return 返回count,max,min,avg及指定分位点的值
     */
    public static List<Double> computeQuantiles(TreeMap<Double, Long> data, String quantiles, String method) {
        String[] qunits = quantiles.split(",");
        Double[] qList = new Double[qunits.length];

        for (int j = 0, len = qunits.length, i = 0; i < len; i++, j++) {
            qList[j] = Double.parseDouble(qunits[i]);
        }

        // Matching ignores case; a null or any other method selects interpolation.
        boolean isExect = (method != null) && (method.toLowerCase().equals("exact") || method.toLowerCase().equals("e"));
        // firstKey and lastKey throw on an empty TreeMap, so data needs at least one entry.
        double max = data.lastKey() * 1.0;
        double min = data.firstKey() * 1.0;
        double mean;
        Long count = 0L;
        for (Map.Entry<Double, Long> item : data.entrySet()) {
            count += item.getValue();
        }
        Double[] quantileResult;
        if (isExect) {
            quantileResult = FenceHistogram.computeExactQuantiles(data, qList);

        } else {
            quantileResult = FenceHistogram.computeApproxQuantiles(data, qList);
        }
        mean = quantileResult[qunits.length];
        List<Double> statResult = new ArrayList<>();
        //count
        statResult.add((double) count);
        //max
        statResult.add(max);
        //min
        statResult.add(min);
        //avg
        statResult.add(mean);
        for (int i = 0; i < qunits.length; i++) {
            statResult.add(quantileResult[i]);
        }
        //依次为count，max，min，mean及各分位点
        return statResult;
    }

    /**
     * 精确分位点：累计次数首次达到 q*n 时取当前key，最后一个元素为均值
     */
    private static Double[] computeExactQuantiles(TreeMap<Double, Long> data, Double[] qList) {
        Double[] quantileResult = new Double[qList.length + 1];
        for (int i = 0; i < qList.length; i++) {
            quantileResult[i] = Double.NaN;
        }
        Double mean = 0D;
        Long count = 0L;
        //count
        for (Map.Entry<Double, Long> item : data.entrySet()) {
            count += item.getValue();
        }
        // index carries over between entries, so quantiles are filled in list order and are meant
        // to be ascending; one listed after a larger quantile gets that larger one's key. Example:
        // with data {1:2, 3:2}, n is 4. For q 0.5 the cumulative count 2 at key 1 reaches 2,
        // giving 1. For q 0.9 it needs 3.6, first reached at key 3.
        int index = 0;
        int tmpCount = 0;
        for (Map.Entry<Double, Long> item : data.entrySet()) {
            Double tmpPoint = item.getKey();
            Long tmpFriquency = item.getValue();
            tmpCount += tmpFriquency;
            mean += (tmpPoint) * (tmpFriquency * 1.0 / count);
            for (; index < qList.length; index++) {
                if (!(tmpCount >= qList[index] * count)) {
                    break;
                }
                quantileResult[index] = tmpPoint;
            }
        }
        // A quantile above 1 is never reached and stays NaN here.
        quantileResult[qList.length] = mean;
        return quantileResult;
    }

    /**
     * 插值分位点：在当前key与前一个key之间按次数线性插值，最后一个元素为均值
     */
    private static Double[] computeApproxQuantiles(TreeMap<Double, Long> data, Double[] qList) {
        Double[] quantileResult = new Double[qList.length + 1];
        for (int i = 0; i < qList.length; i++) {
            quantileResult[i] = Double.NaN;
        }
        int index = 0;
        Double tmpPoint;
        Long tmpFanceQuencies;
        double tmpFanceDistribution = 0;
        Double mean = 0D;
        Long count = 0L;
        Double oldPoint;
        //count
        for (Map.Entry<Double, Long> item : data.entrySet()) {
            count += item.getValue();
        }
        oldPoint = data.firstKey();
        for (Map.Entry<Double, Long> item : data.entrySet()) {
            tmpPoint = item.getKey();
            tmpFanceQuencies = item.getValue();
            tmpFanceDistribution += tmpFanceQuencies;
            mean += (tmpPoint) * (tmpFanceQuencies * 1.0 / count);
            for (; index < qList.length; index++) {
                // A quantile is placed once the cumulative count passes q·n + 0.5. It is then
                // interpolated back toward the previous key by the overshoot: with {1:2, 3:2} and
                // q 0.5, at key 3 the count is 4, the overshoot is 4 − 0.5 − 2 = 1.5, and the
                // value is 3 − 1.5/2 × (3 − 1) = 1.5.
                if (!(tmpFanceDistribution >= qList[index] * count + 0.5)) {
                    break;
                }
                double diff = (tmpFanceDistribution - 0.5 - qList[index] * count);
                // At the first key oldPoint equals the key itself, so there is nothing to
                // interpolate.
                if (tmpPoint.equals(oldPoint)) {
                    quantileResult[index] = tmpPoint;
                } else {
                    quantileResult[index] = tmpPoint - diff / tmpFanceQuencies * (tmpPoint - oldPoint);
                }
            }
            oldPoint = tmpPoint;
        }
        // Quantiles whose threshold is never reached, such as q = 1 (n + 0.5 exceeds n), get the
        // largest key.
        for (; index < qList.length; index++) {
            quantileResult[index] = data.lastKey() * 1.0;
        }
        quantileResult[qList.length] = mean;
        return quantileResult;
    }

}
