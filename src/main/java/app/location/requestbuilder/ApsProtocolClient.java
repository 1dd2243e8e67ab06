package app.location.requestbuilder;

import com.autonavi.aps.protocol.aps.request.model.a.a;

/**
 * Writes an APS request in its wire form, the JSON of its fields.
 */
public class ApsProtocolClient {
    private static final ApsProtocolClient INSTANCE = new ApsProtocolClient();

    public static ApsProtocolClient getInstance() {
        return INSTANCE;
    }

    public String sendRequest(a request) {
        return request.toString();
    }
}
