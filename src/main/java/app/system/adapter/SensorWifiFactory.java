package app.system.adapter;

import f.c.c.o.engine.EngineComponents;
import f.c.c.o.engine.gnss.GnssController;
import app.location.settings.LocationSettings;
import f.c.c.o.engine.satellite.SatelliteController;
import f.c.c.o.engine.sensorevent.SensorManagerFacade;
import f.c.c.o.engine.session.SessionController;
import app.location.callback.LocationResult;

/**
 * Every getter builds a new instance, so repeated calls never share state. This matters most for
 * SensorAdapter and WifiAdapter, which keep their listener maps and receiver per instance.
 */
public class SensorWifiFactory implements EngineComponents {
    @Override
    public SatelliteController getSatelliteController() {
        return new SystemBleScanner();
    }

    @Override
    public SensorManagerFacade getSensorController() {
        return new SensorAdapter();
    }

    @Override
    public GnssController getGnssController() {
        return new SystemGnssProvider();
    }

    @Override
    public SessionController getSessionController() {
        return new TelephonyCellMonitor();
    }

    @Override
    public LocationResult getHeadingController() {
        return new WifiAdapter();
    }

    @Override
    public LocationSettings getSensorHub() {
        return new SystemPhoneStateMonitor();
    }
}
