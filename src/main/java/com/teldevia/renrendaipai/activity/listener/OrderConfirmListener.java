/*
 * Callbacks that deliver a car data map and report when loading starts or stops.
 */
package com.teldevia.renrendaipai.activity.listener;

import java.util.Map;

public interface OrderConfirmListener {
    void onDataReceived(Map<String, Object> carDataMap);

    void onLoadingChanged(boolean isLoading);
}
