/*
 * Holds the process-wide location block state and reason in volatile statics. A reason is stored
 * only while the state is MODE_ENABLED; any other state resets it to -1, and getReason also
 * returns -1 unless enabled. updateStateWithReason reports a change to the CallbackHolder listener
 * as a "block" status only when innerTrigger is true.
 */
package location.state;

import location.callback2.CallbackHolder;

public class LocationState {

    // 禁用
    public static final int MODE_BLOCKED = 0x02;

    // 授权
    public static final int MODE_ENABLED = 0x01;

    // 限制
    public static final int MODE_PENDING = 0x03;

    // 未知
    public static final int MODE_UNKNOWN = -0x01;

    /**
     * Starts with state MODE_BLOCKED and no reason.
     */
    private static volatile int reason = -0x01;

    private static volatile int state = MODE_BLOCKED;

    public static int getReason() {
        if (state == MODE_ENABLED) {
            return reason;
        }
        return -0x01;
    }

    public static int getState() {
        return state;
    }

    // 更新状态和原因
    public static void updateStateWithReason(int newState, int newReason, boolean innerTrigger) {
        boolean changed = false;
        // The change test compares the raw newReason. For example, from state 2 with reason -1,
        // calling (2, 5, true) counts as a change: the stored reason stays -1, yet the listener
        // receives ("block", 2, 5, null).
        if (state != newState || reason != newReason) {
            changed = true;
        }
        state = newState;
        if (newState == MODE_ENABLED) {
            reason = newReason;
        } else {
            reason = -0x01;
        }
        if (innerTrigger && changed && CallbackHolder.getListener() != null) {
            CallbackHolder.getListener().onStatusChanged("block", newState, newReason, null);
        }
    }

    // 更新状态
    public static void updateState(int newState, boolean innerTrigger) {
        // Always passes -1 as the reason, so only a state change or a stored reason can make it
        // count as a change.
        updateStateWithReason(newState, -0x01, innerTrigger);
    }

    public static final int SOURCE_CACHED = 0x5;

    public static final int SOURCE_FUSED = 0x4;

    public static final int SOURCE_GPS = 0x1;

    public static final int SOURCE_INDOOR = 0x3;

    public static final int SOURCE_NETWORK = 0x2;
}
