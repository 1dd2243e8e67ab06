/*
 * Holds process-wide tuning values for the GNSS algorithms as mutable static fields, and lets JSON
 * configuration objects overwrite them. Each of the four apply methods handles one group of
 * settings: fence/model, soft positioning, drift checking, and 3D map. Most keys fall back to the
 * field's current value when absent. A few boolean switches instead reset to a fixed default, so
 * they must be present in every config to stay on. A null config, or an exception during parsing,
 * leaves the remaining fields unchanged.
 */
package app.gnss.algo;

import org.json.JSONObject;

public class GnssAlgoConfig {

    public static boolean use3dMap = false;

    public static String map3dUrl = "https://gnss.example/gnss-3fence";

    public static String modelUrl = "https://gnss.example/gnss-3model";

    public static String apiVersion = "V1";

    public static String extraTag = null;

    /** The extension code reported with each link change. */
    public static int extCode;

    public static boolean filterEnabled = false;

    public static boolean cityMode = true;

    /**
     * 30 * 60 * 1000 ms = 1,800,000 ms, i.e. thirty minutes.
     */
    public static long expireTime = 30 * 60 * 1000L;

    public static long requestInterval = 1000L;

    /**
     * Number of identical consecutive model results needed to enter the fence state while it is
     * inactive.
     */
    public static int dataCountMin = 3;

    /**
     * Number of identical consecutive model results needed to leave the fence state while it is
     * active.
     */
    public static int normalCount = 3;

    /**
     * 30 * 60 = 1800, the cap on how many results GnssAlgoRunner records per instance.
     */
    public static int logCount = 30 * 60;

    public static int errorCount = 20;

    public static String fenceUrl = "https://gnss.example/gnss-fence";

    public static String modelBaseUrl = "https://gnss.example/gnss-model/v2/";

    public static String modelVersion = "v2";

    /**
     * Selects the runner path: 1 builds a feature vector for ModelRegistry, any other value uses
     * the rule-based path; the runner forces 2 when the model's index range exceeds the feature
     * array.
     */
    public static int algoMode = 0;

    public static boolean softEnabled = false;

    public static float distanceLimit = 5000.0f;

    public static int algoType = 4;

    public static int sLogLevel = 0;

    public static int softLogLevel = 0;

    public static int softLinkDistance = 200;

    public static boolean driftEnabled = false;

    public static int dmosLimit = 20;

    public static int ljsThreshold = 40;

    public static int cjsThreshold = 25;

    public static int dmsThreshold = 160;

    public static int minSatellites = 3;

    public static int maxErrors = 10;

    public static int glitchThreshold = 5;

    public static String solverName = "tkf";

    public static int logLevel = 0;

    /**
     * One on/off flag per feature block that GnssAlgoRunner fills for the model, in order: solver,
     * fence stats, measurement statistics, heading.
     */
    public static int[] switchFlags = new int[4];

    /**
     * Exceptions are swallowed, so fields assigned before a failing key keep their new values
     * while later ones keep their old values.
     */
    public static void applyFenceConfig(JSONObject config) {
        if (config != null) {
            try {
                // Unlike most keys here, "filter" and "isCity" reset to fixed defaults when absent
                // rather than keeping the current value.
                filterEnabled = config.optBoolean("filter", false);
                cityMode = config.optBoolean("isCity", true);
                dataCountMin = config.optInt("dc", dataCountMin);
                expireTime = config.optLong("ert", expireTime);
                normalCount = config.optInt("nc", normalCount);
                requestInterval = config.optLong("reqt", requestInterval);
                logCount = config.optInt("logc", logCount);
                errorCount = config.optInt("errorc", errorCount);
                fenceUrl = config.optString("furl", fenceUrl);
                modelBaseUrl = config.optString("murl", modelBaseUrl);
                // String.split drops trailing empty strings, so a base ending in "/v2/" yields
                // "v2" as the last segment; modelVersion is later appended to the model name in
                // logged results.
                String[] segs = modelBaseUrl.split("/");
                if (segs != null && segs.length > 0) {
                    modelVersion = segs[segs.length - 1];
                }
            } catch (Exception ex) {
            }
        }
    }

    public static void applySoftConfig(JSONObject config) {
        if (config != null) {
            try {
                // A missing "soft" key turns soft positioning off regardless of its previous
                // value.
                softEnabled = config.optBoolean("soft", false);
                algoType = config.optInt("algotype", algoType);
                softLogLevel = config.optInt("slogl", softLogLevel);
                softLinkDistance = config.optInt("slinkdis", softLinkDistance);
            } catch (Exception ex) {
            }
        }
    }

    public static void applyDriftConfig(JSONObject config) {
        if (config != null) {
            try {
                // A missing "drift" key disables drift checking; solverName chooses the solver
                // path in GnssDriftChecker ("spp", or "tkf" for the stricter speed filter).
                driftEnabled = config.optBoolean("drift", false);
                sLogLevel = config.optInt("slogdl", sLogLevel);
                maxErrors = config.optInt("es", maxErrors);
                dmosLimit = config.optInt("dmos", dmosLimit);
                ljsThreshold = config.optInt("ljs", ljsThreshold);
                cjsThreshold = config.optInt("cjs", cjsThreshold);
                dmsThreshold = config.optInt("dms", dmsThreshold);
                minSatellites = config.optInt("sat", minSatellites);
                glitchThreshold = config.optInt("glt", glitchThreshold);
                solverName = config.optString("salgo", solverName);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Every key here keeps its current value when absent, including the boolean.
     */
    public static void applyMapConfig(JSONObject config) {
        if (config != null) {
            try {
                use3dMap = config.optBoolean("3dma", use3dMap);
                map3dUrl = config.optString("3dmaurl", map3dUrl);
                modelUrl = config.optString("modeurl", modelUrl);
                logLevel = config.optInt("logl", logLevel);
            } catch (Exception ex) {
            }
        }
    }
}
