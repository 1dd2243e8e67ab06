/*
 * Lists the same six component getters as EngineComponents, plus stop and a deprecated callback
 * registration, without extending that interface, so implementing one does not make a class an
 * instance of the other.
 */
package f.c.c.o.engine;

import android.telephony.TelephonyManager;

import app.location.callback.LocationResult;
import app.scan.signal.SystemServices;
import app.location.settings.LocationSettings;
import f.c.c.o.engine.gnss.GnssController;
import f.c.c.o.engine.satellite.SatelliteController;
import f.c.c.o.engine.session.SessionController;
import f.c.c.o.engine.sensorevent.SensorManagerFacade;
import app.location.sdk.common.thread.TaskContext;

public interface EngineFacade {

    @Deprecated
    void registerCallback(TaskContext callback);

    void stop();

    LocationSettings getSensorHub();

    GnssController getGnssController();

    SatelliteController getSatelliteController();

    SensorManagerFacade getSensorController();

    SessionController getSessionController();

    LocationResult getHeadingController();


    /**
     * The telephony service, which tells the network operator.
     */
    default TelephonyManager getDataStore() {
        // The default uses none of this instance's components and returns the static
        // SystemServices lookup directly.
        return SystemServices.getTelephonyManager();
    }
}
