/*
 * Declares the location operations offered to callers: one-shot locate requests, continuous
 * location updates, report sampling, GNSS and track listeners, and notifications about app state,
 * scene, adcode, events and feedback. Listener setters pair with removal calls, such as
 * startSampling with removeSampleListener and requestLocationUpdates with removeLocationUpdates.
 */
package location.engine;

import com.amap.location.api.define.DiscernResult;

import location.callback.GnssListener;
import location.callback.RequestListener;
import f.c.c.o.engine.gnss.LocationListener;
import f.c.c.o.engine.sensorevent.SensorDataListener;
import app.location.model.GpsLocationInfo;
import app.location.model.LocationInfo;

/**
 * @Description 定位接口
 */
public interface LocationService {

	// 移除上报采样监听器
	void removeSampleListener();

	// 上报GPS信息
	void pushGpsInfo(GpsLocationInfo info);

	// 发起一次定位请求
	DiscernResult locate(LocationInfo locationInfo, RequestListener requestListener);

	void sendCommand(String extraCmd, long customData1, long customData2, String customData3);

	// 开始上报采样
	void startSampling(long interval, boolean limited, LocationListener listener);

	// 设置轨迹监听器
	void setTrackListener(SensorDataListener listener);

	// 请求定位
	void requestLocationUpdates(int locationMode, long minTime, float minDistance, boolean singleUpdate, LocationListener listener);

	// 获取当前SDK版本号
	String getVersion();

	// 停止定位
	void removeLocationUpdates();

	/**
	 * The implementation stores extra info on the calling thread instead of posting it to its
	 * worker thread.
	 */
	void updateExtraInfo(String extra);

	/**
	 * The implementation returns false while the service is not initialized.
	 */
	boolean isLocationDim();

	// 设置允许使用地理位置信息
	void setLocationAllowed(boolean allowed);

	// 设置GNSS数据监听器
	void setGnssListener(GnssListener histGnssDataReceiver);

	// 通知应用前后台切换
	void notifyAppEnterForeBack(boolean isEnterFore);

	/**
	 * Unlike most other calls, the implementation forwards events without checking initialization.
	 */
	void notifyEventChanged(int mainType, int subType, long arg1, long arg2, String extraData);

	// 通知场景变化
	void notifySceneChanged(int newType);

	// 通知adcode变化
	void sendAdcodeChanged(String adcode);

	/**
	 * The implementation flushes pending dispatch data on its worker thread.
	 */
	void sendFeedback();

}
