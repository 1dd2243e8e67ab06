package location.cache;

import java.util.ArrayList;
import java.util.List;

/**
 * The cells of one scan in time order; mainEntry is the serving cell's entry (mainFlag 1).
 */
class CellResult {
  List<CellResultEntry> entries = new ArrayList<>();
  CellResultEntry mainEntry;

  static class CellResultEntry {
    int areaCode;
    long cellId;
    int signalStrength;
    long timestamp;
    int mainFlag;
  }
}
