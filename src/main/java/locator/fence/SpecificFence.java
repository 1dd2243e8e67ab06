/*
 * Rectangular fence parsed from one encoded text line. After RecordCodec.decode, the JSON supplies
 * the box bounds, the POI id, a group type (locatorType, default 1) and a non-empty locator list
 * sorted by pri, highest first. Fences compare by a cached distance, which must be filled by
 * updateDistance before sorting.
 */
package locator.fence;

import f.c.c.o.fence.BoundingBox;
import util.log.LogUtil;
import f.c.c.o.runtime.GeoMath;
import f.c.c.o.runtime.LocationUtil;
import f.c.c.o.runtime.RecordCodec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SpecificFence extends BoundingBox implements Comparable {//java.lang.Comparable

    public String poiId;
    public int locatorType;
    /**
     * Sorted by descending pri in parse, so PriorityLocationManager starts higher-pri entries
     * first.
     */
    public List<LocatorEntry> locators = new ArrayList<>();
    /**
     * Stays 0 until updateDistance runs, and compareTo orders by it.
     */
    private double distance;

    public static class LocatorEntry {
        public String code;//amapCode
        public int iod;//iodDetect
        public String scene;//sourceKey
        public int pri;//priority

        @Override
        public String toString() {
            return "#" + code + "," + iod + "," + scene + "," + pri;
        }
    }

    public SpecificFence(double mLittleLat, double mLittleLng, double mBigLat, double mBigLng) {
        super(mLittleLat, mLittleLng, mBigLat, mBigLng);
    }

    public static SpecificFence parse(String str) {
        str = RecordCodec.decode(str);
        // Decoded text that is empty or does not start with "{" yields null instead of reaching
        // the JSON parser.
        if (LocationUtil.isNullOrEmpty(str) || !str.startsWith("{")) {
            return null;
        }

        try {
            JSONObject obj = new JSONObject(str);
            // optDouble returns NaN for a missing key, so a box with absent bounds is still
            // constructed.
            SpecificFence fence = new SpecificFence(obj.optDouble("minLat"),
                    obj.optDouble("minLon"),
                    obj.optDouble("maxLat"),
                    obj.optDouble("maxLon"));
            JSONArray arr = obj.optJSONArray("locator");
            // A fence with an absent or empty locator array is rejected with a warning and null.
            if (arr == null || arr.length() == 0) {
                LogUtil.warn("IndoorFence", "围栏locator字段为空:" + str);
                return null;
            }

            fence.poiId = obj.optString("poi");
            fence.locatorType = obj.optInt("locatorType", 1);

            JSONObject inner = null;
            // A non-object element makes optJSONObject return null. The next read then throws, and
            // the catch turns the whole line into null.
            for (int i = 0; i < arr.length(); i++) {
                inner = arr.optJSONObject(i);
                LocatorEntry entry = new LocatorEntry();
                entry.code = inner.optString("code");
                entry.iod = inner.optInt("iod");
                entry.scene = inner.optString("scene");
                entry.pri = inner.optInt("pri");
                fence.locators.add(entry);
            }

            //降序排列
            Collections.sort(fence.locators, new Comparator<LocatorEntry>() {
                @Override
                public int compare(LocatorEntry o1, LocatorEntry o2) {
                    // The arguments are reversed to get descending order, so pri values 5, 1, 3
                    // sort to 5, 3, 1.
                    return Integer.compare(o2.pri, o1.pri);
                }
            });

            return fence;
        } catch (Exception e) {
            LogUtil.logError(e);
        }
        return null;
    }

    public int compareDistance(SpecificFence other) {
        return Double.compare(distance, other.distance);
    }

    @Override
    public int compareTo(Object o) {
        // The raw Comparable lets Collections.sort order a List<SpecificFence>. A non-fence
        // argument throws ClassCastException.
        return compareDistance((SpecificFence)o);
    }

    public void updateDistance(double lat, double lng) {
        distance = GeoMath.distance(lat, lng, minLng, minLat);
    }

    @Override
    public String toString() {
        return "SpecificFence{" +
                "amapID='" + poiId + '\'' +
                ", locators=" + locators +
                ", distance=" + distance +
                ", mLittleLat=" + minLng +
                ", mBigLat=" + maxLng +
                ", mLittleLng=" + minLat +
                ", mBigLng=" + maxLat +
                '}';
    }
}
