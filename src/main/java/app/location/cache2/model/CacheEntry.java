package app.location.cache2.model;

/**
 * One row of the small offline cell cache (table LCL): a cell id with the position of a fix seen
 * with it, the fix's accuracy, the confidence of the cell, its neighbour Wi-Fi ids and the time in
 * seconds. cached tells that the row is already in the table.
 */
public class CacheEntry {
    public boolean main;
    public boolean cached;
    public long id;
    public int lat;
    public int lng;
    public int accuracy;
    public int confidence;
    public String neighbors;
    public long timestamp;

    public CacheEntry(boolean main, boolean cached, long id, int lat, int lng, int accuracy,
                      int confidence, String neighbors, long timestamp) {
        this.main = main;
        this.cached = cached;
        this.id = id;
        this.lat = lat;
        this.lng = lng;
        this.accuracy = accuracy;
        this.confidence = confidence;
        this.neighbors = neighbors;
        this.timestamp = timestamp;
    }
}
