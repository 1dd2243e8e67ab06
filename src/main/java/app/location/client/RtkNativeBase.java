/*
 * Abstract base that joins LocationListener behavior with the LocationCallback interface and adds
 * no members of its own.
 */
package app.location.client;

import f.c.c.o.engine.gnss.LocationListener;

public abstract class RtkNativeBase extends LocationListener implements LocationCallback {

}
