/*
 * Holds one batch of GNSS measurements with its clock, stamped at construction with the time
 * source's current and elapsed times. AgnssLocator orders batch work by receiveTime and solves
 * each epoch with elapsedTime.
 */
package app.gnss.agnss;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.a;

import app.core.SdkCore;

import java.io.Serializable;
import java.util.List;

public class GnssMeasurementsEvent implements Serializable
{
  private static final long SERIAL_VERSION = 0x1L;

  public boolean valid;
  public List<a> measurements;
  public AmapGnssClock clock;
  public long elapsedTime;
  public long receiveTime;
  
  public GnssMeasurementsEvent(List<a> measurements, AmapGnssClock clock)
  {
    this.clock = clock;
    this.measurements = measurements;
    // Both times are taken when the object is created, not taken from the measurements themselves.
    this.receiveTime = SdkCore.getTimeSource().currentTime();
    this.elapsedTime = SdkCore.getTimeSource().elapsedTime();
  }
  
  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append("[ AmapGnssMeasurementsEvent:\n\n");
    // Needs clock and measurements to be non-null, or this throws.
    builder.append(this.clock.toString());
    builder.append("\n");
    for (a measurement : this.measurements)
    {
      builder.append(measurement.toString());
      builder.append("\n");
    }
    builder.append("]");
    return builder.toString();
  }
}
