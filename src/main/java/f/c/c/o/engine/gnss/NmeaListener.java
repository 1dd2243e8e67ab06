/*
 * Receives one NMEA sentence per call along with a long timestamp.
 */
package f.c.c.o.engine.gnss;

public interface NmeaListener {

    void onNmeaReceived(long timestamp, String nmea);

}
