/*
 * Holds the settings for the Wi-Fi and cell age estimators in mutable static fields. The
 * estimators read these fields on each call, and applyJson overwrites them from a cloud JSON
 * object; a key that is absent keeps its current value.
 */
package f.c.c.o.age;

import org.json.JSONObject;

public class AgeConfig {
    public static boolean freshEnabled = true;
    /**
     * Compared against millisecond differences in flush, so this value is one minute.
     */
    public static int wifiTtl = 60 * 1000;
    public static int wifiSize = 1000;
    public static int cellTtl = 10 * 60 * 1000;
    public static int cellSize = 100;


    public static void applyJson(JSONObject config) {
        if (config == null) {
            return;
        }
        try {
            wifiTtl = config.optInt("wlt", wifiTtl);
            wifiSize = config.optInt("wls", wifiSize);
            cellTtl = config.optInt("clt", cellTtl);
            cellSize = config.optInt("cls", cellSize);
            freshEnabled = config.optBoolean("fresh", freshEnabled);
        } catch (Throwable e) {
        }
    }


}
