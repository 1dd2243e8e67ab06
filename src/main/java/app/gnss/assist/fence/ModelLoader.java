/*
 * Fetches a tree model as JSON text through CacheReader and parses it into parallel arrays that
 * ModelRegistry turns into a FenceTree. load starts a fetch only when none is running and the
 * requested names differ from the last finished one. The result goes through FetchCallback to
 * LoadTask on the scheduler, and on failure to LoadResultCallback. These read the arrays right
 * after parseModel fills them, then clear loading and set loadedFileName and
 * GnssAlgoConfig.algoMode.
 */
package app.gnss.assist.fence;

import app.gnss.CacheReader;
import app.gnss.algo.GnssAlgoConfig;
import f.c.c.o.dispatch.DispatchHub;
import app.location.sdk.common.thread.Scheduler;
import f.c.c.o.runtime.LocationUtil;
import net.jalvovia.CacheKey;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModelLoader {
    private final int STATE_IDLE = 0;
    private final int STATE_LOADING = 1;
    private final int STATE_LOADED = 2;
    /**
     * Set by load and cleared by the callbacks; a load request made while it is true is dropped,
     * not queued.
     */
    boolean loading = false;
    Scheduler handler;
    int[] leftChilds;
    int[] rightChilds;
    int[] indices;
    double[] thresholds;
    int[] classes;
    /**
     * Holds the name of the last finished attempt, whether it succeeded or not.
     */
    String loadedFileName = "";

    public ModelLoader(Scheduler scheduler) {
        this.handler = scheduler;
    }

    /**
     * On a JSONException the array keeps its full length, with unread slots left at 0; e.g. [1,
     * "x", 3] gives [1, 0, 0].
     */
    private int[] toIntArray(JSONArray array) {
        int[] retIntArray = null;
        if (array == null) {
            return null;
        }
        try {
            retIntArray = new int[array.length()];
            for (int i = 0; i < array.length(); i++) {
                retIntArray[i] = array.getInt(i);
            }
        } catch (JSONException e) {
            // the values read so far are kept
        }
        return retIntArray;
    }

    /**
     * The key is passed into the callback so that LoadTask can point it at the alternative file.
     */
    private void fetchModel(String alternativeName, String fileName) {
        CacheKey key = new CacheKey();
        key.path = GnssAlgoConfig.modelBaseUrl + fileName + ".txt";
        key.putParam("Referer", "www.mapvendor.example");
        FetchCallback callback = new FetchCallback(this, fileName, alternativeName, key);
        CacheReader.getInstance().readAsync(key, callback);
    }

    private double[] toDoubleArray(JSONArray array) {
        double[] retDoubleArray = null;
        if (array == null) {
            return null;
        }
        try {
            retDoubleArray = new double[array.length()];
            for (int i = 0; i < array.length(); i++) {
                retDoubleArray[i] = array.getDouble(i);
            }
        } catch (JSONException e) {
            // the values read so far are kept
        }
        return retDoubleArray;
    }

    /**
     * All six keys must be present, or getJSONArray throws. The exception is caught, the content
     * and name are sent to DispatchHub, and false is returned. Fields already assigned keep their
     * new values, and GnssAlgoConfig.switchFlags is replaced globally.
     */
    final boolean parseModel(String jsonContent, String fileName) {
        if (LocationUtil.isNullOrEmpty(jsonContent)) {
            return false;
        }
        boolean parsed = false;
        try {
            JSONObject jsonObject = new JSONObject(jsonContent);
            this.leftChilds = toIntArray(jsonObject.getJSONArray("leftChilds"));
            this.rightChilds = toIntArray(jsonObject.getJSONArray("rightChilds"));
            this.indices = toIntArray(jsonObject.getJSONArray("indices"));
            this.classes = toIntArray(jsonObject.getJSONArray("classes"));
            this.thresholds = toDoubleArray(jsonObject.getJSONArray("thresholds"));
            GnssAlgoConfig.switchFlags = toIntArray(jsonObject.getJSONArray("featureflag"));
            parsed = true;
        } catch (Exception e) {
            DispatchHub.writeBytes(100225, ("model load error strJson:" + jsonContent + "\uff0cfileName:" + fileName).getBytes());
        }
        return parsed;
    }

    public void load(String alternativeName, String fileName) {
        // A nonzero algoMode includes the failure value 2, so a name that already failed is not
        // fetched again.
        if (GnssAlgoConfig.algoMode != 0 && (fileName.equals(this.loadedFileName) || alternativeName.equals(this.loadedFileName))) {
            return;
        }
        if (!this.loading) {
            this.loading = true;
            fetchModel(alternativeName, fileName);
        }
    }

    /**
     * True once algoMode is 1 or 2, which the callbacks set after any finished attempt: 1 for a
     * registered model, 2 otherwise.
     */
    public boolean isLoaded() {
        return GnssAlgoConfig.algoMode == this.STATE_LOADED || GnssAlgoConfig.algoMode == this.STATE_LOADING;
    }
}
