package location.callback;

import com.amap.location.api.define.DiscernResult;

/**
 * Named receiver of the DiscernResult of a fake-location check that was run again later.
 */
public interface RequestListener {
    String getName();

    void onRequest(DiscernResult result);
}
