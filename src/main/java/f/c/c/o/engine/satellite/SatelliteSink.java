/*
 * Receives BeaconDevice lists tagged with an int mode; MODE_ONE and MODE_TWO hold 1 and 2.
 */
package f.c.c.o.engine.satellite;

import app.sdk.data.satellite.BeaconDevice;

import java.util.List;

public interface SatelliteSink {

    int MODE_ONE = 1;

    int MODE_TWO = 2;

    int count();

    void onSatellites(int mode, List<BeaconDevice> beacons);

}
