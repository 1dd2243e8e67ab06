package app.location.callback;

import f.c.c.o.network.WifiInfo2;

import java.util.List;

/**
 * 定位结果监听器接口，用于接收定位结果回调。
 *
 * @see WifiInfo2
 */
public interface LocationListener {
    /**
     * 定位结果回调方法。
     *
     * @param locations 位置信息列表
     * @param isCache   是否为缓存结果
     */
    void onLocationsReceived(List<WifiInfo2> locations, boolean isCache);
}
