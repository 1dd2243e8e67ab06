/*
 * Converts raw Android radio data into the SDK's signal records. Wi-Fi ScanResult lists and the
 * connected WifiInfo become WifiInfo2 entries. Either a legacy CellLocation or a list of CellInfo
 * objects becomes CellRecord subclasses for GSM, CDMA, WCDMA, LTE and NR. Operator strings are
 * split into MCC and MNC by splitOperator, and times are expressed in milliseconds on SdkCore's
 * elapsedRealtime clock. For CellInfo entries, calibrateTimestamp works out the unit and time base
 * of each system timestamp before converting it.
 */
package app.scan.signal;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthNr;
import android.telephony.SignalStrength;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import app.core.SdkCore;
import app.location.core.data.cell.CdmaCell;
import app.location.core.data.cell.CellRecord;
import app.location.core.data.cell.GsmCell;
import app.location.core.data.cell.LteCell;
import app.location.core.data.cell.NrCell;
import app.location.core.data.cell.WcdmaCell;
import f.c.c.o.network.WifiInfo2;
import util.log.LogUtil;
import f.c.c.o.runtime.DeviceSupport;
import f.c.c.o.runtime.LocationUtil;
import f.c.c.o.runtime.ReflectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ScanCollector {


    /**
     * splitOperator returns this array whenever the operator string is unusable. It hands out the
     * same instance each time, so a caller writing into it would change the values every later
     * caller sees.
     */
    private static final String[] DEFAULT_OPERATOR_IDS = {"65535", "65535"};

    /**
     * 将gsm asu强度转为dbm强度
     */
    public static int rssiFromAsu(int asu) {
        // Linear mapping from ASU to dBm: asu 0 gives -113 and asu 31 gives -51. The value 99 is
        // filtered out by the caller, not here.
        return 2 * asu - 113;
    }

    /**
     * Called when the standard NR TAC reads Integer.MAX_VALUE. Only when the DeviceSupport vendor
     * check passes does it call getHwTac by reflection, and any failure is logged. Otherwise it
     * returns Integer.MAX_VALUE again, leaving the caller's value unchanged.
     */
    private static int getHiddenNrTac(CellIdentityNr cellIdentity) {
        if (DeviceSupport.isHuawei()) {
            int tac;

            try {
                tac = ReflectionUtils.invokeIntMethod(cellIdentity, "getHwTac");
                return tac;
            } catch (Exception e) {
               LogUtil.logError(e);
            }
        }
        return Integer.MAX_VALUE;
    }

    /**
     * 按时间戳的单位（毫秒/微秒/纳秒）推算其距今的时长，换算为开机以来的毫秒时间
     */
    private static long calibrateTimestamp(long ts) {
        // The result is the elapsedRealtime millisecond at which the sample was taken, that is,
        // now minus its age dt. Each ratio test divides longs, so it passes only when the integer
        // quotient is exactly 1, meaning ts lies above half the reference value and at most equal
        // to it.
        long advancedCur = SdkCore.getClock().elapsedRealtime();
        long nanoTime = System.nanoTime();
        long dt;
        calc: {
            // These three values mark a missing timestamp. dt becomes 0, so the current time is
            // returned.
            if (ts == 0L
                    || ts == CellInfo.UNAVAILABLE
                    || ts == Long.MAX_VALUE) {
                dt = 0L;
                break calc;
            }
            int sdkInt = Build.VERSION.SDK_INT;
            // From API 30 the caller passes getTimestampMillis, so a ts on the same millisecond
            // scale as elapsedRealtime is used directly. Example: now 100000 and ts 99500 give
            // quotient 1, so dt is 500 and the result is 99500.
            if (sdkInt >= 30 && Math.abs(advancedCur / ts - 1L) < 0.01D) {
                dt = advancedCur - ts;
                break calc;
            }
            nanos: {
                if (sdkInt == 29) {
                    double ratio = advancedCur / ts;
                    if (Math.abs(ratio * 1000000.0D - 1.0D) < 0.01D) {
                        break nanos;
                    }
                }
                // Before API 29, a ts whose quotient against System.nanoTime() is 1 skips this
                // block and uses the nanoTime difference below. Otherwise the millisecond,
                // microsecond and nanosecond readings are tried against elapsedRealtime.
                if (sdkInt >= 29 || !(Math.abs(nanoTime / ts - 1L) < 0.01D)) {
                    long quotient = advancedCur / ts;
                    double ratio = quotient;
                    if (Math.abs(ratio * 1000000.0D - 1.0D) < 0.01D) {
                        break nanos;
                    }
                    if (Math.abs(ratio * 1000.0D - 1.0D) < 0.01D) {
                        // Microsecond reading: ts/1000 gives milliseconds since boot, which is
                        // subtracted from now.
                        dt = (long) ((double) advancedCur - (double) ts / 1000.0D);
                        break calc;
                    }
                    if (Math.abs(quotient - 1L) < 0.01D) {
                        dt = advancedCur - ts;
                        break calc;
                    }
                    if (!(Math.abs(nanoTime / ts - 1L) < 0.01D)) {
                        // On API 30 and above, with no other match, ts is still treated as
                        // milliseconds since boot.
                        if (sdkInt >= 30) {
                            dt = advancedCur - ts;
                            break calc;
                        }
                        // A ts far from nanoTime is taken as nanoseconds since boot, sleep
                        // included.
                        if (sdkInt <= 29) {
                            break nanos;
                        }
                        if (sdkInt >= 29) {
                            dt = 0L;
                            break calc;
                        }
                    }
                }
                // Here ts is taken as a System.nanoTime() value, and the nanosecond gap to now is
                // converted to milliseconds. Example: nanoTime 5.0e12 and ts 4.9e12 give dt 100000
                // ms.
                dt = (long) ((double) (nanoTime - ts) / 1000000.0D);
                break calc;
            }
            // Here ts is taken as nanoseconds since boot, so now minus ts/1e6 is the age in
            // milliseconds.
            dt = (long) ((double) advancedCur - (double) ts / 1000000.0D);
        }
        // A ts that lands after now would give a negative age. Clamping keeps the result at or
        // before the current elapsedRealtime.
        if (dt < 0L) {
            dt = 0L;
        }

        advancedCur -= dt;
        return advancedCur;
    }

    /**
     * Returns null for null input. Otherwise it copies the BSSID as a numeric MAC, the level, the
     * SSID and, from API 21, the frequency.
     */
    private static WifiInfo2 toWifiScan(ScanResult scanResult) {
        if (scanResult == null) {
            return null;
        } else {
            WifiInfo2 wifiScan = new WifiInfo2(false);

            wifiScan.mac = WifiInfo2.stringToMac(scanResult.BSSID);
            wifiScan.rssi = (short)scanResult.level;
            wifiScan.ssid = scanResult.SSID;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                wifiScan.frequency = scanResult.frequency;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // ScanResult.timestamp is microseconds since boot, so dividing by 1000 yields
                // milliseconds for comparison with the clock's elapsedRealtime.
                wifiScan.timestamp = scanResult.timestamp / 1000L;
            } else {
                // Without a scan timestamp the current time is used, so freshness comes out as 0.
                wifiScan.timestamp = SdkCore.getClock().elapsedRealtime();
            }

            // Freshness is the age in whole seconds: now 120000 ms with timestamp 95000 ms gives
            // 25. A timestamp ahead of the clock would go negative and is clamped to 0.
            wifiScan.freshness = (short)((int)((SdkCore.getClock().elapsedRealtime() - wifiScan.timestamp) / 1000L));
            if (wifiScan.freshness < 0) {
                wifiScan.freshness = 0;
            }

            return wifiScan;
        }
    }

    /**
     * Builds a record for the connected access point, or returns null when wifiInfo is null or its
     * BSSID converts to a zero MAC value. The record is stamped with the current time, so
     * freshness is 0 unless at least a second passes between the two clock reads.
     */
    public static WifiInfo2 connectedWifiScan(WifiInfo wifiInfo) {
        if (wifiInfo != null && 0L != WifiInfo2.stringToMac(wifiInfo.getBSSID())) {
            WifiInfo2 wifiScan = new WifiInfo2(true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                wifiScan.frequency = wifiInfo.getFrequency();
            }

            wifiScan.mac = WifiInfo2.stringToMac(wifiInfo.getBSSID());
            wifiScan.rssi = wifiInfo.getRssi();
            wifiScan.ssid = wifiInfo.getSSID();
            wifiScan.timestamp = SdkCore.getClock().elapsedRealtime();
            wifiScan.freshness = (short)((int)((SdkCore.getClock().elapsedRealtime() - wifiScan.timestamp) / 1000L));
            if (wifiScan.freshness < 0) {
                wifiScan.freshness = 0;
            }

            return wifiScan;
        } else {
            return null;
        }
    }

    /**
     * Produces at most one record, GSM or CDMA, from the legacy CellLocation API; it is marked
     * registered and stamped with the current time. Any other location type, including null, gives
     * an empty list. An exception is logged and the list is returned, still empty because the
     * record is added last.
     */
    public static List<CellRecord> fromCellLocation(CellLocation cellLocation, SignalStrength signalStrength, String networkOperator) {
        ArrayList lstCells = new ArrayList();
        GsmCell gsm;
        try {
            String[] operator = splitOperator(networkOperator);
            CellRecord cells = null;

            if (cellLocation instanceof GsmCellLocation) {
                GsmCellLocation gsmCell = (GsmCellLocation)cellLocation;

                gsm = new GsmCell(true, false);
                cells = gsm;
                cells.mcc = operator[0];
                cells.mnc = operator[1];
                gsm.lac = gsmCell.getLac();
                gsm.cid = gsmCell.getCid();



                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    gsm.psc = gsmCell.getPsc();
                }

                if (signalStrength != null) {
                    int asu = signalStrength.getGsmSignalStrength();
                    // ASU 99 means unknown and is stored as Integer.MAX_VALUE. Otherwise, for
                    // example, asu 20 becomes -73 dBm.
                    cells.signalStrength = asu == 99 ? 2147483647 : rssiFromAsu(asu);
                }

                cells.timestamp = SdkCore.getClock().elapsedRealtime();
            } else if (cellLocation instanceof CdmaCellLocation) {
                CdmaCellLocation cdmaCell = (CdmaCellLocation)cellLocation;
                CdmaCell cdma = new CdmaCell(true, false);
                cells = cdma;
                cells.mcc = operator[0];
                cells.mnc = operator[1];
                cdma.latitude = cdmaCell.getBaseStationLatitude();
                cdma.longitude = cdmaCell.getBaseStationLongitude();
                cdma.systemId = cdmaCell.getSystemId();
                cdma.networkId = cdmaCell.getNetworkId();
                cdma.baseStationId = cdmaCell.getBaseStationId();
                if (signalStrength != null) {
                    // CDMA strength is read directly in dBm, with no ASU conversion.
                    cells.signalStrength = signalStrength.getCdmaDbm();
                }

                cells.timestamp = SdkCore.getClock().elapsedRealtime();
            } else {
                return lstCells;
            }

            lstCells.add(cells);
        } catch (Throwable e) {
            LogUtil.errorWithMessage("FPSUtils", "", e);
        }

        return lstCells;
    }

    /**
     * Converts each scan result in order and drops null conversions. A null list gives an empty
     * list rather than null.
     */
    public static List<WifiInfo2> fromScanResults(List<ScanResult> scanResults) {
        ArrayList lstScanItem = new ArrayList();
        if (scanResults != null) {
            for(ScanResult scanResult : scanResults) {
                WifiInfo2 wifiScan = toWifiScan(scanResult);
                if (wifiScan != null) {
                    lstScanItem.add(wifiScan);
                }
            }
        }

        return lstScanItem;
    }

    /**
     * Returns null below API 17 or when cellInfos is null or empty. Otherwise it returns a list,
     * which may be empty if no entry has a recognised type. If a conversion throws, the error is
     * logged and the records built so far are returned.
     */
    public static List<CellRecord> fromCellInfos(List<CellInfo> cellInfos, String networkOperator) {

        ArrayList lstCells;
        sdkCheck: {
            lstCells = new ArrayList();

            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    break sdkCheck;
                }

                if (cellInfos != null && cellInfos.size() > 0) {
                    // Only CDMA records take MCC and MNC from the operator string; the other types
                    // read them from their own cell identity.
                    String[] operator = splitOperator(networkOperator);

                    for(CellInfo cellInfo : cellInfos) {
                        CellRecord cellToRet = null;
                        CellInfoCdma cdma;
                        WcdmaCell wcdma;
                        LteCell lte;
                        CdmaCell cdmaCell;
                        if (cellInfo instanceof CellInfoCdma) {
                            cdma = (CellInfoCdma)cellInfo;
                            CellIdentityCdma cellIdent = cdma.getCellIdentity();
                            // The first constructor argument takes isRegistered(), so both serving
                            // and neighbouring cells are kept.
                            cdmaCell = new CdmaCell(cdma.isRegistered(), true);
                            cellToRet = cdmaCell;
                            cellToRet.mcc = operator[0];
                            cellToRet.mnc = operator[1];
                            cdmaCell.latitude = cellIdent.getLatitude();
                            cdmaCell.longitude = cellIdent.getLongitude();
                            cdmaCell.systemId = cellIdent.getSystemId();
                            cdmaCell.networkId = cellIdent.getNetworkId();
                            cdmaCell.baseStationId = cellIdent.getBasestationId();
                            cellToRet.signalStrength = cdma.getCellSignalStrength().getCdmaDbm();
                            cellToRet.asuLevel = cdma.getCellSignalStrength().getAsuLevel();
                            lstCells.add(cellToRet);
                        } else if (cellInfo instanceof CellInfoGsm) {
                            CellInfoGsm cdmalll = (CellInfoGsm) cellInfo;
                            CellIdentityGsm cellIdent = cdmalll.getCellIdentity();
                            GsmCell cellGSM = new GsmCell(cdmalll.isRegistered(), true);

                            cellToRet = cellGSM;
                            cellToRet.mcc = String.valueOf(cellIdent.getMcc());
                            cellToRet.mnc = String.valueOf(cellIdent.getMnc());
                            cellGSM.lac = cellIdent.getLac();
                            cellGSM.cid = cellIdent.getCid();

                            cellToRet.signalStrength = cdmalll.getCellSignalStrength().getDbm();
                            cellToRet.asuLevel = cdmalll.getCellSignalStrength().getAsuLevel();


                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                cellGSM.arfcn = cellIdent.getArfcn();
                                cellGSM.bsic = cellIdent.getBsic();
                            }

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                cellGSM.timingAdvance = cdmalll.getCellSignalStrength().getTimingAdvance();
                            }
                            lstCells.add(cellToRet);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && cellInfo instanceof CellInfoWcdma) {
                            CellInfoWcdma cdmall = (CellInfoWcdma) cellInfo;
                            CellIdentityWcdma cellIdent = cdmall.getCellIdentity();
                            WcdmaCell cellW = new WcdmaCell(cdmall.isRegistered(), true);
                            wcdma = cellW;
                            cellToRet = wcdma;
                            cellToRet.mcc = String.valueOf(cellIdent.getMcc());
                            cellToRet.mnc = String.valueOf(cellIdent.getMnc());
                            cellW.lac = cellIdent.getLac();
                            cellW.cid = cellIdent.getCid();
                            cellW.psc = cellIdent.getPsc();
                            cellToRet.signalStrength = cdmall.getCellSignalStrength().getDbm();
                            cellToRet.asuLevel = cdmall.getCellSignalStrength().getAsuLevel();

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                cellW.uarfcn = cellIdent.getUarfcn();
                            }
                            lstCells.add(cellToRet);
                        } else if (cellInfo instanceof CellInfoLte) {
                            CellInfoLte cdm = (CellInfoLte) cellInfo;
                            CellIdentityLte cellIdent = cdm.getCellIdentity();
                            LteCell cellL = new LteCell(cdm.isRegistered());
                            lte = cellL;

                            cellToRet = lte;
                            cellToRet.mcc = String.valueOf(cellIdent.getMcc());
                            cellToRet.mnc = String.valueOf(cellIdent.getMnc());
                            cellL.tac = cellIdent.getTac();
                            cellL.ci = cellIdent.getCi();
                            cellL.pci = cellIdent.getPci();


                            cellToRet.signalStrength = cdm.getCellSignalStrength().getDbm();
                            cellToRet.asuLevel = cdm.getCellSignalStrength().getAsuLevel();


                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                cellL.earfcn = cellIdent.getEarfcn();
                            }

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                cellL.timingAdvance = cdm.getCellSignalStrength().getTimingAdvance();
                            }

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                cellL.rsrp = cdm.getCellSignalStrength().getRsrp();
                                cellL.rsrq = cdm.getCellSignalStrength().getRsrq();
                                cellL.rssnr = cdm.getCellSignalStrength().getRssnr();
                            }
                            lstCells.add(cellToRet);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                                cellInfo instanceof CellInfoNr) {
                            CellInfoNr cdm = (CellInfoNr) cellInfo;
                            CellIdentityNr cellIdent = (CellIdentityNr) cdm.getCellIdentity();
                            CellSignalStrengthNr cellSignalNr = (CellSignalStrengthNr) cdm.getCellSignalStrength();

                            NrCell nrCell = new NrCell(cdm.isRegistered());
                            cellToRet = nrCell;
                            // NR exposes MCC and MNC only as strings, and a null or empty value is
                            // stored as "0".
                            cellToRet.mcc = LocationUtil.isNullOrEmpty(cellIdent.getMccString()) ? "0" : String.valueOf(cellIdent.getMccString());
                            cellToRet.mnc = LocationUtil.isNullOrEmpty(cellIdent.getMncString()) ? "0" : String.valueOf(cellIdent.getMncString());
                            nrCell.tac = cellIdent.getTac();
                            // Integer.MAX_VALUE marks an unavailable TAC. On devices passing the
                            // vendor check, a reflective fallback is tried.
                            if (nrCell.tac == Integer.MAX_VALUE && DeviceSupport.isHuawei()) {
                                nrCell.tac = getHiddenNrTac(cellIdent);
                            }

                            nrCell.pci = cellIdent.getPci();
                            nrCell.nci = cellIdent.getNci();
                            // NR strength uses SS-RSRP as its dBm figure.
                            cellToRet.signalStrength = cellSignalNr.getSsRsrp();
                            cellToRet.asuLevel = cellSignalNr.getAsuLevel();

                            nrCell.nrarfcn = cellIdent.getNrarfcn();
                            nrCell.ssRsrq = cellSignalNr.getSsRsrq();
                            nrCell.ssSinr = cellSignalNr.getSsSinr();

                            lstCells.add(cellToRet);
                        }

                        // Unrecognised CellInfo types leave cellToRet null, so they are neither
                        // added nor stamped.
                        if (cellToRet != null) {
                            // getTimeStamp is in nanoseconds, so dividing by 1000000 gives
                            // milliseconds. The calibrated time is computed separately because its
                            // unit and time base vary.
                            cellToRet.timestamp = cellInfo.getTimeStamp() / 1000000L;
                            // From API 30 the millisecond timestamp is passed, and before that the
                            // nanosecond one; calibrateTimestamp detects which one it received.
                            long ts = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? cellInfo.getTimestampMillis() : cellInfo.getTimeStamp();
                            cellToRet.calibratedTimestamp = calibrateTimestamp(ts);
                        }
                    }

                    return lstCells;
                }

                lstCells = null;
            } catch (Throwable e) {
                LogUtil.errorWithMessage("FPSUtils", "", e);
                return lstCells;
            }

            return lstCells;
        }

        lstCells = null;
        return lstCells;
    }
    /**
     * The first three characters become the MCC and the rest the MNC, so "310260" gives "310" and
     * "260". A null or empty string, or one shorter than four characters, falls back to the
     * defaults.
     */
    private static String[] splitOperator(String operator) {
        if (!LocationUtil.isNullOrEmpty(operator) && operator.length() >= 4) {
            return new String[] {operator.substring(0, 3), operator.substring(3)};
        } else {
            return DEFAULT_OPERATOR_IDS;
        }
    }
}
