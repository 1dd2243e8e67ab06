/*
 * Turns a caller's JSON options and device data into the inputs of a location request.
 * buildLocationContext fills a context from DeviceInfo, applyOptions copies option switches into a
 * Flags object, a LocationStrategy and one static network setting, and buildHolder wraps the
 * SensorRecord made by buildParams. buildParams normalises the options by lifting selected keys
 * out of a nested aosextra object, then snapshots the values into two maps that an anonymous
 * SensorRecord serves through getters. Besides returning its record, buildParams edits the passed
 * JSON and may overwrite two static ConfigKeys fields that later calls read.
 */
package app.location.client.params;

import location.config.LocationContext;
import app.location.request.SensorRecord;
import app.location.core.request.net.NetworkSettings;
import app.location.upload.LocationConfig2.Flags;
import app.location.upload.LocationConfig2.Holder;
import f.c.c.o.config.ConfigKeys;
import app.location.core.util.device.Codec;
import app.plugin.table.DeviceInfo;
import util.log.LogUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class LocationOptionsBuilder {
   /**
    * Device fields come straight from DeviceInfo; only the two provider class names and the
    * offline switch are fixed here, and the callback overrides no methods.
    */
   public static LocationContext buildLocationContext() {
      LocationContext context = new LocationContext();
      context.deviceId = DeviceInfo.getDeviceId();
      context.userId = DeviceInfo.getUserId();
      context.appVersion = DeviceInfo.getAppVersion();
      context.packageName = DeviceInfo.getPackageName();
      context.productId = DeviceInfo.getProductId();
      context.productVersion = DeviceInfo.getProductVersion();
      context.license = DeviceInfo.getLicense();
      context.providerClassNames = new String[]{"com.amap.location.offline.flp.LocationProvider", "com.amap.location.offline.nlp.LocationProvider"};
      context.offlineEnabled = true;
      context.callback = new LocationContext.Callback() {
      };
      return context;
   }

   /**
    * A null object is accepted, because buildParams substitutes an empty one.
    */
   public static Holder buildHolder(JSONObject object) {
      Holder holder = new Holder();
      holder.sensor = buildParams(object);
      return holder;
   }

   /**
    * All keys are applied in this order inside one try block, so a value of the wrong type, for
    * example a string where getBoolean expects a boolean, is logged and every later key is left
    * unapplied. An absent key leaves the existing flag or strategy value untouched.
    */
   public static void applyOptions(JSONObject object, Flags flags, LocationStrategy strategy) {
      try {
         // Only the exact string "1" counts as true; a value such as "2" sets fromCache to false.
         if (has(object, "multi")) {
            flags.fromCache = "1".equals(object.getString("multi"));
         }

         if (has(object, "reversegeo")) {
            flags.downgraded = "1".equals(object.getString("reversegeo"));
         }

         // This only ever turns HTTPS on: an isoverseas of 0 or a missing key leaves the static
         // NetworkSettings.useHttps as an earlier call set it, so the setting carries over to all
         // later requests.
         if (has(object, "isoverseas") && object.optInt("isoverseas", 0) == 1) {
            NetworkSettings.useHttps = true;
         }

         if (has(object, "cacheEnable")) {
            strategy.setCacheEnabled(object.getBoolean("cacheEnable"));
         }

         if (has(object, "wifiScanEnabledOnColdBootFirstRequest")) {
            strategy.setColdBootWifiScan(object.getBoolean("wifiScanEnabledOnColdBootFirstRequest"));
         }

         if (!has(object, "wifiScanEnable")) {
            return;
         }

         strategy.setWifiScanEnabled(object.getBoolean("wifiScanEnable"));
      } catch (Exception e) {
         LogUtil.logError(e);
      }

   }

   /**
    * Returns false for a null object, which lets applyOptions run on null options without touching
    * the object.
    */
   private static boolean has(JSONObject object, String key) {
      return object != null && object.has(key);
   }

   private static SensorRecord buildParams(JSONObject object) {
      // Both maps are filled only inside the try, and every params.put comes after all parsing, so
      // an exception during parsing leaves params empty and every getter of the returned record
      // yields null.
      HashMap params = new HashMap(100);
      HashMap extras = new HashMap(100);

      try {
         // With a null or empty object the record gets its session from NetworkParams, stepid
         // Unknown, empty strings for the other keys, and loc_scene from the static ConfigKeys
         // field.
         object = object != null ? object : new JSONObject();
         String[] deviceKeys = new String[]{"p", "v", "e", "d", "c", "u", "u2", "u3"};
         String[] sourceKeys = new String[]{"channel", "cifa", "from"};
         String session;
         if (has(object, "session")) {
            session = object.getString("session");
         } else {
            session = NetworkParams.getSession();
         }

         String spm = NetworkParams.getSpm();
         String stepId;
         if (has(object, "stepid")) {
            stepId = object.getString("stepid");
         } else {
            stepId = "Unknown";
         }

         String tid = has(object, "tid") ? object.getString("tid") : "";
         String appKey;
         if (has(object, "aosextra")) {
            JSONObject extra = object.getJSONObject("aosextra");

            // Device and source keys move from aosextra to the top level; the remaining keys become extras
            String key;
            // The bound 8 must match the length of deviceKeys. A key found in aosextra overwrites
            // the same key on the caller's object and is removed from aosextra, so aosextra {dip:
            // 5} leaves object.dip as 5 and no dip in extras.
            for(int i = 0; i < 8; ++i) {
               key = "di" + deviceKeys[i];
               if (has(extra, key)) {
                  object.put(key, extra.get(key));
                  extra.remove(key);
               }
            }

            // The bound 3 must stay equal to the length of sourceKeys.
            for(int i = 0; i < 3; ++i) {
               key = sourceKeys[i];
               if (has(extra, key)) {
                  object.put(key, extra.get(key));
                  extra.remove(key);
               }
            }

            // The put in the update clause runs after each next(), so every key still left in
            // aosextra, including tid and appkey, which are never removed, lands in extras.
            for(Iterator iterator = extra.keys(); iterator != null && iterator.hasNext(); extras.put(key, extra.getString(key))) {
               key = (String)iterator.next();
            }

            // A tid inside aosextra wins over the top-level tid read earlier.
            if (extra.has("tid")) {
               tid = extra.optString("tid");
            }

            appKey = extra.optString("appkey");
         } else {
            appKey = "";
         }

         String dip = object.optString("dip");
         String div = object.optString("div");
         String die = object.optString("die");
         String did = object.optString("did");
         String dic = object.optString("dic");
         String diu = object.optString("diu");
         String diu2 = object.optString("diu2");
         String diu3 = object.optString("diu3");
         String channel = object.optString("channel");
         String cifa = object.optString("cifa");
         String from = object.optString("from");
         String dibv;
         if (object.has("dibv")) {
            dibv = object.optString("dibv");
         } else {
            dibv = "";
         }

         // loc_scene is kept in a static ConfigKeys field rather than locally, so when a later
         // options object omits it, params still get the value set by the last call that had it.
         if (object.has("loc_scene")) {
            ConfigKeys.DEFAULT_ZERO = object.optString("loc_scene", "0");
         }

         // drive_mode is only written to static state; it is not added to params.
         if (object.has("drive_mode")) {
            ConfigKeys.DEFAULT_MINUS_ONE = object.optString("drive_mode", "-1");
         }

         params.put("session", session);
         params.put("spm", spm);
         params.put("dip", dip);
         params.put("div", div);
         params.put("dibv", dibv);
         params.put("die", die);
         params.put("did", did);
         params.put("dic", dic);
         params.put("diu", diu);
         params.put("diu2", diu2);
         params.put("diu3", diu3);
         params.put("channel", channel);
         params.put("cifa", cifa);
         params.put("from", from);
         params.put("tid", tid);
         params.put("stepid", stepId);
         params.put("appkey", appKey);
         params.put("loc_scene", ConfigKeys.DEFAULT_ZERO);
         params.put("adiu", object.optString("adiu"));
         params.put("autodiv", object.optString("autodiv"));
      } catch (Exception e) {
         LogUtil.logError(e);
      }

      // The record keeps these two maps by reference, and getExtras hands out the extras map
      // itself, so changes made by a caller show through later calls.
      final Map values = params;
      final Map extraValues = extras;
      return new SensorRecord() {
         @Override
         public String getSession() {
            return (String)values.get("session");
         }

         @Override
         public String getSpm() {
            return (String)values.get("spm");
         }

         @Override
         public String getDip() {
            return (String)values.get("dip");
         }

         @Override
         public String getDiv() {
            return (String)values.get("div");
         }

         @Override
         public String getDibv() {
            return (String)values.get("dibv");
         }

         @Override
         public String getDie() {
            return (String)values.get("die");
         }

         @Override
         public String getDid() {
            return (String)values.get("did");
         }

         @Override
         public String getDic() {
            return (String)values.get("dic");
         }

         @Override
         public String getDiu() {
            return (String)values.get("diu");
         }

         @Override
         public String getDiu2() {
            return (String)values.get("diu2");
         }

         @Override
         public String getDiu3() {
            return (String)values.get("diu3");
         }

         @Override
         public String getChannel() {
            return (String)values.get("channel");
         }

         @Override
         public String getCifa() {
            return (String)values.get("cifa");
         }

         @Override
         public String getFrom() {
            return (String)values.get("from");
         }

         @Override
         public String getTid() {
            return (String)values.get("tid");
         }

         @Override
         public String getStepId() {
            return (String)values.get("stepid");
         }

         @Override
         public String getAppKey() {
            return (String)values.get("appkey");
         }

         @Override
         public String getLocScene() {
            return (String)values.get("loc_scene");
         }

         @Override
         public Map<String, String> getExtras() {
            return extraValues;
         }

         @Override
         public String getAdiu() {
            return (String)values.get("adiu");
         }

         @Override
         public String getAutoDiv() {
            return (String)values.get("autodiv");
         }

         // Both transform overloads only delegate to Codec.
         @Override
         public String transform(String text) {
            return Codec.encode(text);
         }

         @Override
         public byte[] transform(byte[] bytes) {
            return Codec.encodeBytes(bytes);
         }
      };
   }
}
