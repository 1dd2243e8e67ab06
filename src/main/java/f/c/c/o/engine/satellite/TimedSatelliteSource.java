/*
 * A SatelliteSink that also supplies a long value through timestamp().
 */
package f.c.c.o.engine.satellite;

public interface TimedSatelliteSource extends SatelliteSink {

    long timestamp();

}
