package app.location.core.base.runtime;

/**
 * Splits a long into its high and low ints and joins them again.
 */
public class LongPacker {

    public static long pack(int high, int low) {
        return ((long) high << 32) | (low & 0xffffffffL);
    }

    public static int[] unpack(long value) {
        return new int[]{(int) (value >>> 32), (int) value};
    }
}
