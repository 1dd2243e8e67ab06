/*
 * Exposes six engine components through abstract getters and adds default aliases that only
 * forward to them, with getLocationSettings and getSettings both forwarding to getSensorHub. An
 * implementation supplies just the six getters, and each alias returns whatever its getter does,
 * so overriding a getter changes its aliases too.
 */
package f.c.c.o.engine;

import app.location.callback.LocationResult;
import app.location.settings.LocationSettings;
import f.c.c.o.engine.gnss.GnssController;
import f.c.c.o.engine.satellite.SatelliteController;
import f.c.c.o.engine.session.SessionController;
import f.c.c.o.engine.sensorevent.SensorManagerFacade;
import f.c.c.o.runtime.NetworkState;

public interface EngineComponents {

    SessionController getSessionController();

    SensorManagerFacade getSensorController();

    LocationSettings getSensorHub();

    GnssController getGnssController();

    SatelliteController getSatelliteController();

    LocationResult getHeadingController();


    // The same components under the names some callers use.

    default LocationSettings getLocationSettings() {
        return getSensorHub();
    }

    default LocationResult getLocationResult() {
        return getHeadingController();
    }

    default SensorManagerFacade getSensorManager() {
        return getSensorController();
    }

    default GnssController getGnssManager() {
        return getGnssController();
    }

    default SessionController getTelephonyInfo() {
        return getSessionController();
    }

    default LocationSettings getSettings() {
        return getSensorHub();
    }

    /**
     * Unlike the aliases, the default builds a new NetworkState on every call instead of returning
     * a held component.
     */
    default NetworkState getNetworkState() {
        return new NetworkState();
    }
}
