/*
 * Holds the switches and timings for one location client, read through the FeatureSwitches
 * interface. The constructor seeds timeouts from cloud configuration, setters (three of them
 * called by LocationOptionsBuilder.applyOptions) flip booleans, and many getters return fixed
 * constants while others combine the booleans, with navigating and indoor changing several
 * results.
 */
package app.location.client.params;

import app.location.upload.FeatureSwitches;
import app.cloud.config.CloudConfig;
import app.plugin.table.DeviceInfo;
import util.log.LogUtil;

import org.json.JSONObject;

public class LocationStrategy implements FeatureSwitches {
   private boolean cacheEnabled = true;
   private boolean coldBootWifiScan = false;
   private int cellFreshMs = 10000;
   private int navigatingTimeoutMs = 5000;
   private int idleTimeoutMs = 20000;
   private boolean enabled = true;
   private boolean fullScanEnabled = false;
   private boolean fineLocationEnabled = false;
   private boolean indoor = false;
   private boolean navigating = false;
   private boolean online = false;
   private boolean wifiScanEnabled = true;

   /**
    * optInt falls back to each field's current value when a key is absent or not numeric, so
    * without cloud values the defaults 5000, 20000 and 10000 ms stay.
    */
   public LocationStrategy(boolean online) {
      this.online = online;
      this.loadTimeouts(CloudConfig.getInstance().getJSONObject("forceOnline", new JSONObject()));
      this.cellFreshMs = CloudConfig.getInstance().getJSONObject("sdkLocationStrategy", new JSONObject()).optInt("cellFresh", this.cellFreshMs);
   }

   private void loadTimeouts(JSONObject config) {
      try {
         this.navigatingTimeoutMs = config.optInt("onNavi", this.navigatingTimeoutMs);
         this.idleTimeoutMs = config.optInt("noNavi", this.idleTimeoutMs);
      } catch (Exception e) {
      }

   }

   @Override
   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public void setNavigating(boolean navigating) {
      this.navigating = navigating;
   }

   public void setIndoor(boolean indoor) {
      this.indoor = indoor;
      LogUtil.info("SdkLocationStrategy", "updateIndoorStatus:" + indoor);
   }

   public void setCacheEnabled(boolean cacheEnabled) {
      this.cacheEnabled = cacheEnabled;
   }

   public void setColdBootWifiScan(boolean coldBootWifiScan) {
      this.coldBootWifiScan = coldBootWifiScan;
   }

   public void setFullScanEnabled(boolean fullScanEnabled) {
      this.fullScanEnabled = fullScanEnabled;
   }

   public void setWifiScanEnabled(boolean wifiScanEnabled) {
      this.wifiScanEnabled = wifiScanEnabled;
   }

   @Override
   public boolean isEnabled() {
      // All three must hold, and online is fixed at construction; setNavigating(true) turns this
      // false whatever setEnabled said.
      return this.enabled && !this.navigating && this.online;
   }

   @Override
   public boolean isBackground() {
      // Reports the flag set by setWifiScanEnabled, just as isForeground reports
      // setFullScanEnabled.
      return this.wifiScanEnabled;
   }

   @Override
   public boolean isForeground() {
      return this.fullScanEnabled;
   }

   @Override
   public boolean isReady() {
      // True only for product ids 2 and 7; isPaused applies the same test.
      return DeviceInfo.getProductId() == 2 || DeviceInfo.getProductId() == 7;
   }

   @Override
   public boolean isPaused() {
      return DeviceInfo.getProductId() == 2 || DeviceInfo.getProductId() == 7;
   }

   @Override
   public boolean isStrict() {
      return true;
   }

   @Override
   public boolean isCacheValid() {
      // Cached results count only while caching is on and navigation is off.
      return this.cacheEnabled && !this.navigating;
   }

   @Override
   public boolean isSupported() {
      return this.coldBootWifiScan;
   }

   @Override
   public boolean isOffline() {
      return true;
   }

   @Override
   public boolean isRetry() {
      return true;
   }

   @Override
   public boolean isDebug() {
      return true;
   }

   @Override
   public long getTimeout() {
      return 3000L;
   }

   @Override
   public long getInterval() {
      return Long.MAX_VALUE;
   }

   @Override
   public long getDelay() {
      // Navigating or indoor selects navigatingTimeoutMs: with defaults, 5000 ms when either is
      // set, otherwise 20000 ms.
      return !this.navigating && !this.indoor ? (long)this.idleTimeoutMs : (long)this.navigatingTimeoutMs;
   }

   @Override
   public long getDeadline() {
      return 20000L;
   }

   @Override
   public long getWindow() {
      return 12000L;
   }

   @Override
   public int getCount() {
      return 360;
   }

   @Override
   public int getLimit() {
      return 36000000;
   }

   @Override
   public double getRatio() {
      return this.navigating ? 1.0D : 0.618D;
   }

   @Override
   public int getMinSize() {
      return 1500;
   }

   @Override
   public int getMaxSize() {
      // Returns the cellFresh value loaded in the constructor, 10000 unless configured.
      return this.cellFreshMs;
   }
}
