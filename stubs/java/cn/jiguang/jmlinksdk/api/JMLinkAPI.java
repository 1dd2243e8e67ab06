// Stand-in for JMLink's JMLinkAPI (deep links): routes a link's query parameters to the registered response.
package cn.jiguang.jmlinksdk.api;

import android.content.Context;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class JMLinkAPI {
    private static final JMLinkAPI INSTANCE = new JMLinkAPI();
    private JMLinkResponse response;

    public static JMLinkAPI getInstance() {
        return INSTANCE;
    }

    public void setDebugMode(boolean debug) {
    }

    public void init(Context context) {
    }

    public void registerWithAnnotation() {
    }

    public void enabledClip(boolean enabled) {
    }

    public void register(JMLinkResponse response) {
        this.response = response;
    }

    /** A link with query parameters goes to the registered response; anything else is ignored. */
    public void routerV2(Uri uri) {
        if (uri == null || response == null || uri.isOpaque() || uri.getQueryParameterNames().isEmpty()) {
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        response.response(new JMLinkResponseObj(params));
    }
}
