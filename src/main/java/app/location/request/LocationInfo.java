package app.location.request;

import java.util.List;

import app.location.core.base.data.LocationExtras;
import f.c.c.o.location.LocationSnapshot;
import net.jalvovia.CacheKey;

/**
 * One network-location request: the signals it is made from, the protocol version, the csid that
 * tags the answer, and the request's options.
 */
public class LocationInfo extends CacheKey {
    private final LocationExtras extras;
    private final String version;
    private final String csid;
    /** Extra bytes sent with the request when wgs84 is set. */
    public byte[] requestParams;
    /** The location history sent with the request. */
    public List<LocationSnapshot> requestOptions;
    /** Appended to the carrier field after "*". */
    public String requestMode;
    /** How many recent fixes go into the track. */
    public int requestTag;
    public int requestExtras;
    public boolean beaconScan;
    public boolean languageNeeded;
    public boolean wgs84;

    public LocationInfo(LocationExtras extras, String version, String csid) {
        this.extras = extras;
        this.version = version;
        this.csid = csid;
    }

    public LocationExtras getExtras() {
        return extras;
    }

    public String getVersion() {
        return version;
    }

    public String getCsid() {
        return csid;
    }

    public byte[] getRequestParams() {
        return requestParams;
    }

    public List<LocationSnapshot> getRequestOptions() {
        return requestOptions;
    }

    public String getRequestMode() {
        return requestMode;
    }

    public int getRequestTag() {
        return requestTag;
    }

    public int getRequestExtras() {
        return requestExtras;
    }

    public boolean hasBeaconScan() {
        return beaconScan;
    }

    public boolean isLanguageNeeded() {
        return languageNeeded;
    }

    public boolean isWgs84() {
        return wgs84;
    }
}
