/*
 * Holds the process-wide FenceTree, its name and the largest feature index seen. load replaces the
 * tree, getInstance falls back to a built-in tree when none has been loaded, and predict delegates
 * to it.
 */
package app.gnss.assist.fence;

import util.log.LogUtil;

public class ModelRegistry {
    public static FenceTree instance = null;
    public static String modelName = "";
    public static int maxIndex = 0;

    /**
     * Returns 1 on success. If the constructor throws, it returns 0 and leaves the previous tree
     * and name in place. maxIndex only grows across loads: a maximum of 5 followed by a model with
     * maximum 3 stays 5.
     */
    public static int load(String name, int[] leftChilds, int[] rightChilds, double[] thresholds, int[] indices, int[] classes) {
        try {
            instance = new FenceTree(leftChilds, rightChilds, thresholds, indices, classes);
            modelName = name;
            if (indices != null) {
                for (int i : indices) {
                    if (i > maxIndex) {
                        maxIndex = i;
                    }
                }
            }
            return 1;
        } catch (Exception e) {
            LogUtil.logError(e);
            return 0;
        }
    }

    public static int predict(double[] features) {
        return getInstance().predict(features);
    }

    /**
     * The built-in tree is created lazily on first use and named "default"; a later successful
     * load replaces it.
     */
    public static FenceTree getInstance() {
        if (instance == null) {
            instance = new FenceTree(new int[]{1, 2, 3, -1, 5, -1, -1, -1, 9, 10, -1, 12, -1, -1, 15, 16, -1, -1, 19, -1, -1}, new int[]{8, 7, 4, -1, 6, -1, -1, -1, 14, 11, -1, 13, -1, -1, 18, 17, -1, -1, 20, -1, -1}, new double[]{49.255014419555664d, 9.5d, 19.73576831817627d, -2.0d, 22.13767147064209d, -2.0d, -2.0d, -2.0d, 18.5d, 3882.3555908203125d, -2.0d, 433681.859375d, -2.0d, -2.0d, 18766.16162109375d, 108.20772552490234d, -2.0d, -2.0d, -149840.5625d, -2.0d, -2.0d}, new int[]{3, 0, 3, -2, 3, -2, -2, -2, 0, 3, -2, 3, -2, -2, 3, 3, -2, -2, 1, -2, -2}, new int[]{0, 0, 0, 0, 1, 1, 0, 0, 0, 1, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 0});
            modelName = "default";
        }
        return instance;
    }
}
