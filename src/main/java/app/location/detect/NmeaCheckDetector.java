/*
 * Cross-checks gps fixes against the latest NMEA GGA sentence from the GNSS controller. start
 * registers a cloud callback whose config sets the static enabled flag. checkLocation attaches
 * NmeaCache as an NMEA listener while a fix's c() exceeds 30.0 and detaches it otherwise. For a
 * GGA close enough in time, it passes codes to q0 based on the fix-quality field and adds
 * satelliteCount and hodp. When the GGA position is 100 m or more from the fix, it writes a record
 * holding both sentences under DispatchHub code 100816.
 */
package app.location.detect;

import com.amap.location.support.bean.location.AmapLocation;

import app.cloud.config.CloudCallback;
import app.cloud.config.CloudConfig;
import app.core.SdkCore;
import f.c.c.o.dispatch.DispatchHub;
import f.c.c.o.engine.gnss.NmeaListener;
import app.location.sdk.common.thread.TaskContext;
import f.c.c.o.runtime.DeviceSupport;
import f.c.c.o.runtime.GeoMath;
import f.c.c.o.runtime.LocationUtil;
import util.log.LogUtil;

import org.json.JSONObject;

public class NmeaCheckDetector {
   private static boolean enabled;
   private static volatile NmeaCheckDetector nmeaDetector= null;
   private static Object lock = new Object();
   private boolean hasRegister;
   private NmeaCheckDetector.NmeaCache nmeaCache = new NmeaCheckDetector.NmeaCache();
   private TaskContext nmeaProvider;

   private NmeaCheckDetector() {
   }

   // NMEA ddmm.mmmm to signed decimal degrees
   private double dmToDegrees( double value, String hemisphere) {
      // Example: 3958.1234 with "N" gives 39 degrees plus 58.1234 / 60, about 39.9687; "S" or "W"
      // negates the whole result.
      int degrees = (int)value / 100;
      double minutes = value - (double)(degrees * 100);
      return !"S".equals(hemisphere) && !"W".equals(hemisphere)?(double)degrees + minutes / 60.0D:(double)(-degrees) - minutes / 60.0D;
   }

   public static NmeaCheckDetector getInstance() {
      if(nmeaDetector == null) {
         synchronized(lock) {
            if(nmeaDetector == null) {
               nmeaDetector= new NmeaCheckDetector();
            }
         }
      }

      return nmeaDetector;
   }

   /**
    * enabled starts false and keeps its current value when the config lacks "enable".
    */
   private void loadConfig(JSONObject config) {
      if(config != null) {
         enabled = config.optBoolean("enable", enabled);
      }

   }

   /**
    * Adds the listener at most once until stop clears hasRegister.
    */
   private void registerNmea() {
      if(!this.hasRegister) {
         SdkCore.services().getGnssController().addNmeaListener(this.nmeaCache, this.nmeaProvider);
      }

      this.hasRegister = true;
   }

   public void checkLocation(AmapLocation loc) {
      if(enabled && loc != null) {
         if(!"gps".equals(loc.D())) {
            return;
         }

         if(DeviceSupport.isSimulated() || DeviceSupport.isBlocked()) {
            return;
         }

         // Since stop clears hasRegister, the checks below run only for fixes whose c() is above
         // 30.0.
         if(loc.c() > 30.0F) {
            this.registerNmea();
         } else {
            this.stop();
         }

         if(!this.hasRegister) {
            return;
         }

         String[] nmea;
         try {
            // No GGA within 1000 ms of loc.n(), or one that String.split leaves with fewer than 9
            // fields (it drops trailing empty fields), passes 771 to q0.
            nmea = this.nmeaCache.getRecentGga(loc.n());
            if(nmea==null||nmea.length < 9) {
               loc.q0(771);
               return;
            }
         } catch (Exception e) {
            LogUtil.errorWithTrace("LocationInsDetector", e);
            return;
         }

         // Each field is parsed in its own try, so a malformed field skips only its own step. GGA
         // field 6 is fix quality: 6 (estimated) gives 770 and 0 (invalid) gives 769.
         try {
            int fix= Integer.parseInt(nmea[6]);
            if(fix == 6) {
               loc.q0(770);
            } else if(fix == 0) {
               loc.q0(769);
            }
         } catch (Exception e) {
         }

         try {
            // Field 7 is the satellite count. It is passed to P only when t for satelliteCount
            // with default 0 gives zero or less, so an existing positive count is kept.
            int satCount = Integer.parseInt(nmea[7]);
            if(loc.t("satelliteCount", 0) <= 0) {
               loc.P("satelliteCount", satCount);
            }
         } catch (Exception e) {
         }

         try {
            // Field 8 is HDOP.
            double nmealth = Double.parseDouble(nmea[8]);
            loc.P("hodp", nmealth);
         } catch (Exception e) {
         }

         try {
            // Fields 2 to 5 are latitude, its hemisphere, longitude and its hemisphere.
            double lat= this.dmToDegrees(Double.parseDouble(nmea[2]), nmea[3]);
            double lng = this.dmToDegrees(Double.parseDouble(nmea[4]), nmea[5]);
            double distance = GeoMath.distanceBetween(lat, lng, loc.l(), loc.o());
            if(distance >= 100.0D) {
               // Record layout: location description, last GGA, last RMC and the distance to one
               // decimal, joined by "#".
               DispatchHub.writeBytes(100816, (new StringBuffer()).append(LocationUtil.describeLocation(loc)).append("#").append(this.nmeaCache.lastGga).append("#").append(this.nmeaCache.lastRmc).append("#").append(String.format("%.1f", new Object[]{Double.valueOf(distance)})).toString().getBytes());
            }
         } catch (Exception error) {
            try {
               LogUtil.logError(error);
            } catch (Exception e) {
               LogUtil.errorWithTrace("LocationInsDetector", e);
            }
         }

      }
   }

   public void start(TaskContext provider) {
      this.nmeaProvider = provider;
      CloudCallback cb= new CloudCallback("nmea_gga") {
         @Override
         public void onAbsent() {
         }

         @Override
         public void onPresent() {
            CloudConfig config= CloudConfig.getInstance();
            JSONObject cfg= config.getJSONObject("nmea_gga", new JSONObject());
            NmeaCheckDetector.this.loadConfig(cfg);
         }
      };
      CloudConfig.getInstance().register(cb, this.nmeaProvider);
   }

   /**
    * Also reached from checkLocation for each fix at or below 30.0; hasRegister is cleared either
    * way.
    */
   public void stop() {
      if(this.hasRegister) {
         SdkCore.services().getGnssController().removeNmeaListener(this.nmeaCache);
      }
      this.hasRegister = false;
   }
   private class NmeaCache implements NmeaListener {
      private long nmeaTamp;
      public String lastGga = "";
      public String lastRmc = "";

      private NmeaCache() {
      }

      /**
       * Returns null when no GGA has arrived or its time is more than 1000 from timeMillis; the
       * two times are compared directly, with no conversion.
       */
      public String[] getRecentGga(long timeMillis) {
         return !LocationUtil.isNullOrEmpty(this.lastGga) && Math.abs(timeMillis - this.nmeaTamp) <= 1000L?this.lastGga.split(","):null;
      }

      @Override
      public void onNmeaReceived(long tt, String nmea) {
         if(LocationUtil.isNullOrEmpty(nmea)) {
            return;
         }

         // Only GGA moves nmeaTamp; RMC is kept just for the mismatch record.
         if(nmea.contains("GGA")) {
            this.lastGga = nmea;
            this.nmeaTamp = tt;
         }

         if(nmea.contains("RMC")) {
            this.lastRmc = nmea;
         }

      }
   }
}
