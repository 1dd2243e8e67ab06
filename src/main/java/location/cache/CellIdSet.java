/*
 * Holds one scan's connected access-point id and the set of every nonzero id seen, as filled by
 * collectCellIds.
 */
package location.cache;

import java.util.HashSet;

class CellIdSet {
  long mainCellId;
  HashSet<Long> allCellIds = new HashSet();

  public String toString() {
    return "main: " + this.mainCellId + ", all: " + this.allCellIds.toString();
  }
}
