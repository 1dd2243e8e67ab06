/*
 * Holds one shared static timestamp, lastUpdate, which starts at zero.
 */
package app.cache;

public class Timestamps {

    public static long lastUpdate;
}
