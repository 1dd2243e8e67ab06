/*
 * Parses iBeacon advertisements out of BLE scan records. extractManufacturerData picks out the
 * 23-byte manufacturer payload. parseUuid, getMajor, getMinor and getTxPower then read fixed
 * offsets from that same array: UUID at 2 to 17, major at 18 and 19, minor at 20 and 21, and tx
 * power at 22. calculateDistance turns that tx power and a measured RSSI into a distance estimate.
 * All methods are static and keep no state.
 */
package app.scan.signal;

import android.bluetooth.le.ScanRecord;
import android.util.SparseArray;

/**
 * 蓝牙beaconParser工具类。
 */
public class BeaconParser {
    /**
     * Uppercase hex digit characters as bytes, indexed directly by a nibble value from 0 to 15.
     */
    private static final byte[] HEX_DIGITS = "0123456789ABCDEF".getBytes();


    /**
     * 估算距离.
     */
    public static double calculateDistance(int txPower, int rssi) {
        // A zero for either value means there is no reading, and -1.0 signals that. Example:
        // txPower -59 and rssi -65 give a ratio of about 1.10, which takes the second branch for
        // roughly 2.0. With rssi -50 the ratio is about 0.85, and 0.85^10 is about 0.19.
        if (txPower == 0 || rssi == 0) {
            return -1.0;
        }
        double txr = (double) rssi * 1.0 / (double) txPower;
        if (txr < 1.0) {
            return Math.pow(txr, 10.0D);
        } else {
            return 0.89976D * Math.pow(txr, 7.7095D) + 0.111D;
        }
    }

    public static int toUnsignedShort(byte high, byte low) {
        // Masking with 255 stops sign extension, so 0xFF,0xFF gives 65535 rather than -1, and
        // 0x01,0xF4 gives 500.
        return ((high & 255) << 8) + (low & 255);
    }

    /**
     * Turn byte array into hex string
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // Each input byte becomes two characters, high nibble first, so {0x0A, 0xFF} becomes
        // "0AFF".
        byte[] hexChars = new byte[bytes.length * 2];
        for (int j = 0; j < bytes.length; ++j) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >> 4 & 0x0F];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * 获取iBeacon的厂商数据
     */
    public static byte[] extractManufacturerData(ScanRecord record) {
        if (record == null) {
            return null;
        } else if (record.getBytes() != null && record.getBytes().length == 30) {
            return null;
        } else {
            SparseArray<byte[]> manufacturerData = record.getManufacturerSpecificData();
            if (manufacturerData != null && manufacturerData.size() != 0) {
                int SIZE = manufacturerData.size();
                for (int t = 0; t < SIZE; ++t) {
                    int id = manufacturerData.keyAt(t);
                    byte[] bytes = manufacturerData.get(id);
                    // Only a payload with key 76, exactly 23 bytes and leading bytes 2 and 21 is
                    // returned. The first match in key order wins, and anything else ends in null.
                    if ( id == 76 && // ibeacon
                            bytes != null &&
                            bytes.length == 23 &&
                            bytes[0] == 2 && // ibeacon
                            bytes[1] == 21) {
                        return bytes;
                    }
                }

                return null;
            } else {
                return null;
            }
        }
    }

    /**
     * Extract data from iBeacon packet
     */
    public static String parseUuid(byte[] byteArray) {
        byte[] uuid = new byte[16];
        // The array must hold at least 18 bytes, or arraycopy throws. The resulting 32 hex
        // characters are grouped 8-4-4-4-12.
        System.arraycopy(byteArray, 2, uuid, 0, 16);
        String uuidHex = BeaconParser.bytesToHex(uuid);
        StringBuilder uuidReadable = new StringBuilder();
        uuidReadable.append(uuidHex.substring(0, 0 + 8)).append("-");
        uuidReadable.append(uuidHex.substring(8, 8 + 4)).append("-");
        uuidReadable.append(uuidHex.substring(12, 12 + 4)).append("-");
        uuidReadable.append(uuidHex.substring(16, 16 + 4)).append("-");
        uuidReadable.append(uuidHex.substring(20, 20 + 12));

        return uuidReadable.toString();
    }

    public static int getTxPower(byte[] byteArray) {
        // The byte comes back signed, so 0xC5 reads as -59 rather than 197.
        return byteArray[22];
    }

    /**
     * Reads bytes 18 and 19, after the UUID, as an unsigned big-endian value.
     */
    public static int getMajor(byte[] byteArray) {
        return BeaconParser.toUnsignedShort(byteArray[18], byteArray[19]);
    }

    /**
     * Reads bytes 20 and 21, after the major, as an unsigned big-endian value.
     */
    public static int getMinor(byte[] byteArray) {
        return BeaconParser.toUnsignedShort(byteArray[20], byteArray[21]);
    }
}
