/*
 * Follows one box at a time from a list of longitude/latitude boxes, counts consecutive fixes
 * inside or outside it, and returns one of the STATE_ constants. check picks the first box in list
 * order that contains a fix when none is followed, and onLocation runs the counters. Reaching
 * enterThreshold inside fixes, and later exitThreshold outside fixes, each writes one record to
 * DispatchHub; reset drops the box and the counters.
 */
package f.c.c.o.fence;

import f.c.c.o.dispatch.DispatchHub;
import util.log.LogUtil;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Determine if users are in the established geographical area
 */
public class FenceTracker {
    public static final int STATE_OUTSIDE = 0;
    public static final int STATE_PENDING = 1;
    public static final int STATE_ENTER = 2;
    public static final int STATE_INSIDE = 3;
    public static final int STATE_LEAVE = 4;
    public static final int STATE_EXIT = 5;
    private static final String STATE_KEY = "fencestate";
    private final int defaultThreshold;
    /**
     * Copy-on-write, so check iterates a snapshot while setFences replaces the contents; getFences
     * hands out this live list.
     */
    private final List<BoundingBox> fences = new CopyOnWriteArrayList<>();
    private final String fenceId;
    private int enterThreshold = 1;
    private int exitThreshold = 1;
    private int insideCount = 0;
    private int outsideCount = 0;

    private BoundingBox currentFence;

    public FenceTracker(String fenceId) {
        this.fenceId = fenceId;
        defaultThreshold = enterThreshold;
    }

    public FenceTracker(String fenceId, int threshold, int exitThreshold) {
        this.fenceId = fenceId;
        enterThreshold = threshold;
        this.exitThreshold = exitThreshold;
        defaultThreshold = threshold;
    }

    public void reset() {
        insideCount = 0;
        outsideCount = 0;
        currentFence = null;
        enterThreshold = defaultThreshold;
    }

    public List<BoundingBox> getFences() {
        return fences;
    }

    public BoundingBox getCurrentFence() {
        return currentFence;
    }

    /**
     * With enterThreshold 3, the first two inside fixes return PENDING, the third writes the in
     * record and returns ENTER, and later fixes return INSIDE. Any inside fix clears outsideCount,
     * so leaving needs consecutive outside fixes. With exitThreshold 2, the first outside fix
     * returns LEAVE and the second writes the out record, resets and returns EXIT. An outside fix
     * before ENTER resets and returns OUTSIDE.
     */
    public int onLocation(double lng, double lat) {
        if (currentFence == null) {
            return STATE_OUTSIDE;
        }
        if (currentFence.contains(lng, lat)) {
            outsideCount = 0;
            // Capped so a long stay can't wrap the counter to a negative value.
            if (insideCount < Integer.MAX_VALUE) {
                insideCount++;
            }
            if (insideCount > enterThreshold) {
                return STATE_INSIDE;
            } else if (insideCount == enterThreshold) {
                DispatchHub.writeBinary(110138, (fenceId + ":" + currentFence + " in").getBytes());
            } else {
                return STATE_PENDING;
            }
            return STATE_ENTER;
        } else {
            outsideCount++;
            if (insideCount >= enterThreshold) {
                if (outsideCount >= exitThreshold) {
                    DispatchHub.writeBinary(110138, (fenceId + " out").getBytes());
                    reset();
                    return STATE_EXIT;
                }
                return STATE_LEAVE;
            }
            reset();
            return STATE_OUTSIDE;
        }
    }

    public int getThreshold() {
        return enterThreshold;
    }

    /**
     * Returns 0 (STATE_OUTSIDE) when there are no fences. The followed box's result is returned as
     * is unless it is OUTSIDE, which means the tracker has reset; in that case the fix is tested
     * against every box in list order. EXIT is returned without a rescan, so a new box is picked
     * up from the next fix.
     */
    public int check(double lng, double lat) {
        if (fences.size() == 0) {
            return 0;
        }
        int returnState = 0;
        if (currentFence != null) {
            int state = onLocation(lng, lat);
            if (state != STATE_OUTSIDE) {
                return state;
            } else {
                returnState = state;
                for (BoundingBox fence : fences) {
                    if (fence.contains(lng, lat)) {
                        currentFence = fence;
                        returnState = onLocation(lng, lat);
                        break;
                    }
                }
            }
            return returnState;
        }

        returnState = 0;
        for (BoundingBox fence : fences) {
            if (fence.contains(lng, lat)) {
                currentFence = fence;
                returnState = onLocation(lng, lat);
                break;
            }
        }

        return returnState;
    }

    /**
     * check advances the counters, so each call counts as a fix; PENDING and LEAVE return false.
     */
    public boolean isInside(double lng, double lat) {
        int result = check(lng, lat);
        if (result == STATE_ENTER || result == STATE_INSIDE) {
            return true;
        }
        return false;
    }

    /**
     * Sets the entry threshold to 1 only while no box is followed; otherwise nothing changes.
     */
    public void resetThreshold() {
        if (currentFence == null) {
            enterThreshold = 1;
            return;
        }
    }

    /**
     * Adds the new fences before removing the old ones, so check never sees an empty list. An
     * exception from addAll, such as a null list, leaves the tracker with no fences.
     */
    public void setFences(List<? extends BoundingBox> fences) {
        int oldSize = this.fences.size();
        try {
            this.fences.addAll(fences);
            this.fences.subList(0, oldSize).clear();
        } catch (Exception e) {
            this.fences.clear();
            LogUtil.logError(e);
        }
    }
}
