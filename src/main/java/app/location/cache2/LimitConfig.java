package app.location.cache2;

/**
 * Limits of the small offline cell cache: whether it is on, how many rows it keeps and for how
 * long, how old a cell or Wi-Fi scan may be (ms), and the neighbour-cell confidence needed for
 * each requested accuracy.
 */
public class LimitConfig {
    public static boolean enabled = true;
    public static int maxRecords = 5000;
    public static long expireSeconds = 30L * 24 * 3600;
    public static long cellMaxAge = 60 * 1000L;
    public static long wifiMaxAge = 60 * 1000L;
    public static int confidence1500 = 80;
    public static int confidence2000 = 60;
    public static int confidence3000 = 40;
}
