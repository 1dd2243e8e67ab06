package location.config;

/**
 * Host settings of the offline locating: who runs it, which providers it serves, and how its
 * results are converted before they are handed out.
 */
public class LocationContext {

    /** Converts a {longitude, latitude} pair into the coordinate type the host asked for. */
    public interface CoordinateConverter {
        double[] convert(double[] lngLat);
    }

    /** Host hooks of the offline engine. */
    public interface Callback {
    }

    public boolean enabled = true;
    /** 4 asks for results converted by coordinateConverter. */
    public int coordinateType;
    public CoordinateConverter coordinateConverter;
    public String deviceId;
    public String userId;
    public String appVersion;
    public String packageName;
    public long productId;
    public String productVersion;
    public String license;
    public String[] providerClassNames;
    public boolean offlineEnabled;
    public Callback callback;
}
