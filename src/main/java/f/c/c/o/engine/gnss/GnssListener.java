/*
 * Callbacks for a list of measures with a clock object, and for an int status.
 */
package f.c.c.o.engine.gnss;

import com.amap.location.support.bean.gnss.AmapGnssClock;

import java.util.List;

public interface GnssListener {

    void onGnssMeasurements(List<com.amap.location.support.bean.gnss.a> measures, AmapGnssClock clock);

    void onGnssStatus(int status);

}
