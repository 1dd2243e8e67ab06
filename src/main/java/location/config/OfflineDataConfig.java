/*
 * Static, mutable settings for loading offline data: an enable switch, false at start, and two
 * endpoint strings.
 */
package location.config;

public class OfflineDataConfig {

    public static boolean enabled = false;
    /**
     * 离线数据下载地址
     */
    public static String repeatDataUrl = "https://pre-offline-data.example/LoadOfflineData/repeatData?&sourcefrom=loadrunner_test";
    public static String repeatDataHost = "offline-data.example/LoadOfflineData/repeatData";

}
