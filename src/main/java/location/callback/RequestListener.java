package location.callback;

import com.amap.location.api.define.DiscernResult;

/**
 * Named receiver of incoming requests of the SDK type DiscernResult.
 */
public interface RequestListener {
    String getName();

    void onRequest(DiscernResult request);
}
