/*
 * Compares radio scans and turns them into cache data. Exact matching (isSameScan) checks the
 * primary cell and the cell list position by position. Fuzzy matching (isSimilarScan,
 * isSimilarCellSet) scores overlap as 2·shared / (size1 + size2) against a threshold. collectCells
 * and collectCellIds copy a LocationExtras into a CellResult or a CellIdSet for later comparison.
 * computeIntSimilarity and computeLongSimilarity build 0/1 membership vectors over the union of
 * two sets and pass them to computeCosineMetrics for cosine, hit ratio and hit count.
 */
package location.cache;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import app.location.core.base.data.LocationExtras;
import app.location.core.data.cell.CdmaCell;
import app.location.core.data.cell.CellRecord;
import f.c.c.o.network.WifiInfo2;
import util.log.LogUtil;

/**
 * 定位缓存工具类
 */
public class LocationCacheUtil {
  /**
   * The comparator keeps no state, so one static instance serves every sort in collectCells.
   */
  private static TimestampComparator comparator = new TimestampComparator();

  /**
   * Raw Comparator: every element is cast to CellRecord, so a list holding anything else throws
   * ClassCastException, which collectCells catches.
   */
  private static class TimestampComparator implements Comparator {
    public int compareByTimestamp(CellRecord first, CellRecord second) {
      long firstTime = first.getTimestamp();
      long secondTime = second.getTimestamp();
      // Compares explicitly rather than subtracting, because the difference of two longs cast to
      // int can overflow and flip the sign.
      return firstTime < secondTime ? -1 : (firstTime == secondTime ? 0 : 1);
    }

    @Override
    public int compare(Object first, Object second) {
      return this.compareByTimestamp((CellRecord) first, (CellRecord) second);
    }
  }

  /**
   * Two scans match only when both primary cells have equal keys and the cell lists match at every
   * index. Identical references match without further checks.
   */
  public static boolean isSameScan(LocationExtras first, LocationExtras second) {
    if (first == second) {
      return true;
    } else if (!isSameAccessPoint(first.primary, second.primary)) {
      return false;
    } else {
      return !isSameAccessPointList(first.cells, second.cells, true) ? false : true;
    }
  }

  private static boolean isSameAccessPoint(CellRecord first, CellRecord second) {
    if (first == second) {
      return true;
    } else if (first != null && second != null) {
      // A null key on the first record never matches, even when the second key is also null.
      return first.getKey() == null ? false : first.getKey().equals(second.getKey());
    } else {
      return false;
    }
  }

  /**
   * Order-sensitive: the same cells in a different order count as different. With onlyValid set,
   * the validity flag is read from the first list only, so the second list's flags are ignored.
   */
  private static boolean isSameAccessPointList(List<CellRecord> first, List<CellRecord> second, boolean onlyValid) {
    if (first == second) {
      return true;
    } else if (first != null && second != null) {
      if (first.size() != second.size()) {
        return false;
      } else {
        int size = first.size();

        for(int index = 0; index < size; ++index) {
          // in strict mode only entries flagged as valid are compared
          if (!onlyValid || first.get(index).isValid()) {
            if (!isSameAccessPoint(first.get(index), second.get(index))) {
              return false;
            }
          }
        }

        return true;
      }
    } else {
      return false;
    }
  }

  /**
   * Matches when 2·matched ≥ (firstCount + secondCount)·threshold, a Dice-style overlap. Example:
   * 4 ids against 6 ids with 4 shared gives 8 ≥ 10·0.6 = 6, so the scans count as similar.
   */
  public static boolean isSimilarScan(LocationExtras first, LocationExtras second, double threshold) {
    if (first == second) {
      return true;
    } else {
      int matched = 0;
      // One-element array used as an out-parameter. The second extractCellIds call overwrites it,
      // so the first count must be read before that call.
      int[] count = new int[]{0};
      long[] firstIds = extractCellIds(first, count);
      int firstCount = count[0];
      long[] secondIds = extractCellIds(second, count);
      int secondCount = count[0];
      // Two scans with no usable ids count as similar.
      if (firstCount == 0 && secondCount == 0) {
        return true;
      } else {
        int total = firstCount + secondCount;
        // If either side has no ids, matched stays 0 and the test becomes 0 ≥ total·threshold,
        // which fails for any positive threshold.
        if (firstIds != null && secondIds != null) {
          for(int i = 0; i < firstCount; ++i) {
            long id = firstIds[i];

            // The break counts each id of the first array at most once, even if the second array
            // holds it several times.
            for(int j = 0; j < secondCount; ++j) {
              if (id == secondIds[j]) {
                ++matched;
                break;
              }
            }
          }
        }

        double doubledMatches = (double)(matched * 2);
        double totalCount = (double)total;
        return doubledMatches >= totalCount * threshold;
      }
    }
  }

  /**
   * 收集主热点及列表中的非零 mac，数量写入 countOut[0]
   */
  private static long[] extractCellIds(LocationExtras extras, int[] countOut) {
    // The connected access point's MAC becomes the main id only when it is nonzero. Otherwise 0
    // marks that there is no main id.
    long mainId = 0L;
    if (extras.connectedWifi != null) {
      long mac = extras.connectedWifi.mac;
      if (mac != 0L) {
        mainId = extras.connectedWifi.mac;
      }
    }

    long[] ids;
    if (extras.wifis.size() > 0) {
      List<WifiInfo2> wifis = extras.wifis;
      int index = 1;
      if (mainId != 0L) {
        // Reserves an extra slot for the main id at index 0. Skipped entries (null, zero, or equal
        // to the main id) leave unused trailing slots, so the array can be longer than the count.
        // Example: main id set and 3 wifis with one null gives length 4 and count 3. Callers must
        // use countOut, not ids.length.
        ids = new long[wifis.size() + 1];
        ids[0] = mainId;
      } else {
        ids = new long[wifis.size()];
        index = 0;
      }

      for (WifiInfo2 wifi : wifis) {
        if (wifi != null) {
          long mac = wifi.mac;
          // Excluding the main id stops it from being counted twice when it also appears in the
          // scan list.
          if (mac != 0L && mac != mainId) {
            ids[index] = mac;
            ++index;
          }
        }
      }

      countOut[0] = index;
    } else if (mainId != 0L) {
      ids = new long[]{mainId};
      countOut[0] = 1;
    } else {
      // With no ids at all, the result is null with count 0, which isSimilarScan treats as an
      // empty side.
      ids = null;
      countOut[0] = 0;
    }

    return ids;
  }

  /**
   * Returns null for a null cell. CDMA cells take baseStationId in place of the cid. mainFlag is 1
   * when the cell's key equals the primary cell's key.
   */
  private static CellResult.CellResultEntry createEntry(CellRecord mainCell, CellRecord cell) {
    CellResult.CellResultEntry entry = null;
    if (cell != null) {
      entry = new CellResult.CellResultEntry();
      entry.areaCode = cell.getLac();
      entry.cellId = cell.getCid();
      entry.signalStrength = cell.signalStrength;
      entry.timestamp = cell.getTimestamp();
      if (cell instanceof CdmaCell) {
        entry.cellId = ((CdmaCell)cell).baseStationId;
      }

      entry.mainFlag = mainCell != null && mainCell.getKey().equals(cell.getKey()) ? 1 : 0;
    }

    return entry;
  }

  /**
   * Sorts extras.cells in place. If several entries match the main cell, the last one in time
   * order becomes mainEntry. On an exception, entries added so far are kept.
   */
  static void collectCells(LocationExtras extras, CellResult result) {
    if (extras != null) {
      // Entries are appended to result.entries, which is not cleared here. mainEntry changes only
      // when a matching entry is found.
      if (extras.cells.size() > 0) {
        try {
          // Sorting first makes entries come out oldest first, so the last main-cell match is the
          // newest one.
          Collections.sort(extras.cells, comparator);
          Iterator iterator = extras.cells.iterator();

          while(iterator.hasNext()) {
            CellRecord cell = (CellRecord)iterator.next();
            CellResult.CellResultEntry entry = createEntry(extras.primary, cell);
            if (entry != null) {
              result.entries.add(entry);
              if (entry.mainFlag == 1) {
                result.mainEntry = entry;
              }
            }
          }
        } catch (Exception e) {
          LogUtil.errorWithTrace("LocationCacheUtil", e);
        }
      }

    }
  }

  /**
   * mainCellId is set only when a connected access point exists; otherwise any earlier value
   * stays. The HashSet drops duplicate MACs.
   */
  static void collectCellIds(LocationExtras extras, CellIdSet ids) {
    if (extras.connectedWifi != null) {
      ids.mainCellId = extras.connectedWifi.mac;
    }

    int size = extras.wifis.size();
    if (size > 0) {
      for(int i = 0; i < size; ++i) {
        WifiInfo2 wifi = extras.wifis.get(i);
        if (wifi != null) {
          long mac = wifi.mac;
          if (mac != 0L) {
            ids.allCellIds.add(wifi.mac);
          }
        }
      }
    }

    // The main id is added to the full set as well, so allCellIds holds every id including the
    // main one.
    if (ids.mainCellId != 0L) {
      ids.allCellIds.add(ids.mainCellId);
    }

  }

  static boolean isSameCell(long first, long second) {
    // Zero means no id, so two zero ids never count as the same cell.
    return first != 0L && first == second;
  }

  /**
   * Same Dice-style test as isSimilarScan with a fixed 0.618 threshold. Example: sets of 3 and 5
   * ids sharing 3 give 6 ≥ 8·0.618 = 4.944, so they count as similar. Two empty sets count as
   * similar.
   */
  static boolean isSimilarCellSet(HashSet<Long> first, HashSet<Long> second) {
    int firstSize = first.size();
    int matched = 0;
    int secondSize = 0;
    if (!second.isEmpty()) {
      secondSize = second.size();
      Iterator iterator = second.iterator();

      while(iterator.hasNext()) {
        Long id = (Long)iterator.next();
        if (first.contains(id)) {
          ++matched;
        }
      }
    }

    int total = firstSize + secondSize;
    if (firstSize == 0 && secondSize == 0) {
      return true;
    } else {
      double doubledMatches = (double)(matched * 2);
      double totalCount = (double)total;
      return doubledMatches >= totalCount * 0.618D;
    }
  }

  /**
   * Returns [cosine, hit ratio, hit count] for two sets, or all zeros when both are empty.
   */
  static double[] computeIntSimilarity(Set<Integer> first, Set<Integer> second) {
    double[] result = new double[]{0.0D, 0.0D, 0.0D};
    HashSet union = new HashSet();
    union.addAll(first);
    union.addAll(second);
    if (union.size() == 0) {
      return result;
    } else {
      double[] firstVector = new double[union.size()];
      double[] secondVector = new double[union.size()];
      int index = 0;
      // One pass over the union fills both vectors, so index i refers to the same value in each.
      Iterator iterator = union.iterator();

      while(iterator.hasNext()) {
        Integer value = (Integer)iterator.next();
        double flag;
        if (first.contains(value)) {
          flag = 1.0D;
        } else {
          flag = 0.0D;
        }

        firstVector[index] = flag;
        if (second.contains(value)) {
          flag = 1.0D;
        } else {
          flag = 0.0D;
        }

        secondVector[index] = flag;
        ++index;
      }

      return computeCosineMetrics(firstVector, secondVector);
    }
  }

  /**
   * Long-keyed copy of computeIntSimilarity with the same result layout.
   */
  static double[] computeLongSimilarity(HashSet<Long> first, HashSet<Long> second) {
    double[] result = new double[]{0.0D, 0.0D, 0.0D};
    HashSet union = new HashSet();
    union.addAll(first);
    union.addAll(second);
    if (union.size() == 0) {
      return result;
    } else {
      double[] firstVector = new double[union.size()];
      double[] secondVector = new double[union.size()];
      int index = 0;
      Iterator iterator = union.iterator();

      while(iterator.hasNext()) {
        Long value = (Long)iterator.next();
        double flag;
        if (first.contains(value)) {
          flag = 1.0D;
        } else {
          flag = 0.0D;
        }

        firstVector[index] = flag;
        if (second.contains(value)) {
          flag = 1.0D;
        } else {
          flag = 0.0D;
        }

        secondVector[index] = flag;
        ++index;
      }

      return computeCosineMetrics(firstVector, secondVector);
    }
  }

  /**
   * 返回 [余弦相似度, 命中比例, 命中数量]，前两项保留两位小数且不超过 1
   */
  private static double[] computeCosineMetrics(double[] first, double[] second) {
    double[] result = new double[]{0.0D, 0.0D, 0.0D};
    double dot = 0.0D;
    double secondNormSq = 0.0D;
    double firstNormSq = 0.0D;
    int secondCount = 0;
    int matchCount = 0;

    // For 0/1 vectors, dot is the number of shared values and each squared norm is that set's
    // size.
    for(int i = 0; i < first.length; ++i) {
      firstNormSq += first[i] * first[i];
      secondNormSq += second[i] * second[i];
      dot += first[i] * second[i];
      if (second[i] == 1.0D) {
        ++secondCount;
        if (first[i] == 1.0D) {
          ++matchCount;
        }
      }
    }

    // If the second set is empty, everything stays 0, which also avoids dividing by zero for the
    // ratio.
    if (secondCount == 0) {
      return result;
    } else {
      // If the first vector is all zeros, this is 0/0 = NaN. Math.round(NaN) returns 0, so the
      // rounded value below becomes 0. Example: first {1,2,3} and second {2,3} give 2/(√3·√2) ≈
      // 0.8165.
      result[0] = dot / (Math.sqrt(firstNormSq) * Math.sqrt(secondNormSq));
      double matches = (double)matchCount;
      double seconds = (double)secondCount;
      // The ratio is relative to the second set's size. In the example above it is 2/2 = 1.0.
      result[1] = matches * 1.0D / seconds;
      result[2] = matches;

      // Only the cosine and the ratio are clamped and rounded; the hit count stays whole. The
      // clamp catches floating error just above 1. 0.8165·100 rounds to 82, giving 0.82.
      for(int i = 0; i < 2; ++i) {
        if (result[i] > 1.0D) {
          result[i] = 1.0D;
        }

        double rounded = (double)Math.round(result[i] * 100.0D);
        result[i] = rounded / 100.0D;
      }

      return result;
    }
  }
}
