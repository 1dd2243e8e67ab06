/*
 * Reports satellite data for an int mode or without one, and pushes it to sinks added with a
 * TaskContext. Timed sources start and stop separately, and since they are sinks too they also fit
 * addSink.
 */
package f.c.c.o.engine.satellite;

import app.sdk.data.satellite.BeaconDevice;
import app.location.sdk.common.thread.TaskContext;

import java.util.List;

public interface SatelliteController {

    boolean isEnabled(int mode);

    boolean isSupported(int mode);

    boolean isStarted();

    boolean isReady();

    boolean hasData();

    boolean isActive();

    List<BeaconDevice> getRawSatellites(int mode);

    List<BeaconDevice> getSatellitesByType(int mode);

    List<BeaconDevice> getSatellites();

    boolean addSink(SatelliteSink sink, TaskContext context);

    boolean removeSink(SatelliteSink sink);

    boolean startTimed(TimedSatelliteSource source, TaskContext context);

    boolean stopTimed(TimedSatelliteSource source);

}
