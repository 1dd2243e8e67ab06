/*
 * Callbacks for an int GNSS state and for navigation messages.
 */
package f.c.c.o.engine.gnss;

public interface GnssStatusListener {

    void onGnssState(int state);

    void onGnssNavigation(com.amap.location.support.bean.gnss.AmapGnssNavigationMessage message);

}
