/*
 * Singleton that implements the location service by running SDK setup and most calls on one
 * dedicated HandlerThread. init starts that thread once, and its onLooperPrepared creates the
 * handler, SDK, cloud worker, LocationClient engine, config and optional control. It then sets
 * initialized and calls onConnected. Later public calls check initialized and mostly post their
 * work to the handler, so that work runs in call order on the worker thread. Main location results
 * flow from the engine into mainListener, which records stats and forwards them to the caller's
 * listener; sample results flow through sampleListener to reportListener.
 */
package location.engine;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.amap.location.api.define.DiscernResult;
import com.amap.location.support.bean.location.AmapLocation;

import location.callback.GnssListener;
import location.callback.RequestListener;
import app.location.client.LocationClient;
import sdk.init.SdkInitializer;
import sdk.worker.WorkerHandler;
import app.control.ConfigManager;
import app.control.GatherWrapper;
import app.control.ServiceController;
import location.discern.DiscernManager;
import geo.location.core.main.module.ModuleManager;
import app.core.SdkCore;
import app.status.AppStatHelper;
import app.location.core.base.data.LocationExtras;
import f.c.c.o.engine.gnss.LocationListener;
import f.c.c.o.engine.sensorevent.SensorDataListener;
import app.cloud.config.CloudConfig;
import f.c.c.o.dispatch.DispatchHub;
import f.c.c.o.runtime.LocationUtil;
import location.callback2.CallbackHolder;
import app.plugin.table.DeviceInfo;
import util.log.LogUtil;
import app.location.motion.MotionConfig;
import app.location.model.GpsLocationInfo;
import app.location.model.LocationInfo;

import org.json.JSONObject;

public class LocationServiceImpl implements LocationService {

	private static final String LOG_TAG = "alocmain";
	private static final Object LOCK = new Object();

	/**
	 * Volatile so that double-checked locking in getInstance publishes a fully constructed object.
	 */
	private static volatile LocationServiceImpl instance;

	/**
	 * Assigned on the worker thread in onLooperPrepared and stays null until then, so every use of
	 * it is gated on initialized.
	 */
	private LocationClient engine;

	/**
	 * Written last in onLooperPrepared, after handler and engine are assigned; because it is
	 * volatile, a thread that reads true also sees those fields.
	 */
	private volatile boolean initialized;

	/**
	 * Set by the first non-null main result; requestLocationUpdates passes its negation to the
	 * engine, so the engine receives true until a fix has arrived.
	 */
	private volatile boolean hasLocation;

	private HandlerThread workerThread;

	private WorkerHandler basicCloudClient;

	// 在工作线程
	private Handler handler;

	// 回调监听器
	private ConnectListener connectListener;

	/**
	 * Caller's listener for main results; each callback copies it to a local first because
	 * removeLocationUpdates can clear it from another thread.
	 */
	private LocationListener locationListener;

	// 主采样监听器
	private final LocationListener mainListener = new LocationListener(LOG_TAG) {
		@Override
		public void onLocationChanged(AmapLocation location) {
			// A null result is dropped entirely: no stats are recorded, nothing is forwarded and
			// nothing is logged.
			if (location != null) {

				hasLocation = true;

				// 记录最后一次定位结果
				AppStatHelper.setLastLocation(location);

				// Only results whose D() value equals "gps" are also kept as the last raw
				// location.
				if ("gps".equals(location.D())) {
					AppStatHelper.setLastRawLocation(location);
				}

				LocationListener listener = locationListener;
				if (listener != null) {
					listener.onLocationChanged(location);
				}

				DispatchHub.clearChannel(100767);

				DispatchHub.writeBytesAt(110123,
						("get main-loc callback:" + LocationUtil.formatLocation(location, "")).getBytes(), 60 * 1000);
				LogUtil.info(LOG_TAG, "get main-loc callback:" + describeLocation(location));
			}
		}

		@Override
		public void onProviderDisabled(String provider) {
			LocationListener listener = locationListener;
			if (listener != null) {
				listener.onProviderDisabled(provider);
			}
		}

		@Override
		public void onProviderEnabled(String provider) {
			LocationListener listener = locationListener;
			if (listener != null) {
				listener.onProviderEnabled(provider);
			}
		}

		@Override
		public void onStatusChanged(String provider, int status) {
			LocationListener listener = locationListener;
			if (listener != null) {
				listener.onStatusChanged(provider, status);
			}
		}

		@Override
		public void onSubLocationReport(AmapLocation location) {

			if (location != null) {
				LocationListener listener = locationListener;
				if (listener != null) {
					// 模式为0时子定位结果按主定位结果回调
					if (DeviceInfo.getSubLocationMode() == 0) {
						listener.onLocationChanged(location);
					} else {
						listener.onSubLocationReport(location);
					}
				}

				LogUtil.info(LOG_TAG, "get sub-loc callback:" + describeLocation(location));
			}
		}
	};

	// 上报采样监听器
	private LocationListener reportListener;
	/**
	 * Consumer that startSampling registers with the sample manager; it passes on only results for
	 * which d1() is true.
	 */
	private final MotionConfig sampleListener = new MotionConfig(16) {
		@Override
		public void processLocation(com.amap.location.support.bean.location.ResultLocation location,
				LocationExtras extras) {
			// Results failing d1() are dropped without notifying reportListener.
			if (location != null && location.d1()) {
				LocationListener listener = reportListener;
				if (listener != null) {
					listener.onLocationChanged(location);
				}
			}
		}
	};

	/**
	 * Creates the single instance lazily; the unlocked outer check avoids taking LOCK once the
	 * instance exists.
	 */
	public static LocationServiceImpl getInstance() {
		if (instance == null) {
			synchronized (LOCK) {
				if (instance == null) {
					instance = new LocationServiceImpl();
				}
			}
		}
		return instance;
	}

	/**
	 * Builds the log text from the base description plus the current drive mode, and adds GCJ
	 * coordinates only when the hasgcj flag is set, with 0.0 for a missing value; null gives an
	 * empty string.
	 */
	private String describeLocation(AmapLocation location) {
		if (location != null) {
			StringBuilder sb = new StringBuilder(LocationUtil.describeLocation(location));
			sb.append(" drive:");
			sb.append(SdkCore.driveMode);
			if (location.q("hasgcj", false)) {
				sb.append(" gcjlat:");
				sb.append(location.r("gcjlat", 0.0));
				sb.append(" gcjlng:");
				sb.append(location.r("gcjlng", 0.0));
			}
			return sb.toString();
		}
		return "";
	}

	/**
	 * Converts the public mode to the engine's code: 1 becomes 2, 2 becomes 1, 3 and 4 both become
	 * 7, and any other value, such as 0 or 5, becomes 0.
	 */
	private int mapLocationMode(int locationMode) {

		switch (locationMode) {
			case 1:
				return 2;
			case 2:
				return 1;
			case 3:
			case 4:
				return 7;
			default:
				return 0;
		}

	}

	/**
	 * 检查是否已初始化
	 *
	 * @return true：已初始化；false：未初始化
	 */
	private boolean checkInitialized() {
		// Logs an error for each call made before worker setup finishes, then returns the flag so
		// callers skip their work without further effect.
		if (!initialized) {
			LogUtil.error(LOG_TAG, "invoke error as not init");
		}
		return initialized;
	}

	// 是否是导航场景
	private boolean isNavigationScene(int scene) {
		// Scenes 5, 6, 7 and 11 count as navigation; any other value, such as 3, does not.
		return scene == 5 || scene == 11 || scene == 6 || scene == 7;
	}

	// 调用初始化后，开始为定位做准备
	public synchronized void init(final Context context, final InitParams params, ConnectListener connectListener) {
		// 设置回调监听器
		this.connectListener = connectListener;
		// 拷贝初始化参数
		final InitParams copyParams = params.clone();
		if (workerThread == null) {
			// Setup runs in onLooperPrepared so that every SDK object is created with this
			// thread's looper before any work is posted to it.
			workerThread = new HandlerThread(LOG_TAG) {
				@Override
				protected void onLooperPrepared() {

					long begin = SystemClock.elapsedRealtime();

					// 持有工作线程的Handler
					handler = new Handler(getLooper());

					// 初始化SDK
					SdkInitializer.init(context, copyParams, getLooper());

					DispatchHub.clearChannel(100228);

					// 准备Cloud
					basicCloudClient = new WorkerHandler(getLooper());

					// 启动Cloud
					basicCloudClient.start();

					DispatchHub.writeBinary(110126, ("basic cloud: " + CloudConfig.getInstance().toString()).getBytes());

					// 主采样监听器
					engine = new LocationClient(mainListener, true, SdkCore.getEnvironment().getContext());
					LocationClient.setInstance(engine);

					engine.setCallback(null);

					// 请求配置信息
					ConfigManager.getInstance().requestConfig(SdkCore.getEnvironment().getContext());

					// ServiceController is initialized only when skipControl is false.
					if (!copyParams.skipControl) {
						ServiceController.initialize(copyParams.controlOption, SdkCore.getEnvironment().getContext());
					}

					// Must stay after every assignment above, because once it is true the public
					// methods start using handler and engine.
					initialized = true;

					LogUtil.verbose(LOG_TAG, "init and consume：" + (SystemClock.elapsedRealtime() - begin)
							+ ",uuid:" + copyParams.uuid);

					// CallbackHolder receives the listener only when the listener is non-null.
					ConnectListener listener = LocationServiceImpl.this.connectListener;
					if (listener != null) {
						listener.onConnected();
						CallbackHolder.setListener(listener);
					}
				}
			};
			workerThread.start();
		}
	}

	/**
	 * Posts teardown to the worker thread, stopping the main request, discern engine, config,
	 * modules, cloud client and control, then reports app exit; neither the thread nor initialized
	 * is reset here.
	 */
	public void destroy() {
		if (checkInitialized()) {
			handler.post(new Runnable() {
				@Override
				public void run() {

					// 删除主采样监听器
					engine.removeFromMain();

					// 关闭识别引擎
					DiscernManager.getInstance().shutdown();

					ConfigManager.getInstance().pause();

					ModuleManager.getInstance().stop();

					// 停止基本云控
					basicCloudClient.stop();

					ServiceController.pause();

					AppStatHelper.onStatusEvent("cmdappexit", 1, 0, null);
				}
			});
		}
	}

	/**
	 * Posts a resume of config and control and a start of modules; the cloud client and the main
	 * request, which destroy also stops, are not restarted here.
	 */
	public void suspend() {
		if (checkInitialized()) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					ConfigManager.getInstance().resume();

					ModuleManager.getInstance().start();

					ServiceController.resume();
				}
			});
		}
	}

	@Override
	public void removeSampleListener() {
		if (checkInitialized()) {
			// Cleared immediately on the calling thread so sampled results stop being forwarded
			// even before the posted removal runs.
			reportListener = null;
			handler.post(new Runnable() {
				@Override
				public void run() {
					SdkCore.getSampleManager().removeListener(sampleListener);
				}
			});
		}
	}

	@Override
	public void pushGpsInfo(final GpsLocationInfo config) {
		if (checkInitialized()) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					AppStatHelper.pushScan(config);
				}
			});
		}
	}

	@Override
	public DiscernResult locate(final LocationInfo info, RequestListener listener) {

		if (checkInitialized()) {

			DiscernResult result = new DiscernResult();

			DispatchHub.clearChannel(102145);

			try {
				result = DiscernManager.getInstance().locate(info, listener);

				// A nonzero code is recorded and also shifts the cleared channel: for example,
				// code 3 clears 3 + 10 + 102150 = 102163.
				if (result.code != 0) {
					DispatchHub.writeBinary(102142, result.toJson().toString().getBytes());
					DispatchHub.clearChannel(result.code + 10 + 102150);
				}

			} catch (Exception e) {
				LogUtil.errorWithTrace(LOG_TAG, e);
			}

			return result;
		}

		return null;
	}

	@Override
	public void sendCommand(final String cmd, final long arg1, final long arg2, final String extra) {
		if (checkInitialized()) {
			handler.post(new Runnable() {
				@Override
				public void run() {
				}
			});
		}
	}

	@Override
	public void startSampling(final long timeInterval, final boolean limited, LocationListener listener) {
		if (checkInitialized()) {
			// Set before the registration is posted, so results that arrive once the listener is
			// added already have a target.
			reportListener = listener;
			handler.post(new Runnable() {
				@Override
				public void run() {
					// The long interval is narrowed to int, so values above Integer.MAX_VALUE
					// wrap.
					sampleListener.setIntervalMs((int) timeInterval);
					sampleListener.setLimited(limited);
					SdkCore.getSampleManager().addListener(sampleListener, false, SdkCore.getWorkerLooper());
				}
			});
		}
	}

	@Override
	public void setTrackListener(final SensorDataListener listener) {
		if (checkInitialized()) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					engine.setTrackListener(listener);
				}
			});
		}
	}

	@Override
	public void requestLocationUpdates(final int mode, final long minTime, final float minDistance, final boolean singleUpdate, LocationListener listener) {
		if (checkInitialized()) {
			// Replaces any earlier listener, so only the latest caller receives main results.
			locationListener = listener;
			handler.post(new Runnable() {
				@Override
				public void run() {
					// Passes the mapped mode, and passes !hasLocation as the last argument, which
					// is true until the first main fix.
					engine.requestFromMain(mapLocationMode(mode), minTime, minDistance, singleUpdate, !hasLocation);
				}
			});
		}
	}

	@Override
	public String getVersion() {
		if (checkInitialized()) {
			return DeviceInfo.getSdkVersion();
		}
		// Null signals that the service is not initialized.
		return null;
	}

	@Override
	public void removeLocationUpdates() {
		if (checkInitialized()) {
			// Cleared at once so results stop being forwarded before the posted removal reaches
			// the engine.
			locationListener = null;
			handler.post(new Runnable() {
				@Override
				public void run() {
					engine.removeFromMain();
				}
			});
		}
	}

	@Override
	public void updateExtraInfo(final String extra) {
		if (checkInitialized()) {
			DeviceInfo.setExtraInfo(extra);
		}
	}

	@Override
	public boolean isLocationDim() {
		if (checkInitialized()) {
			// Reads scene state on the calling thread, not through the worker.
			return SdkCore.getSceneMonitor().getCurrentState().isLocationDim();
		}
		return false;
	}

	@Override
	public void setLocationAllowed(final boolean allowed) {

		if (checkInitialized()) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					LogUtil.info(LOG_TAG, "设置允许使用地理信息：" + allowed);
					DeviceInfo.setLocationAllowed(allowed);
				}
			});
		}

	}

	@Override
	public void setGnssListener(final GnssListener listener) {
		if (checkInitialized()) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					engine.setDataListener(listener);
				}
			});
		}
	}

	@Override
	public void notifyAppEnterForeBack(final boolean foreground) {
		if (checkInitialized()) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					// Refreshes before reading so that the dim check uses current scene state.
					SdkCore.getSceneMonitor().refresh();
					if (SdkCore.getSceneMonitor().getCurrentState().isLocationDim()) {
						DispatchHub.clearChannel(100710);
					}

					AppStatHelper.onStatusEvent("cmdappstatus", foreground ? 1 : 0, 0, null);
					engine.reportSwitch(foreground);
				}
			});
		}
	}

	@Override
	public void notifyEventChanged(int eventType, int eventCode, long arg1, long arg2, String extra) {
		// Forwarded immediately, with no initialization check and no posting.
		GatherWrapper.onEvent(eventType, eventCode, arg1, arg2, extra);
	}

	@Override
	public void notifySceneChanged(final int scene) {
		if (checkInitialized()) {

			handler.post(new Runnable() {
				@Override
				public void run() {
					AppStatHelper.onStatusEvent("loc_scene", scene, 0, null);

					try {
						JSONObject locJson = new JSONObject();
						locJson.put("loc_scene", scene);
						ConfigManager.getInstance().updateLocation(locJson);
					} catch (Exception e) {
						LogUtil.logError(e);
					}

					// 更新驾车模式
					boolean navigationScene = isNavigationScene(scene);
					// XOR is true only when the drive mode changes. For example, driveMode false
					// and scene 5 enable the engine and report cmdnavi 1, while a repeated scene 5
					// changes nothing.
					if (SdkCore.driveMode ^ navigationScene) {
						engine.setEnabled(navigationScene);
						AppStatHelper.onStatusEvent("cmdnavi", navigationScene ? 1 : 0, 0, null);
					}

					SdkCore.driveMode = navigationScene;
				}
			});
		}
	}

	@Override
	public void sendAdcodeChanged(final String adcode) {
		if (checkInitialized()) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					DeviceInfo.setAdcode(adcode);
				}
			});
		}
	}

	@Override
	public void sendFeedback() {
		if (checkInitialized()) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					// Runs on the worker so the flush follows any work posted earlier.
					DispatchHub.flush();
				}
			});
		}
	}
}
