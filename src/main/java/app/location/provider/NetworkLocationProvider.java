/*
 * Produces network fixes by driving an UploadRequest built from a LocationConfig2 that the
 * constructor fills from DeviceInfo and the caller's options. doStart registers netListener on
 * that request and doStop removes it. Each result reaching processLocation is checked and, unless
 * stationary, smoothed by ShakeFilter. It is then added to RecentLocCache, tagged "amapnl" through
 * m0 and dispatched. Result fields also switch the strategy's indoor setting and emit type codes
 * through DispatchHub. onLocation stops this source as soon as a fix from elsewhere is delivered.
 */
package app.location.provider;

import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.location.ResultLocation;

import app.location.client.params.LocationOptionsBuilder;
import app.location.client.params.LocationStrategy;
import app.location.detect.ShakeFilter;
import app.location.motion.MotionConfig;
import app.location.upload.LocationConfig2;
import app.location.upload.UploadRequest;
import app.plugin.table.DeviceInfo;
import app.status.AppStatHelper;
import app.core.SdkCore;
import app.location.core.base.data.LocationExtras;
import f.c.c.o.dispatch.DispatchHub;
import app.location.sdk.common.thread.TaskContext;
import f.c.c.o.runtime.LocationUtil;
import location.cache2.RecentLocCache;
import util.log.LogUtil;

import org.json.JSONObject;

public class NetworkLocationProvider extends LocationProvider {
   private ShakeFilter mFilter;
   private TaskContext callback;
   /**
    * Shake code of the previous non-stationary fix; -1 before any.
    */
   private int lastCode;
   private boolean stationary;
   private LocationConfig2 config;
   /**
    * Last indoor state pushed to the strategy, so setIndoor is called only when it changes.
    */
   private boolean flag;
   /**
    * True until the first request, and forced back to true on a first boot.
    */
   private boolean isFirst;
   private boolean running;
   private MotionConfig netListener;
   private UploadRequest netRequest;

   public NetworkLocationProvider(boolean netEnabled, JSONObject val, TaskContext cb) {
      this.mFilter = new ShakeFilter();
      this.lastCode = -1;
      this.stationary = false;
      this.flag = false;
      this.isFirst = true;
      this.running = false;
      this.netListener = new MotionConfig(1) {
         // I0() value 1 reports 108; 2 reports 100042 and 107; 3 reports 100048 and 107; 4 reports
         // 100044; any other value reports nothing.
         private void reportType(ResultLocation location) {
            int nType = location.I0();
            int nCode = 0;
            if(nType != 1) {
               if(nType == 2) {
                  nCode = 100042;
                  DispatchHub.clearChannel(nCode);
                  DispatchHub.clearChannel(107);
                  return;
               } else if(nType == 3) {
                  nCode = 100048;
                  DispatchHub.clearChannel(nCode);
                  DispatchHub.clearChannel(107);
                  return;
               } else {
                  if(nType != 4) {
                     return;
                  }
                  nCode = 100044;
               }
            } else {
               nCode = 108;
            }

            DispatchHub.clearChannel(nCode);
         }

         @Override
         public void processLocation(ResultLocation location, LocationExtras ideas) {
            String locString= LocationUtil.describeLocation(location);
            // Null results and those where d1() is false report 112 and are not dispatched.
            if(location== null|| !location.d1()) {
               DispatchHub.clearChannel(112);
               LogUtil.info("netloc", "receive wrong net loc:" + locString);
               return;
            }

            // While stationary the filter only records fixes, and the result passes through
            // unchanged.
            if(NetworkLocationProvider.this.stationary) {
               NetworkLocationProvider.this.mFilter.record(location);
            } else {
               long originTamp = location.n();
               location = NetworkLocationProvider.this.mFilter.apply(location);
               int shakeCode = NetworkLocationProvider.this.mFilter.getCode();
               // A changed n() means the filter returned a different fix than it was given; that
               // fix is marked with setFlp and setCached and counted under 100231.
               if(location != null && location.n() != originTamp) {
                  location.setFlp(true);
                  location.setCached(true);
                  DispatchHub.clearChannel(100231);
                  LogUtil.info("netloc", "net loc filter shake:" + locString);
                  // The detailed record under 110113 is written only when the shake code changes,
                  // so a run with the same code logs once.
                  if(shakeCode != NetworkLocationProvider.this.lastCode) {
                     DispatchHub.writeBinary(110113, (new StringBuffer()).append("code:").append(shakeCode).append("|").append(locString).append("|").append(LocationUtil.describeLocation(location)).toString().getBytes());
                  }
               }

               NetworkLocationProvider.this.lastCode = shakeCode;
            }

            // The fix is cached and tagged before dispatchLocation; updateFlag and reportType run
            // only after dispatch.
            RecentLocCache.getInstance().add(location);
            location.m0("amapnl");
            NetworkLocationProvider.this.dispatchLocation(location);
            NetworkLocationProvider.this.updateFlag(location);
            this.reportType(location);
         }
      };
      this.callback = cb;
      this.config = new LocationConfig2();
      this.config.address = DeviceInfo.getAddress();
      this.config.city = DeviceInfo.getCity();
      // Provider type 0 uses a fixed provider string; every other type uses getProviderName().
      this.config.provider = DeviceInfo.getProviderType() == 0?"AmapSS_v2.0_R131029":DeviceInfo.getProviderName();
      this.config.district = DeviceInfo.getDistrict();
      this.config.street = DeviceInfo.getStreet();
      // A sensor holder is built only for provider types 0, 3 and 8.
      if(DeviceInfo.getProviderType() == 0 || DeviceInfo.getProviderType() == 3 || DeviceInfo.getProviderType() == 8) {
         this.config.sensorHolder = LocationOptionsBuilder.buildHolder(val);
      }

      this.config.featureProvider = LocationOptionsBuilder.buildLocationContext();
      this.config.featureSwitches = new LocationStrategy(netEnabled);
       LocationConfig2 pro=this.config;
      // Both flags are set before applyOptions receives this config's flags and strategy.
      pro.enabled = false;
       pro.sensorEnabled = true;
       LocationOptionsBuilder.applyOptions(val, pro.flags, (LocationStrategy)this.config.featureSwitches);
      this.netRequest = new UploadRequest(this.config);
      // The request is attached and started once, here. doStart only adds the listener, and
      // release closes the request.
      SdkCore.attachRequest(this.netRequest);
      this.netRequest.start();
   }

   /**
    * Minimum timeout is 3000 ms. The maximum is 10000 ms, cut to 3000 while navigation is active.
    * Re-applied on every start and stationary change.
    */
   private void applyTimeouts() {
      this.netListener.setMinTimeout(3000);
      int maxTimeOut;
      if(!AppStatHelper.isNaviActive()) {
         maxTimeOut = 10000;
      } else {
         maxTimeOut = 3000;
      }

      this.netListener.setMaxTimeout(maxTimeOut);
   }

   /**
    * Indoor means getRetype() is "-1" and getSubType() is "3"; any other pair means not indoor.
    */
   private void updateFlag(ResultLocation location) {
      if(location != null) {
         String nMnc = location.getRetype();
         String nMcc = location.getSubType();
         boolean indoor = "-1".equals(nMnc) && "3".equals(nMcc);
         if(indoor != this.flag) {
            ((LocationStrategy)this.config.featureSwitches).setIndoor(indoor);
            this.flag = indoor;
         }

      }
   }

   @Override
   public void prepare() {
   }

   @Override
   public boolean isRunning() {
      return this.running;
   }

   @Override
   public void doStart() {
      // Guarded by running, so a second call while running requests nothing.
      if(!this.running) {
         this.running = true;
         this.netListener.setIntervalMs((int)this.getInterval());
         this.netListener.setLimited(false);
         this.applyTimeouts();
         // isFirst is true for the first request and again on a first boot, and is cleared after
         // each request.
         if(DeviceInfo.isFirstBoot()) {
            this.isFirst = true;
         }

         this.netRequest.request(this.netListener, this.isFirst, this.callback);
         this.isFirst = false;
         LogUtil.info("netloc", "req net update");
      }
   }

   @Override
   public void doStop() {
      if(this.running) {
         this.running = false;
         this.netRequest.remove(this.netListener);
         // Resetting the filter keeps shake history from carrying into the next start.
         this.mFilter.reset();
      }
   }

   @Override
   public void release() {
      this.netRequest.close();
   }

   @Override
   public void onLocation(AmapLocation location) {
      // Fixes whose F() is "amapnl" leave this provider running; any other fix stops it while
      // started.
      if(location != null && !"amapnl".equals(location.F()) && this.isStarted()) {
         this.doStop();
      }

   }

   @Override
   public void setStationary(boolean stationary) {
      // The field always follows the argument. The strategy and timeouts change only where
      // isSensorSupported() is true.
      this.stationary = stationary;
      if(DeviceInfo.isSensorSupported()) {
         ((LocationStrategy)this.config.featureSwitches).setNavigating(stationary);
         this.applyTimeouts();
      }
   }

   @Override
   public void onResume() {
   }

   @Override
   public void setLowPower(boolean lowPower) {
      ((LocationStrategy)this.config.featureSwitches).setFullScanEnabled(lowPower);
   }

   /**
    * Because doStart is guarded by running, this issues a new request only when running is false.
    */
   @Override
   public void restartIfRunning() {
      if(this.isStarted()) {
         this.doStart();
      }

   }
}
