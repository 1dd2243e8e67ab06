/*
 * Builds the cell part of a location request and answers readiness questions from SDK services.
 * assemble filters and repairs the incoming cells, picks a primary, fills its unknown lac and cid
 * from a matching ignored cell, sorts the kept cells by timestamp and hands them to AgeService.
 * Cells are added by reference, so repairs made here also change the caller's records. The other
 * static methods read settings, network state and an extras object's wifi data.
 */
package app.location.cache3;

import app.core.SdkCore;
import f.c.c.o.age.AgeService;
import app.location.core.base.data.LocationExtras;
import app.location.core.data.cell.CdmaCell;
import app.location.core.data.cell.CellRecord;
import app.location.core.data.cell.GsmCell;
import app.location.core.data.cell.LteCell;
import app.location.core.data.cell.NrCell;
import app.location.core.data.cell.WcdmaCell;
import f.c.c.o.runtime.LocationUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RouteBuilder {

    private static TimestampComparator comparator = new TimestampComparator();

    public static LocationExtras assemble(List<CellRecord> cells,
                                          LocationExtras lastEx) {
        LocationExtras extras = new LocationExtras();
        extras.time = SdkCore.getClock().now();

        String operatorName = SdkCore.getServices().getTelephonyInfo().getOperatorName();
        if (!LocationUtil.isNullOrEmpty(operatorName)) {
            extras.operatorName = operatorName;
        }
        if (cells != null) {
            for (CellRecord cell : cells) {
                // 基站为空跳过当前循环，继续下一个
                if (cell == null) {
                    continue;
                }
                //忽略 或者 不可用
                if (cell.ignored || !cell.isValid()) {
                    // Ignored or invalid cells are kept only if they still carry a usable code.
                    // LTE and NR need a valid cell or a pci in 0..32767, GSM needs a bsic and
                    // WCDMA a psc in that range, CDMA must be valid, and any other type is
                    // dropped.
                    if (cell instanceof LteCell) {
                        final LteCell cc = (LteCell) cell;
                        if (!cc.isValid() && !isValidShort(cc.pci)) {
                            continue;
                        }
                        // Only a valid cell can reach here with a pci outside the range, and it is
                        // clamped; for example pci 40000 becomes 32767.
                        cc.pci = (short) ((cc.pci < 0 || cc.pci > Short.MAX_VALUE) ? Short.MAX_VALUE : cc.pci);
                    } else if (cell instanceof CdmaCell) {
                        if (!cell.isValid()) {
                            continue;
                        }
                    } else if (cell instanceof GsmCell) {
                        GsmCell cg = (GsmCell) cell;
                        if (!cg.isValid() && !isValidShort(cg.bsic)) {
                            continue;
                        }
                        cg.bsic = (short) ((cg.bsic < 0 || cg.bsic > Short.MAX_VALUE) ? Short.MAX_VALUE : cg.bsic);
                        // An invalid GSM cell is kept only for its bsic, so its cid is overwritten
                        // with -1.
                        if (!cg.isValid()) {
                            cg.cid = -1;
                        }
                    } else if (cell instanceof WcdmaCell) {
                        WcdmaCell cd = (WcdmaCell) cell;
                        if (!cd.isValid() && !isValidShort(cd.psc)) {
                            continue;
                        }
                        cd.psc = (short) ((cd.psc < 0 || cd.psc > Short.MAX_VALUE) ? Short.MAX_VALUE : cd.psc);
                        if (!cd.isValid()) {
                            cd.cid = -1;
                        }
                    } else if (cell instanceof NrCell) {
                        final NrCell ce = (NrCell) cell;
                        if (!(ce.isValid() || isValidShort(ce.pci))) {
                            continue;
                        }
                    } else {
                        continue;
                    }
                } else if (cell.signalLevel == 99 && lastEx != null) {
                    // 99 means unknown: take the value of the previous primary cell
                    CellRecord lastPrimary = lastEx.primary;
                    // The previous primary's level is copied only if that cell was not ignored and
                    // had a known level, so 99 is never copied back in.
                    if (lastPrimary != null && !lastPrimary.ignored && lastPrimary.signalLevel != 99) {
                        cell.signalLevel = lastPrimary.signalLevel;
                    }
                }
                extras.cells.add(cell);
            }
        }
        int primaryPriority = 0;
        // This runs before the timestamp sort, so order here is input order. The first usable
        // not-ignored cell wins at once. Otherwise the best usable ignored cell is kept by rank
        // CDMA 1, GSM 2, WCDMA 3, LTE 4, NR 5, and ties go to the earlier cell; for example,
        // ignored GSM, ignored LTE, ignored GSM gives the LTE cell.
        for (CellRecord cell : extras.cells) {//一定条件下的主基站
            if (!cell.usable) continue;
            if (!cell.ignored) {
                extras.primary = cell;
                break;
            }
            // among ignored cells the higher ranked cell type wins
            if (cell instanceof CdmaCell) {
                if (primaryPriority < 1) {
                    primaryPriority = 1;
                    extras.primary = cell;
                }
            }
            if (cell instanceof GsmCell) {
                if (primaryPriority < 2) {
                    primaryPriority = 2;
                    extras.primary = cell;
                }
            }
            if (cell instanceof WcdmaCell) {
                if (primaryPriority < 3) {
                    primaryPriority = 3;
                    extras.primary = cell;
                }
            }
            if (cell instanceof LteCell) {
                if (primaryPriority < 4) {
                    primaryPriority = 4;
                    extras.primary = cell;
                }
            }
            if (cell instanceof NrCell) {
                if (primaryPriority < 5) {
                    primaryPriority = 5;
                    extras.primary = cell;
                }
            }
        }
        // primary with unknown lac/cid (65535): copy them from a matching ignored cell
        if (extras.primary != null
                && extras.primary.getLac() == 65535
                && extras.primary.getCid() == 65535
                && !extras.primary.ignored
                && !(extras.primary instanceof CdmaCell)) {
            // Only the first ignored non-CDMA cell with the same system id and timestamp is used;
            // if none matches, the 65535 values stay.
            for (CellRecord cell : extras.cells) {
                if (!cell.ignored || cell instanceof CdmaCell)
                    continue;
                if (cell.getSystemId() == extras.primary.getSystemId()
                        && cell.getTimestamp() == extras.primary.getTimestamp()) {
                    extras.primary.setLac(cell.getLac());
                    extras.primary.setCid(cell.getCid());
                    break;
                }
            }
        }
        // Collections.sort is stable, so cells with equal timestamps keep their input order;
        // AgeService receives the sorted list.
        Collections.sort(extras.cells, comparator);
        AgeService.getInstance().updateCells(extras.cells);
        return extras;
    }

    public static boolean isServiceReady() {
        return SdkCore.getServices().getSettings().isServiceReady();
    }

    /**
     * The range is inclusive: 504 passes, while -1 and 40000 fail.
     */
    public static boolean isValidShort(int code) {
        return code >= 0 && code <= Short.MAX_VALUE;
    }

    public static boolean needsRefresh(LocationExtras cacheInfoFlow) {
        // A refresh is due with a primary cell or at least two wifis. With exactly one scanned
        // wifi it is due only when a connected wifi with a positive mac differs from it, so a scan
        // showing just the connected wifi returns false.
        if (cacheInfoFlow.primary != null
                || cacheInfoFlow.wifis.size() >= 2) {
            return true;
        }
        if (cacheInfoFlow.connectedWifi != null
                && cacheInfoFlow.connectedWifi.mac > 0
                && cacheInfoFlow.wifis.size() == 1) {

            if (cacheInfoFlow.connectedWifi.mac != cacheInfoFlow.wifis
                    .get(0).mac)
                return true;
        }
        return false;
    }

    public static boolean isNetworkReady() {
        boolean modelEnabled = SdkCore.getServices().getNetworkState().isModelEnabled();
        // When the model flag is set, isAvailable is not queried.
        return modelEnabled || SdkCore.getServices().getNetworkState().isAvailable();
    }

    public static boolean isEnabled() {
        return SdkCore.getServices().getSettings().isEnabled();
    }

    private static class TimestampComparator
            implements Comparator {
        public int compareTimestamp(CellRecord o1, CellRecord o2) {
            long time1 = o1.getTimestamp();
            long time2 = o2.getTimestamp();
            // Explicit comparisons give ascending order without the overflow that narrowing a long
            // difference to int could cause.
            if (time1 < time2)
                return -1;
            return time1 == time2 ? 0 : 1;
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareTimestamp((CellRecord) o1, (CellRecord) o2);
        }
    }
}
