package app.location.request;

/**
 * The location options and device id a request carries (ConfigUtil.toHttpConfig builds one from
 * LocationConfig2).
 */
public interface HttpConfig {

    String getProvider();

    String getAddress();

    String getCity();

    String getDistrict();

    String getDeviceId();

    String getPoiName();

    String getAdCode();

    boolean isEnabled();

    boolean isReady();

    boolean isFpsEnabled();
}
