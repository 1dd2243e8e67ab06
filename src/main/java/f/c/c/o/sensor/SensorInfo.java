/*
 * Serializable description of one sensor, with fields for its name, vendor, type, range,
 * resolution, power, delays, FIFO event counts and id, all filled directly by callers.
 */
package f.c.c.o.sensor;

import java.io.Serializable;

public class SensorInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String name;

    public String vendor;

    public int version;

    public int type;

    public float maxRange;

    public float resolution;

    public float power;

    public int minDelay;

    public int fifoReservedEventCount;

    public int fifoMaxEventCount;

    public String stringType;

    public int maxDelay;

    public int id;

    /**
     * Lists every field; the three String fields name, vendor and stringType appear in single
     * quotes, while the numbers appear bare.
     */
    @Override
    public String toString() {
        return "AmapSensor{" +
                "name='" + name + '\'' +
                ", vendor='" + vendor + '\'' +
                ", version=" + version +
                ", type=" + type +
                ", maxRange=" + maxRange +
                ", resolution=" + resolution +
                ", power=" + power +
                ", minDelay=" + minDelay +
                ", fifoReservedEventCount=" + fifoReservedEventCount +
                ", fifoMaxEventCount=" + fifoMaxEventCount +
                ", stringType='" + stringType + '\'' +
                ", maxDelay=" + maxDelay +
                ", id=" + id +
                '}';
    }
}
