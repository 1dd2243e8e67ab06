/*
 * Combines up to three providers, an optional fused one, GnssRtkProvider and
 * NetworkLocationProvider, behind one LocationFilter built with 5000 and the task context. Each
 * provider reports through its own FilteredLocationListener back into this filter. Results
 * arriving in onFilteredLocation or onDelayedLocation go to the caller's LocationListener and to
 * recorder as messages 1 or 2. sourceListener handles those message numbers by handing accepted
 * fixes to every provider's onLocation and to LocationGuarder, which is how the network provider
 * gets fixes from other sources. start and stopAll are synchronized and choose providers from a
 * bit mask.
 */
package app.location.provider;

import com.amap.location.support.bean.location.AmapLocation;

import app.cloud.config.CloudConfig;
import app.plugin.table.DeviceInfo;
import app.core.SdkCore;
import f.c.c.o.engine.gnss.LocationListener;
import app.location.sdk.common.thread.HandlerCallback;
import app.location.sdk.common.thread.Scheduler;
import app.location.sdk.common.thread.TaskContext;
import gnss.locate.rtk.GnssRtkProvider;
import location.callback.GnssListener;
import location.callback2.CallbackHolder;
import location.guard.GuardListener;
import location.guard.GuardStatus;
import location.guard.LocationGuarder;
import location.locator.FilteredLocationListener;
import location.locator.LocationFilter;
import locator.fence.SpecificFenceManager;
import util.log.LogUtil;

import org.json.JSONObject;

public class OriginalLocationManager extends LocationFilter {
   /**
    * May stay null: created only when network is enabled and the provider type is not 12, and only
    * if SpecificFenceManager.create returns one.
    */
   private LocationProvider fusedProvider;
   private final LocationProvider gpsProvider;
   private final LocationProvider networkProvider;
   private final Scheduler recorder;
   private final LocationListener listener;
   private final boolean networkEnabled;
   private long intervalMillis;
   private HandlerCallback sourceListener;
   private GuardListener guarderListener;

   public OriginalLocationManager(boolean netEnabled, LocationListener locationlistener, JSONObject provideroptions, TaskContext taskContext) {
      super(5000L, taskContext);
      this.intervalMillis = 1000L;
      this.sourceListener = new HandlerCallback() {
         @Override
         public void onMessage(int msgWhat, int msgArg1, int msgArg2, Object obj) {
            // Message 1 carries an accepted fix and message 2 a delayed one, the numbers
            // onFilteredLocation and onDelayedLocation pass to recorder, which is created with
            // this callback.
            if(msgWhat == 1 && obj != null) {
               AmapLocation loc= (AmapLocation)obj;
               if(OriginalLocationManager.this.fusedProvider != null) {
                  OriginalLocationManager.this.fusedProvider.onLocation(loc);
               }

               OriginalLocationManager.this.gpsProvider.onLocation(loc);
               OriginalLocationManager.this.networkProvider.onLocation(loc);
               LocationGuarder.getInstance().onLocation(loc);
            } else if(msgWhat==2 && obj != null) {
               AmapLocation loc= (AmapLocation)obj;
               LocationGuarder.getInstance().onEvent(loc);
            }

         }
      };
      this.guarderListener = new GuardListener() {
         @Override
         public void onGuardStatus(GuardStatus status) {
            // Status changes are dropped while CallbackHolder has no listener.
            if(status != null && CallbackHolder.getListener() != null) {
               JSONObject jo= status.toJson();
               CallbackHolder.getListener().onStatusChanged("location_guarder", status.type, status.gnssError, jo);
            }

         }
      };
      this.networkEnabled = netEnabled;
      this.listener = locationlistener;
      this.recorder = SdkCore.getFactory().createRecorder(taskContext, this.sourceListener);
      if(netEnabled && DeviceInfo.getProviderType() != 12) {
         this.fusedProvider = SpecificFenceManager.create(taskContext);
         if(this.fusedProvider != null) {
            this.fusedProvider.setListener(new FilteredLocationListener(500, this));
         }
      }

      this.gpsProvider = new GnssRtkProvider(netEnabled, taskContext);
      // Each provider's FilteredLocationListener gets a different number: 500 fused, 300 GNSS, 100
      // network.
      this.gpsProvider.setListener(new FilteredLocationListener(300, this));
      this.networkProvider = new NetworkLocationProvider(netEnabled, provideroptions, taskContext);
      this.networkProvider.setListener(new FilteredLocationListener(100, this));
   }

   @Override
   public void onFilteredLocation(AmapLocation location) {
      if(this.listener != null) {
         this.listener.onLocationChanged(location);
      }

      this.recorder.dispatch(1, location);
   }

   @Override
   public void onDelayedLocation(AmapLocation location) {
      if(this.listener != null) {
         this.listener.onSubLocationReport(location);
      }
      this.recorder.dispatch(2, location);
   }

   /**
    * Called after the no-fix timeout; only the network provider is restarted.
    */
   @Override
   public void onReset() {
      LogUtil.info("oriloc", "no loc timeout");
      this.networkProvider.restartIfRunning();
   }

   public synchronized void stopAll() {
      LogUtil.verbose("oriloc", "stop");
      this.networkProvider.stop();
      this.gpsProvider.stop();
      if(this.fusedProvider != null) {
         this.fusedProvider.stop();
      }

      LocationGuarder.getInstance().stop();
      // markDelayed comes after every provider and the guarder have been stopped.
      this.markDelayed();
   }

   public synchronized void start(int mode, long interval) {
      // Intervals below 1000 are raised to 1000.
      interval = Math.max(1000L, interval);
      LogUtil.verbose("oriloc", "start:" + mode + ",s:" + (this.fusedProvider != null && this.fusedProvider.isRunning()) + ",g:" + this.gpsProvider.isRunning() + ",n:" + this.networkProvider.isRunning() + ",i:" + interval);
      // A changed interval stops every provider first, so those started below begin fresh with the
      // new interval.
      if(this.intervalMillis != interval) {
         LogUtil.verbose("oriloc", "stop as interval changed:" + interval + " last:" + this.intervalMillis);
         this.stopAll();
      }

      this.intervalMillis = interval;
      // mode bits: 4 fused, 1 gps, 2 network
      if(this.fusedProvider != null) {
         if((mode & 4) == 4) {
            this.fusedProvider.setInterval(interval);
            this.fusedProvider.start();
         } else {
            this.fusedProvider.stop();
         }
      }

      // Example: mode 3 starts GNSS and network and stops fused; mode 5 starts fused and GNSS and
      // stops network.
      if((mode & 1) == 1) {
         this.gpsProvider.setInterval(this.intervalMillis);
         this.gpsProvider.start();
         boolean enbGds= false;
         // The guarder runs with GNSS only when network is enabled and the cloud key
         // "enablelocguarder" is true or absent.
         if(this.networkEnabled && CloudConfig.getInstance().getBoolean("enablelocguarder", true)) {
            enbGds= true;
         }

         if(enbGds) {
            LocationGuarder.getInstance().start(this.guarderListener);
         }
      } else {
         this.gpsProvider.stop();
         LocationGuarder.getInstance().stop();
      }

      if((mode & 2) == 2) {
         this.networkProvider.setInterval(this.intervalMillis);
         this.networkProvider.start();
      } else {
         this.networkProvider.stop();
      }

   }

   public void setGpsCallback(GnssListener gnssListener) {
      // The satellite callback is set only when gpsProvider is a GnssRtkProvider, which the
      // constructor always creates.
      if(this.gpsProvider instanceof GnssRtkProvider) {
         ((GnssRtkProvider)this.gpsProvider).setSatelliteCallback(gnssListener);
      }

   }

   /**
    * Only GNSS and network receive the stationary state; the fused provider does not.
    */
   public void setStationary(boolean stationary) {
      this.gpsProvider.setStationary(stationary);
      this.networkProvider.setStationary(stationary);
   }

   public void resumeFused() {
      if(fusedProvider != null) {
         fusedProvider.onResume();
      }
   }

   /**
    * Only the network provider receives the low-power setting.
    */
   public void setLowPower(boolean lowPower) {
      this.networkProvider.setLowPower(lowPower);
   }
}
