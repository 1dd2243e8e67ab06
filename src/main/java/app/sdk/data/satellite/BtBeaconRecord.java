package app.sdk.data.satellite;

/**
 * A beacon parsed from a Bluetooth LE advertisement.
 */
public class BtBeaconRecord extends BeaconDevice {
    public String mac;
    public long macValue;
    public String name;
    public int major;
    public int minor;
    public int txPower;
    public int type;
    public int flag;
    public String extra;
}
