package aps.config;

/**
 * Settings of the network-location (APS) requests: the servers, the service's key and token, the
 * channel, and how Wi-Fi and Bluetooth scans are picked for a request.
 */
public class ApsConfig {
    /** Hosts and paths; the request's version string follows each. */
    public static String apsUrl = "aps.location.example/APS/r?ver=";
    public static String testApsUrl = "http://aps-test.location.example/APS/r?ver=";
    public static String overseaApsUrl = "https://aps-oversea.location.example/APS/r?ver=";
    public static String serviceKey = "";
    public static String serviceToken = "";
    public static String deviceId = "";
    public static String channel = "";
    /** "age" picks Wi-Fi scans by age, youngest first (up to 50); anything else by signal (up to 25). */
    public static String signalType = "";
    /** "mix" sends Bluetooth beacons newest first with their age; anything else strongest first. */
    public static String fusionMode = "";
    /** Seconds a Wi-Fi scan may be older than the newest one and still be sent ("wifi_window"). */
    public static int wifiWindow = 5;
}
