/*
 * A mutable holder of public fields: feature switches, a provider name, a location context, state
 * flags, enable toggles, place and address details, and a sensor record holder. Only allowed,
 * sensorEnabled and fpsEnabled default to true.
 */
package app.location.upload;

import location.config.LocationContext;
import app.location.request.SensorRecord;

public class LocationConfig2 {

    public FeatureSwitches featureSwitches;
    public String provider;

    public LocationContext featureProvider;

    public static class Flags {
        public boolean allowed = true;
        public boolean fromCache;
        public boolean downgraded;
    }

    /**
     * Created eagerly so flags is never null, while sensorHolder stays null until assigned.
     */
    public Flags flags = new Flags();

    public boolean enabled;
    public boolean sensorEnabled = true;
    public boolean fpsEnabled = true;

    public String poiId;
    public String poiName;

    public String address;
    public String adCode;
    public String city;
    public String district;
    public String street;

    public static class Holder {
        public SensorRecord sensor;
    }

    public Holder sensorHolder;

}
