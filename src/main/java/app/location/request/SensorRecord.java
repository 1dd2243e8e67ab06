package app.location.request;

import java.util.Map;

/**
 * The host's request parameters sent with the network-location requests: session and page ids,
 * the device fields (di*), the source fields (channel, cifa, from), the remaining extras, and the
 * transform the host applies to a request before it is sent.
 */
public interface SensorRecord {
    String getSession();

    String getSpm();

    String getDip();

    String getDiv();

    String getDibv();

    String getDie();

    String getDid();

    String getDic();

    String getDiu();

    String getDiu2();

    String getDiu3();

    String getChannel();

    String getCifa();

    String getFrom();

    String getTid();

    String getStepId();

    String getAppKey();

    String getLocScene();

    Map<String, String> getExtras();

    String getAdiu();

    String getAutoDiv();

    String transform(String text);

    byte[] transform(byte[] bytes);
}
