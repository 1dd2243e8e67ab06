package location.callback;

import com.amap.location.api.define.g_2;

/**
 * Named receiver of incoming requests of the SDK type g_2.
 */
public interface RequestListener {
    String getName();

    void onRequest(g_2 request);
}
