/*
 * Builds one outgoing location request by writing device identity, network state, the latest fix,
 * cell towers, Wi-Fi scans, Bluetooth beacons, recent track points and past location contexts into
 * a request object passed in by the caller. buildRequest is the only public entry point. It sets
 * identity fields itself and then calls one private fill method per data source, in a fixed order,
 * on the same request. The fill methods sort and cap their input lists, turn timestamps into ages
 * in seconds, and squeeze signal values into byte or packed-int ranges before handing them to the
 * request's setters. Shared static state is limited to the comparators, a lazily cached config
 * flag and the rawContext bytes.
 */
package app.location.requestbuilder;

import android.os.SystemClock;

import app.core.SdkCore;
import app.cloud.config.CloudConfig;
import app.plugin.table.DeviceInfo;
import app.location.motion.DeviceIdProvider;
import util.log.LogUtil;
import f.c.c.o.runtime.LocationUtil;
import f.c.c.o.runtime.NetworkState;
import app.location.core.base.data.LocationExtras;
import app.sdk.data.satellite.BeaconDevice;
import app.sdk.data.satellite.BtBeaconRecord;
import app.location.core.data.cell.CdmaCell;
import app.location.core.data.cell.CellRecord;
import app.location.core.data.cell.GsmCell;
import app.location.core.data.cell.LteCell;
import app.location.core.data.cell.TdscdmaCell;
import app.location.core.data.cell.WcdmaCell;
import f.c.c.o.location.LocationSnapshot;
import f.c.c.o.network.WifiInfo2;
import location.cache2.RecentLocCache;
import aps.config.ApsConfig;

import com.amap.location.support.bean.location.AmapLocation;
import com.autonavi.aps.protocol.aps.request.model.fields.GpsMocking;
import com.autonavi.aps.protocol.aps.request.model.fields.GpsType;
import com.autonavi.aps.protocol.aps.request.model.fields.HisLocCtxs;
import com.autonavi.aps.protocol.aps.request.model.fields.InfType;
import com.autonavi.aps.protocol.aps.request.model.fields.bluetooth.Bluetooths;
import com.autonavi.aps.protocol.aps.request.model.fields.cell.HistoryCells;
import com.autonavi.aps.protocol.aps.request.model.fields.cell.NewApiCells;
import com.autonavi.aps.protocol.aps.request.model.fields.context.TrackPoints;
import com.autonavi.aps.protocol.aps.request.model.fields.wifi.NbWifis;
import com.autonavi.aps.protocol.aps.response.model.vo.fields.Retype;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Every member is static, so each caller shares the comparators, the cached flag and rawContext.
 * The Wi-Fi and beacon lists in LocationExtras are sorted in place, so the caller's lists come
 * back reordered.
 */
public class RequestDataBuilder {
    /**
     * Each of these comparator instances is created once in the static block and reused by every
     * Collections.sort call below.
     */
    private static BtSignalComparator btSignalSorter;
    private static BtTimeComparator btTimeSorter;
    /**
     * Tri-state cache for the "newapicol" cloud switch: null until useNewApiColl first reads the
     * config, then fixed for the life of the class.
     */
    private static Boolean newApiEnabled;
    /**
     * Read by buildRequest on each call. When it is null, the request's context-bytes field is set
     * to null rather than left at whatever it held before.
     */
    public static byte[] rawContext;
    private static WifiSignalComparator wifiSignalSorter;
    private static WifiTimeComparator wifiTimeSorter;

    /**
     * Fills the request in a fixed order: options and identity strings, then GPS, cells, Wi-Fi,
     * Bluetooth and track points, then context bytes, device id, optional extra data, history
     * cells, SSID, past locations and Android id. cellSuffix is appended to the carrier string,
     * trackCount limits how many cached fixes are read, and history feeds the past-location
     * contexts. Any exception that reaches the outer handler is logged, and every field after the
     * failing step stays unset.
     */
    public static void buildRequest(com.autonavi.aps.protocol.aps.request.model.a.a request, LocationExtras locationExtras, byte[] extraData, List<LocationSnapshot> history, String cellSuffix, String clientTag, String extraText, boolean firstOption, boolean secondOption, boolean includeExtraData, int trackCount, int extraValue) {
        try {
            // Only the first two flags come from the caller. The other two are always false for
            // requests built here.
            com.autonavi.aps.protocol.aps.request.model.fields.b_2 options = new com.autonavi.aps.protocol.aps.request.model.fields.b_2();
            options.a(firstOption);
            options.b(secondOption);
            options.c(false);
            options.d(false);
            request.a(options);
            request.a(ApsConfig.serviceKey);
            request.b(ApsConfig.serviceToken);
            request.c(ApsConfig.deviceId);
            request.d(null);
            request.e(DeviceInfo.getModel());
            request.f("android" + DeviceInfo.getOsVersion());
            request.g(null);
            // With three or more parts, the string is parts[2] + parts[0] + "," + cid. For
            // example, parts {"x","y","z"} and cid "7" give "zx,7". With fewer parts the base is
            // empty.
            String[] carrierNumericParts = DeviceInfo.getCarrierParts();
            String carrierInfo;
            if (carrierNumericParts.length >= 3) {
                carrierInfo = carrierNumericParts[2] + carrierNumericParts[0] + "," + DeviceInfo.getCid();
            } else {
                carrierInfo = "";
            }
            // The suffix is appended even when the base is empty, which gives "*" followed by the
            // suffix.
            if (!LocationUtil.isNullOrEmpty(cellSuffix)) {
                carrierInfo = carrierInfo + "*" + cellSuffix;
            }
            request.h(carrierInfo);
            request.i(DeviceInfo.getImei());
            request.j(DeviceInfo.getIdfa());
            // This has its own handler, so a failure while reading or wrapping the MAC is logged
            // and the rest of the request is still built.
            try {
                String macAddress = DeviceInfo.getMacAddress();
                // An empty MAC is replaced by a fixed placeholder, so the MAC field is always set
                // whenever this block finishes.
                if (LocationUtil.isNullOrEmpty(macAddress)) {
                    macAddress = "00:00:00:00:00:00";
                }
                com.autonavi.aps.protocol.aps.request.model.fields.wifi.a macField = new com.autonavi.aps.protocol.aps.request.model.fields.wifi.a();
                macField.a(macAddress);
                request.a(macField);
            } catch (Exception e) {
                LogUtil.errorWithTrace("RequestDataBuilder", e);
            }
            request.l(DeviceInfo.getBuildNumber());
            request.m(DeviceInfo.getAppVersion());
            request.n(clientTag);
            request.k(DeviceInfo.getSimId());
            request.r(NetworkState.getNetworkType());
            request.a(InfType.fromByte((byte) NetworkState.getInfType()));
            // fillGpsFields has no handler of its own. An exception there jumps to the outer catch
            // and skips every later fill step. The other fill methods catch and log their own
            // errors.
            fillGpsFields(request);
            fillCells(request, locationExtras);
            fillWifis(request, locationExtras);
            fillBluetooths(request, locationExtras);
            // takeRecent(trackCount) supplies the fixes. fillTrackPoints then caps them again at
            // 127.
            fillTrackPoints(request, RecentLocCache.getInstance().takeRecent(trackCount));
            request.s(null);
            com.autonavi.aps.protocol.aps.request.model.fields.context.b_2 rawContextField = new com.autonavi.aps.protocol.aps.request.model.fields.context.b_2();
            // The static field is read into a local once, so the null check and the setter see the
            // same array even if rawContext is replaced in between.
            byte[] contextBytes = rawContext;
            if (contextBytes != null) {
                rawContextField.a(contextBytes);
                request.a(rawContextField);
            } else {
                request.a((com.autonavi.aps.protocol.aps.request.model.fields.context.b_2) null);
            }
            // The device id string becomes bytes in the platform default charset. A null or empty
            // id sets the field to null.
            com.autonavi.aps.protocol.aps.request.model.fields.context.c_2 deviceIdField = new com.autonavi.aps.protocol.aps.request.model.fields.context.c_2();
            String deviceId = DeviceIdProvider.getInstance().getDeviceId();
            if (!LocationUtil.isNullOrEmpty(deviceId)) {
                deviceIdField.a(deviceId.getBytes());
                request.a(deviceIdField);
            } else {
                request.a((com.autonavi.aps.protocol.aps.request.model.fields.context.c_2) null);
            }
            // extraData is attached only when includeExtraData is true. Otherwise the field is
            // explicitly set to null.
            if (includeExtraData) {
                request.a(extraData);
            } else {
                request.a((byte[]) null);
            }
            fillHistoryCells(request, locationExtras);
            request.o(DeviceInfo.getSsidName());
            fillHisLocCtxs(request, history);
            request.p(DeviceInfo.getAndroidId());
        } catch (Exception e) {
            LogUtil.errorWithTrace("RequestDataBuilder", e);
        }
    }

    /**
     * Converts up to 127 earlier location snapshots into context entries. Each entry holds the age
     * in seconds, the coordinates rounded to five decimals, the accuracy, and a
     * source/quality/flags triple.
     */
    private static void fillHisLocCtxs(com.autonavi.aps.protocol.aps.request.model.a.a request, List<LocationSnapshot> list) {
        try {
            // A null or empty list leaves the request's past-location field untouched.
            if (list != null && list.size() > 0) {
                long nowMillis = SdkCore.getClock().nowMillis();
                // Only the first 127 entries, in list order, are sent. Any entries after that are
                // dropped.
                int count = Math.min(127, list.size());
                HisLocCtxs hisLocCtxs = new HisLocCtxs();
                for (int index = 0; index < count; index++) {
                    HisLocCtxs.a hisLocCtxInfo = new HisLocCtxs.a();
                    LocationSnapshot locationSnapshot = list.get(index);
                    // Integer division truncates. A snapshot 2999 ms old is reported as 2 seconds.
                    // A snapshot time in the future gives a negative age.
                    hisLocCtxInfo.a((int) ((nowMillis - locationSnapshot.time) / 1000));
                    // coordinates are stored in 1e-7 degrees, sent rounded to 5 decimals
                    hisLocCtxInfo.a(Math.round((locationSnapshot.latitude / 10000000.0d) * 100000.0d) / 100000.0d);
                    hisLocCtxInfo.b(Math.round((locationSnapshot.longitude / 10000000.0d) * 100000.0d) / 100000.0d);
                    hisLocCtxInfo.b(locationSnapshot.accuracy);
                    hisLocCtxInfo.a(new HisLocCtxs.a.a_2(locationSnapshot.source, locationSnapshot.quality, locationSnapshot.flags));
                    hisLocCtxs.add(hisLocCtxInfo);
                }
                request.a(hisLocCtxs);
            }
        } catch (Exception e) {
            LogUtil.errorWithTrace("RequestDataBuilder", e);
        }
    }

    /**
     * The GPS type is reset to None on every call. The remaining GPS fields are written only when
     * AmapLocation.v0 accepts the cached recent location.
     */
    private static void fillGpsFields(com.autonavi.aps.protocol.aps.request.model.a.a request) {
        request.a(GpsType.None);
        AmapLocation recentLocation = RecentLocCache.getInstance().getRecentLocation();
        // When the check fails, the method returns with only the GPS type set, and the other GPS
        // fields keep their previous values.
        if (!AmapLocation.v0(recentLocation)) {
            return;
        }
        request.a(GpsMocking.fromByte((byte) recentLocation.g()));
        // Coordinates are rounded to five decimals. For example, 116.4073968 becomes 116.4074. The
        // four values after them are rounded to whole numbers and narrowed to short.
        request.a(Math.round(recentLocation.o() * 100000.0d) / 100000.0d);
        request.b(Math.round(recentLocation.l() * 100000.0d) / 100000.0d);
        request.a((short) Math.round(recentLocation.c()));
        request.b((short) Math.round(recentLocation.G()));
        request.c((short) Math.round(recentLocation.e()));
        request.d((short) Math.round(recentLocation.d()));
    }

    /**
     * Writes up to 127 recent fixes as track points. Each point holds the raw coordinates, the
     * accuracy, a retype value and the age in seconds. A null or empty list leaves the field
     * unset.
     */
    private static void fillTrackPoints(com.autonavi.aps.protocol.aps.request.model.a.a request, List<AmapLocation> list) {
        try {
            if (list != null) {
                long nowMillis = SdkCore.getClock().nowMillis();
                int count = Math.min(127, list.size());
                if (count > 0) {
                    TrackPoints trackPoints = new TrackPoints();
                    for (int index = 0; index < count; index++) {
                        AmapLocation location = list.get(index);
                        TrackPoints.a trackPoint = new TrackPoints.a();
                        trackPoint.a(location.o());
                        trackPoint.b(location.l());
                        // Accuracy is rounded and clamped to 0..65535 before the short cast. For
                        // example, 70000 becomes 65535 and -3 becomes 0.
                        trackPoint.a((short) clampUnsigned16(Math.round(location.c())));
                        // ResultLocation instances supply their own retype string. Any other
                        // location falls back to the fixed string "100".
                        trackPoint.a(Retype.fromString(location instanceof com.amap.location.support.bean.location.ResultLocation ? ((com.amap.location.support.bean.location.ResultLocation) location).getRetype() : "100"));
                        // The age uses the same wall clock as the other ages and is clamped to the
                        // same 0..65535 range, so a fix from the future counts as 0 seconds.
                        trackPoint.b((short) clampUnsigned16((int) ((nowMillis - location.n()) / 1000)));
                        trackPoints.add(trackPoint);
                    }
                    request.a(trackPoints);
                }
            }
        } catch (Exception e) {
            LogUtil.errorWithTrace("RequestDataBuilder", e);
        }
    }

    /**
     * Orders Wi-Fi records by RSSI, strongest first. For example, -40 sorts before -70.
     */
    private static class WifiSignalComparator implements Comparator<WifiInfo2> {
        private WifiSignalComparator() {
        }

        @Override // java.util.Comparator
        public int compare(WifiInfo2 first, WifiInfo2 second) {
            return Integer.compare(second.rssi, first.rssi);
        }
    }

    /**
     * Orders Wi-Fi records by lastUpdateUtcMillis, newest first. Equal times compare as 0, so the
     * sort keeps their relative order.
     */
    private static class WifiTimeComparator implements Comparator<WifiInfo2> {
        private WifiTimeComparator() {
        }

        @Override // java.util.Comparator
        public int compare(WifiInfo2 first, WifiInfo2 second) {
            long secondTime = second.lastUpdateUtcMillis;
            long firstTime = first.lastUpdateUtcMillis;
            if (secondTime < firstTime) {
                return -1;
            }
            return secondTime == firstTime ? 0 : 1;
        }
    }

    /**
     * Writes the connected access point and a capped, ordered list of scanned access points. In
     * "age" mode the list can hold up to 50 entries and is thinned by scan age. Otherwise it holds
     * up to 25 entries, strongest first.
     */
    private static void fillWifis(com.autonavi.aps.protocol.aps.request.model.a.a request, LocationExtras locationExtras) {
        try {
            // The config string decides both the ordering rule and the cap: 50 entries when it
            // equals "age", 25 otherwise.
            boolean byAge = ApsConfig.signalType.equals("age");
            int limit = 25;
            if (byAge) {
                limit = 50;
            }
            long nowMillis = SdkCore.getClock().nowMillis();
            // A missing connected record and a MAC value of 0 both skip the connected-AP field.
            WifiInfo2 connectedWifi = locationExtras.connectedWifi;
            long connectedMac = 0;
            if (connectedWifi != null) {
                connectedMac = connectedWifi.mac;
            }
            if (connectedMac != 0) {
                com.autonavi.aps.protocol.aps.request.model.fields.wifi.b_2 connectedInfo = new com.autonavi.aps.protocol.aps.request.model.fields.wifi.b_2();
                com.autonavi.aps.protocol.aps.request.model.fields.wifi.a macField = new com.autonavi.aps.protocol.aps.request.model.fields.wifi.a();
                macField.a(WifiInfo2.macToString(connectedMac));
                connectedInfo.a(macField);
                // An RSSI outside the byte range is replaced by -113, so a reading of 200 is sent
                // as -113.
                connectedInfo.a(toByteOr(locationExtras.connectedWifi.rssi, -113));
                connectedInfo.a(locationExtras.connectedWifi.ssid);
                connectedInfo.a((int) ((nowMillis - locationExtras.connectedWifi.lastUpdateUtcMillis) / 1000));
                connectedInfo.a(SdkCore.getSensors().getWifiSensor().getStrengthLevel());
                connectedInfo.a((short) SdkCore.getSensors().getCellSensor().getSignalQuality());
                request.a(connectedInfo);
            }
            // With no scan results, the neighbour list is not written, even though the connected
            // AP may have been.
            if (locationExtras.wifis.size() > 0) {
                List<WifiInfo2> wifis = locationExtras.wifis;
                if (byAge) {
                    // This sorts the caller's list in place. Index 0 then holds the newest scan,
                    // and newestAge below is the smallest age in the list.
                    Collections.sort(wifis, wifiTimeSorter);
                    int newestAge = (int) ((nowMillis - wifis.get(0).lastUpdateUtcMillis) / 1000);
                    // Thinning only happens above the limit. Scans more than ApsConfig.wifiWindow
                    // seconds older than the newest one are dropped here, even if room is left
                    // later.
                    if (wifis.size() > limit) {
                        // groups the scans by age in seconds, youngest group first
                        TreeMap<Integer, List<WifiInfo2>> ageGroups = new TreeMap<>(new Comparator<Integer>() {
                            private int compareInts(Integer first, Integer second) {
                                return Integer.compare(first.intValue(), second.intValue());
                            }

                            @Override // java.util.Comparator
                            public int compare(Integer first, Integer second) {
                                return compareInts(first, second);
                            }
                        });
                        // Records whose age exceeds newestAge by more than ApsConfig.wifiWindow
                        // seconds never enter any group.
                        for (WifiInfo2 wifiRecord : wifis) {
                            int ageSeconds = (int) ((nowMillis - wifiRecord.lastUpdateUtcMillis) / 1000);
                            if (ageSeconds - newestAge <= ApsConfig.wifiWindow) {
                                List group = (List) ageGroups.get(Integer.valueOf(ageSeconds));
                                if (group == null) {
                                    group = new ArrayList();
                                }
                                group.add(wifiRecord);
                                ageGroups.put(Integer.valueOf(ageSeconds), group);
                            }
                        }
                        // Whole age groups are taken youngest first while they fit. The first
                        // group that does not fit is sorted by signal and sampled evenly to fill
                        // the remaining room, and the loop then stops. Example with limit 50 and
                        // groups of 30 and 40: all 30 are taken, then 20 of the 40 are sampled at
                        // step 2, giving positions 0, 2, …, 38.
                        ArrayList selected = new ArrayList();
                        for (Map.Entry<Integer, List<WifiInfo2>> entry : ageGroups.entrySet()) {
                            List<WifiInfo2> value = entry.getValue();
                            if (value.size() <= limit - selected.size()) {
                                selected.addAll(entry.getValue());
                            } else {
                                Collections.sort(value, wifiSignalSorter);
                                List sampled = sampleList(value, limit - selected.size());
                                if (sampled.size() > 0) {
                                    selected.addAll(sampled);
                                }
                                break;
                            }
                        }
                        // The caller's list is overwritten with the selection, so
                        // LocationExtras.wifis holds the thinned list after this call.
                        wifis.clear();
                        wifis.addAll(selected);
                    }
                } else {
                    // In signal mode nothing is filtered. The list is only reordered, and the cap
                    // below keeps the 25 strongest.
                    Collections.sort(wifis, wifiSignalSorter);
                }
                // In age mode with a list already at or under the limit, the whole time-sorted
                // list is sent with no window filtering.
                int count = Math.min(limit, wifis.size());
                if (count > 0) {
                    NbWifis nbWifis = new NbWifis();
                    for (int index = 0; index < count; index++) {
                        WifiInfo2 wifiRecord = wifis.get(index);
                        // Null entries are skipped but still use up an index, so fewer than count
                        // entries can be sent.
                        if (wifiRecord != null) {
                            NbWifis.a nbWifi = new NbWifis.a();
                            nbWifi.a(new com.autonavi.aps.protocol.aps.request.model.fields.wifi.a(WifiInfo2.macToString(wifiRecord.mac)));
                            nbWifi.a((int) ((nowMillis - wifiRecord.lastUpdateUtcMillis) / 1000));
                            nbWifi.a((short) wifiRecord.frequency);
                            nbWifi.a(toByteOr(wifiRecord.rssi, -113));
                            // In age mode only the first 10 positions carry an SSID. In signal
                            // mode every entry carries one.
                            if (!byAge || index < 10) {
                                nbWifi.a(formatWifiName(wifiRecord.ssid, true, index));
                            }
                            nbWifis.add(nbWifi);
                        }
                    }
                    // Unlike the per-AP ages, this age subtracts macsTimeMillis from the
                    // elapsed-realtime clock, so that field has to be on the elapsed-realtime
                    // timeline for the result to be meaningful.
                    nbWifis.setMacsAge((int) ((SdkCore.getClock().elapsedRealtime() - locationExtras.macsTimeMillis) / 1000));
                    request.a(nbWifis);
                }
            }
        } catch (Exception e) {
            LogUtil.errorWithTrace("RequestDataBuilder", e);
        }
    }

    // picks count items spread evenly over the list
    private static List sampleList(List list, int count) {
        // The step is size/count, and position i is floor(i * step). If an exception occurs, the
        // items collected so far are returned.
        ArrayList sampled = new ArrayList();
        try {
            int size = list.size();
            // When no thinning is needed, the same list instance is returned, not a copy.
            if (size <= count) {
                return list;
            }
            double sizeValue = size;
            Double.isNaN(sizeValue);
            double countValue = count;
            Double.isNaN(countValue);
            // Example: size 7 and count 3 give a step of about 2.33, so positions 0, 2 and 4 are
            // picked. A count of 0 returns an empty list.
            double step = (sizeValue * 1.0d) / countValue;
            for (int index = 0; index < count; index++) {
                double indexValue = index;
                Double.isNaN(indexValue);
                int position = (int) (indexValue * step);
                // This guard stops the loop if floating-point rounding ever yields a position past
                // the end.
                if (position >= size) {
                    break;
                }
                sampled.add(list.get(position));
            }
        } catch (Exception e) {
            LogUtil.errorWithTrace("RequestDataBuilder", e);
        }
        return sampled;
    }

    /**
     * The config is read only on the first call. Later config changes have no effect here, because
     * nothing shown resets the cached value.
     */
    private static boolean useNewApiColl() {
        if (newApiEnabled == null) {
            newApiEnabled = Boolean.valueOf(CloudConfig.getInstance().getBoolean("newapicol", false));
        }
        return newApiEnabled.booleanValue();
    }

    /**
     * Clamps to 0..65535. For example, -5 gives 0, 70000 gives 65535 and 300 stays 300.
     */
    private static int clampUnsigned16(int value) {
        if (value < 0) {
            return 0;
        }
        if (value > 65535) {
            return 65535;
        }
        return value;
    }

    /**
     * Values within -128..127 pass through unchanged. Anything else is replaced by fallback, so
     * toByteOr(-200, -113) returns -113.
     */
    private static byte toByteOr(int value, int fallback) {
        return (byte) ((value > 127 || value < -128) ? fallback : value);
    }

    /**
     * A null or empty name gives "". Otherwise "*" becomes "." and the result is kept only if its
     * UTF-8 encoding is under 32 bytes. Callers here always pass keepName as true.
     */
    private static String formatWifiName(String name, boolean keepName, int index) {
        String result;
        if (LocationUtil.isNullOrEmpty(name)) {
            result = "";
        } else if (keepName) {
            String replaced = name.replace("*", ".");
            try {
                // Example: a 40-byte name at index 3 is sent as "3". An encoding failure also
                // falls back to the index string.
                if (replaced.getBytes("UTF-8").length < 32) {
                    return replaced;
                }
                result = String.valueOf(index);
            } catch (Exception unused) {
                result = String.valueOf(index);
            }
        } else {
            result = String.valueOf(index);
        }
        return result;
    }

    // packs three clamped signal values into one int, or returns fallback when disabled
    private static int packCell3(int first, int second, int third, int fallback) {
        // When the cloud switch is off, the caller's fallback is returned unchanged. The LTE
        // caller passes Integer.MAX_VALUE as its fallback.
        if (!useNewApiColl()) {
            return fallback;
        }
        if (first < -140) {
            first = -141;
        } else if (first > -43) {
            first = -42;
        }
        // After clamping, the three fields land in 1..100, 1..126 and 1..100, so each fits in one
        // byte of the result.
        int packedFirst = first + 142;
        if (second < -23) {
            second = -24;
        } else if (second > 100) {
            second = 101;
        }
        int packedSecond = second + 25;
        if (third < 0) {
            third = -1;
        } else if (third > 97) {
            third = 98;
        }
        // Example: rsrp -100, rsrq -10 and snr 20 give 42, 15 and 22, which pack to
        // (42<<16)|(15<<8)|22 = 2756374.
        return (packedFirst << 16) | (packedSecond << 8) | (third + 2);
    }

    // packs four clamped signal values into one int, or returns fallback when disabled
    private static int packCell4(int first, int second, int third, int fourth, int fallback) {
        // When the switch is off, the WCDMA caller gets its own raw value back unchanged.
        if (!useNewApiColl()) {
            return fallback;
        }
        if (first < -140) {
            first = -141;
        } else if (first > -43) {
            first = -42;
        }
        // After clamping, the four fields fall in 1..100, 1..50, 1..73 and 1..102. The top byte
        // stays at 100 or below, so the packed int is never negative.
        int packedFirst = first + 142;
        if (second < -44) {
            second = -45;
        } else if (second > 3) {
            second = 4;
        }
        int packedSecond = second + 46;
        if (third < -30) {
            third = -31;
        } else if (third > 40) {
            third = 41;
        }
        int packedThird = third + 32;
        if (fourth < 0) {
            fourth = -1;
        } else if (fourth > 99) {
            fourth = 100;
        }
        // Example: -90, -10, -5 and 50 give 52, 36, 27 and 52, which pack to 874781492.
        return (packedFirst << 24) | (packedSecond << 16) | (packedThird << 8) | (fourth + 2);
    }

    /**
     * Converts up to 127 current cell records. Old-API GSM and CDMA cells are written straight to
     * the request through their own setters. Every other supported type, and new-API GSM/CDMA,
     * goes into one list that is attached at the end.
     */
    private static void fillCells(com.autonavi.aps.protocol.aps.request.model.a.a request, LocationExtras locationExtras) {
        int ageSeconds;
        try {
            long nowMillis = SdkCore.getClock().nowMillis();
            // The radio tag is written only when non-empty. Otherwise any previous value is left
            // in place.
            if (!LocationUtil.isNullOrEmpty(locationExtras.radioTag)) {
                request.q(locationExtras.radioTag);
            }
            int count = Math.min(127, locationExtras.cells.size());
            if (count > 0) {
                NewApiCells newApiCells = new NewApiCells();
                for (int index = 0; index < count; index++) {
                    CellRecord cellRecord = locationExtras.cells.get(index);
                    long lastSeen = cellRecord.lastSeenMillis;
                    // A negative lastSeenMillis means "unknown" here and gives an age of 0.
                    // Otherwise the age is whole seconds on the wall clock.
                    if (lastSeen >= 0) {
                        ageSeconds = (int) ((nowMillis - lastSeen) / 1000);
                    } else {
                        ageSeconds = 0;
                    }
                    Object cell = null;
                    if (cellRecord instanceof GsmCell) {
                        GsmCell gsmCell = (GsmCell) cellRecord;
                        // The record's newApi flag chooses between the list entry and the direct
                        // request setter.
                        if (gsmCell.newApi) {
                            NewApiCells.c_2 newGsmCell = new NewApiCells.c_2();
                            newGsmCell.a(gsmCell.getSystemId());
                            newGsmCell.e(ageSeconds);
                            newGsmCell.d(gsmCell.mnc);
                            newGsmCell.c(gsmCell.mcc);
                            newGsmCell.a(gsmCell.getLac());
                            newGsmCell.b(gsmCell.getCid());
                            newGsmCell.a(toByteOr(gsmCell.signalStrength, 99));
                            newGsmCell.f(gsmCell.rsrq);
                            newGsmCell.g(gsmCell.rsrp);
                            newGsmCell.h(gsmCell.snr);
                            cell = newGsmCell;
                        } else {
                            // Each old-API cell makes its own setter call on the request, and it
                            // is never added to newApiCells.
                            com.autonavi.aps.protocol.aps.request.model.fields.cell.b_2 gsmInfo = new com.autonavi.aps.protocol.aps.request.model.fields.cell.b_2();
                            gsmInfo.a(gsmCell.getLac());
                            gsmInfo.b(gsmCell.getCid());
                            gsmInfo.c(gsmCell.mcc);
                            gsmInfo.d(gsmCell.mnc);
                            gsmInfo.a(toByteOr(gsmCell.signalStrength, 99));
                            gsmInfo.e(ageSeconds);
                            request.a(gsmInfo);
                        }
                    } else if (cellRecord instanceof CdmaCell) {
                        CdmaCell cdmaCell = (CdmaCell) cellRecord;
                        if (cdmaCell.newApi) {
                            NewApiCells.b_2 newCdmaCell = new NewApiCells.b_2();
                            newCdmaCell.a(cdmaCell.getSystemId());
                            newCdmaCell.a(cdmaCell.getLac());
                            newCdmaCell.b(cdmaCell.systemId);
                            newCdmaCell.c(cdmaCell.networkId);
                            newCdmaCell.d(cdmaCell.baseStationId);
                            newCdmaCell.g(ageSeconds);
                            newCdmaCell.a(toByteOr(cdmaCell.signalStrength, 99));
                            newCdmaCell.f(cdmaCell.latitude);
                            newCdmaCell.e(cdmaCell.longitude);
                            cell = newCdmaCell;
                        } else {
                            com.autonavi.aps.protocol.aps.request.model.fields.cell.a cdmaInfo = new com.autonavi.aps.protocol.aps.request.model.fields.cell.a();
                            cdmaInfo.d(cdmaCell.baseStationId);
                            cdmaInfo.f(cdmaCell.latitude);
                            cdmaInfo.e(cdmaCell.longitude);
                            cdmaInfo.a(cdmaCell.getLac());
                            cdmaInfo.c(cdmaCell.networkId);
                            cdmaInfo.b(cdmaCell.systemId);
                            cdmaInfo.a(toByteOr(cdmaCell.signalStrength, 99));
                            cdmaInfo.g(ageSeconds);
                            request.a(cdmaInfo);
                        }
                    } else if (cellRecord instanceof TdscdmaCell) {
                        TdscdmaCell tdscdmaCell = (TdscdmaCell) cellRecord;
                        // TD-SCDMA, WCDMA and LTE records always take the list path. Records of
                        // any other class leave cell null and are skipped.
                        NewApiCells.f_2 newTdscdmaCell = new NewApiCells.f_2();
                        newTdscdmaCell.a(tdscdmaCell.getSystemId());
                        newTdscdmaCell.a(tdscdmaCell.getLac());
                        newTdscdmaCell.b(tdscdmaCell.getCid());
                        newTdscdmaCell.c(tdscdmaCell.mcc);
                        newTdscdmaCell.d(tdscdmaCell.mnc);
                        newTdscdmaCell.e(ageSeconds);
                        newTdscdmaCell.a(toByteOr(tdscdmaCell.signalStrength, 99));
                        newTdscdmaCell.f(tdscdmaCell.lac);
                        newTdscdmaCell.g(tdscdmaCell.cid);
                        cell = newTdscdmaCell;
                    } else if (cellRecord instanceof WcdmaCell) {
                        WcdmaCell wcdmaCell = (WcdmaCell) cellRecord;
                        NewApiCells.d_2 newWcdmaCell = new NewApiCells.d_2();
                        newWcdmaCell.a(wcdmaCell.getSystemId());
                        newWcdmaCell.a(wcdmaCell.getLac());
                        newWcdmaCell.b(wcdmaCell.getCid());
                        newWcdmaCell.c(wcdmaCell.mcc);
                        newWcdmaCell.d(wcdmaCell.mnc);
                        newWcdmaCell.e(ageSeconds);
                        newWcdmaCell.a(toByteOr(wcdmaCell.signalStrength, 99));
                        newWcdmaCell.f(wcdmaCell.lac);
                        newWcdmaCell.g(wcdmaCell.cid);
                        // The four WCDMA signal values are packed only when the cloud switch is
                        // on. Otherwise the record's raw value is sent.
                        newWcdmaCell.h(packCell4(wcdmaCell.rsrp, wcdmaCell.ecNo, wcdmaCell.rscp, wcdmaCell.snr, wcdmaCell.raw));
                        cell = newWcdmaCell;
                    } else if (cellRecord instanceof LteCell) {
                        LteCell lteCell = (LteCell) cellRecord;
                        NewApiCells.e_2 newLteCell = new NewApiCells.e_2();
                        newLteCell.a(lteCell.getSystemId());
                        newLteCell.a(lteCell.getLac());
                        newLteCell.b(lteCell.getCid());
                        newLteCell.d(ageSeconds);
                        newLteCell.c(lteCell.mcc);
                        newLteCell.a(lteCell.mnc);
                        newLteCell.a(toByteOr(lteCell.signalStrength, 99));
                        newLteCell.e(lteCell.tac);
                        newLteCell.f(lteCell.ci);
                        // LTE rsrp, rsrq and rssnr are packed the same way, with Integer.MAX_VALUE
                        // sent when the switch is off.
                        newLteCell.g(packCell3(lteCell.rsrp, lteCell.rsrq, lteCell.rssnr, Integer.MAX_VALUE));
                        cell = newLteCell;
                    }
                    if (cell != null) {
                        newApiCells.add(cell);
                    }
                }
                // The list is attached whenever count is positive, even if every record took the
                // old-API path and the list is empty.
                request.a(newApiCells);
            }
        } catch (Exception e) {
            LogUtil.errorWithTrace("RequestDataBuilder", e);
        }
    }

    /**
     * Writes up to 127 previously seen cells. Each entry carries only its operator or CDMA network
     * ids and an age, with the leading boolean always false.
     */
    private static void fillHistoryCells(com.autonavi.aps.protocol.aps.request.model.a.a request, LocationExtras locationExtras) {
        try {
            List<CellRecord> list = locationExtras.historyCells;
            int count = Math.min(127, list.size());
            if (count > 0) {
                HistoryCells historyCells = new HistoryCells();
                for (int index = 0; index < count; index++) {
                    CellRecord cellRecord = list.get(index);
                    // This age comes from the elapsed-realtime clock and firstSeenMillis, unlike
                    // fillCells, which uses the wall clock and lastSeenMillis.
                    int ageSeconds = (int) ((SdkCore.getClock().elapsedRealtime() - cellRecord.firstSeenMillis) / 1000);
                    Object cell = null;
                    if (cellRecord instanceof GsmCell) {
                        GsmCell gsmCell = (GsmCell) cellRecord;
                        HistoryCells.b_2 gsmHistory = new HistoryCells.b_2();
                        gsmHistory.a(false);
                        gsmHistory.a(gsmCell.mcc);
                        gsmHistory.b(gsmCell.mnc);
                        gsmHistory.c(ageSeconds);
                        cell = gsmHistory;
                    } else if (cellRecord instanceof CdmaCell) {
                        CdmaCell cdmaCell = (CdmaCell) cellRecord;
                        HistoryCells.a cdmaHistory = new HistoryCells.a();
                        cdmaHistory.a(false);
                        cdmaHistory.a(cdmaCell.systemId);
                        cdmaHistory.b(cdmaCell.networkId);
                        cdmaHistory.c(cdmaCell.baseStationId);
                        cdmaHistory.d(ageSeconds);
                        cell = cdmaHistory;
                    } else if (cellRecord instanceof TdscdmaCell) {
                        TdscdmaCell tdscdmaCell = (TdscdmaCell) cellRecord;
                        HistoryCells.e_2 tdscdmaHistory = new HistoryCells.e_2();
                        tdscdmaHistory.a(false);
                        tdscdmaHistory.a(tdscdmaCell.mcc);
                        tdscdmaHistory.b(tdscdmaCell.mnc);
                        tdscdmaHistory.c(ageSeconds);
                        cell = tdscdmaHistory;
                    } else if (cellRecord instanceof WcdmaCell) {
                        WcdmaCell wcdmaCell = (WcdmaCell) cellRecord;
                        HistoryCells.c_2 wcdmaHistory = new HistoryCells.c_2();
                        wcdmaHistory.a(false);
                        wcdmaHistory.a(wcdmaCell.mcc);
                        wcdmaHistory.b(wcdmaCell.mnc);
                        wcdmaHistory.c(ageSeconds);
                        cell = wcdmaHistory;
                    } else if (cellRecord instanceof LteCell) {
                        LteCell lteCell = (LteCell) cellRecord;
                        HistoryCells.d_2 lteHistory = new HistoryCells.d_2();
                        lteHistory.a(false);
                        lteHistory.a(lteCell.mcc);
                        lteHistory.a(lteCell.mnc);
                        lteHistory.b(ageSeconds);
                        cell = lteHistory;
                    }
                    if (cell != null) {
                        historyCells.add(cell);
                    }
                }
                request.a(historyCells);
            }
        } catch (Exception e) {
            LogUtil.errorWithTrace("RequestDataBuilder", e);
        }
    }

    /**
     * Orders beacons by RSSI, strongest first.
     */
    private static class BtSignalComparator implements Comparator<BeaconDevice> {
        private BtSignalComparator() {
        }

        @Override // java.util.Comparator
        public int compare(BeaconDevice first, BeaconDevice second) {
            return Integer.compare(second.rssi, first.rssi);
        }
    }

    /**
     * Orders beacons by timeMillis, newest first. Equal times compare as 0.
     */
    private static class BtTimeComparator implements Comparator<BeaconDevice> {
        private BtTimeComparator() {
        }

        @Override // java.util.Comparator
        public int compare(BeaconDevice first, BeaconDevice second) {
            long secondTime = second.timeMillis;
            long firstTime = first.timeMillis;
            if (secondTime < firstTime) {
                return -1;
            }
            return secondTime == firstTime ? 0 : 1;
        }
    }

    /**
     * Writes up to 50 beacons only when a positive scan time exists and the list is non-empty. The
     * sort order and the age field both depend on the fusion mode.
     */
    private static void fillBluetooths(com.autonavi.aps.protocol.aps.request.model.a.a request, LocationExtras locationExtras) {
        Comparator<BeaconDevice> sorter;
        if (locationExtras.btTimeMillis > 0 && locationExtras.beacons.size() > 0) {
            try {
                List<BeaconDevice> beacons = locationExtras.beacons;
                // In "mix" mode beacons are taken newest first. In any other mode they are taken
                // strongest first.
                if (ApsConfig.fusionMode.equals("mix")) {
                    sorter = btTimeSorter;
                } else {
                    sorter = btSignalSorter;
                }
                Collections.sort(beacons, sorter);
                // The cap applies after sorting, so the 50 kept are the newest or the strongest
                // ones.
                int count = Math.min(50, beacons.size());
                if (count > 0) {
                    // Ages below come from SystemClock.elapsedRealtime, so beacon timeMillis is
                    // compared on the elapsed-realtime timeline.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Bluetooths bluetooths = new Bluetooths();
                    for (int index = 0; index < count; index++) {
                        BeaconDevice beaconDevice = beacons.get(index);
                        // Only BtBeaconRecord entries are emitted. Other BeaconDevice types still
                        // count toward the 50.
                        if (beaconDevice instanceof BtBeaconRecord) {
                            BtBeaconRecord btBeaconRecord = (BtBeaconRecord) beaconDevice;
                            Bluetooths.a bluetooth = new Bluetooths.a();
                            bluetooth.a(btBeaconRecord.mac);
                            bluetooth.a(btBeaconRecord.name);
                            bluetooth.b(btBeaconRecord.type);
                            // An RSSI outside the byte range is replaced by 127.
                            bluetooth.a(toByteOr(btBeaconRecord.rssi, 127));
                            // The age in seconds is sent only in "mix" mode. Other modes always
                            // send 0.
                            if (ApsConfig.fusionMode.equals("mix")) {
                                bluetooth.c((int) ((elapsedRealtime - btBeaconRecord.timeMillis) / 1000));
                            } else {
                                bluetooth.c(0);
                            }
                            bluetooth.b(btBeaconRecord.major);
                            bluetooth.d(btBeaconRecord.minor);
                            // Any nonzero flag is sent as 1.
                            bluetooth.e(btBeaconRecord.flag != 0 ? 1 : 0);
                            bluetooth.f(btBeaconRecord.txPower);
                            bluetooth.g(btBeaconRecord.extra);
                            // This has its own handler, so a failed MAC conversion is logged and
                            // the beacon is still added without that field.
                            try {
                                bluetooth.a(new com.autonavi.aps.protocol.aps.request.model.fields.wifi.a(WifiInfo2.macToString(btBeaconRecord.macValue)));
                            } catch (Exception e) {
                                LogUtil.logError(e);
                            }
                            bluetooths.add(bluetooth);
                        }
                    }
                    request.a(bluetooths);
                }
            } catch (Exception e) {
                LogUtil.errorWithTrace("RequestDataBuilder", e);
            }
        }
    }

    static {
        // Sets up the four shared comparators before first use and leaves the config flag null, so
        // the first useNewApiColl call reads the cloud config.
        wifiSignalSorter = new WifiSignalComparator();
        wifiTimeSorter = new WifiTimeComparator();
        btTimeSorter = new BtTimeComparator();
        btSignalSorter = new BtSignalComparator();
        newApiEnabled = null;
    }
}
