/*
 * Wraps the detector chosen by switchMode (mode 5 car, 6 ride, anything else none) and screens
 * locations before forwarding them. While no detector is set, every call does nothing or returns
 * false. Exceptions from the detector are logged and not passed on.
 */
package app.location.osd;

import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.location.ResultLocation;

import util.log.LogUtil;

public class OsdController implements OsdDetector {
	private static final String LOG_TAG = "osd";

	private OsdDetector detector;
	private boolean active;

	public boolean isDetected() {
		if (this.detector == null) {
			return false;
		}
		return this.detector.isDetected();
	}

	public void onLocation(AmapLocation location) {
		if (this.detector == null) {
			return;
		}

		// A J() of 0 ends the active run; only the first such location after forwarded ones resets
		// the detector.
		if (location.J() == 0) {
			if (this.active) {
				reset();
			}
			this.active = false;
			return;
		}

		// Only fixes of type ResultLocation with I0() equal to 1 reach the detector.
		if (!(location instanceof ResultLocation)) {
			return;
		}
		ResultLocation loc = (ResultLocation) location;
		if (loc.I0() != 1) {
			return;
		}

		this.active = true;

		try {
			this.detector.onLocation(location);
		} catch (Exception e) {
			LogUtil.logError(e);
		}
	}

	public void reset() {
		if (this.detector == null) {
			return;
		}
		try {
			LogUtil.verbose("osd", "reset");
			this.detector.reset();
		} catch (Exception e) {
			LogUtil.logError(e);
		}
	}

	public void setBuffer(StringBuffer buffer) {
		if (this.detector == null) {
			return;
		}
		// A detector created later by switchMode does not get this buffer, so this must be called
		// after switching.
		this.detector.setBuffer(buffer);
	}

	public void switchMode(int mode) {
		if (mode == 5) {
			this.detector = new CarOsdDetector();
			LogUtil.verbose("osd", "use car");
		} else if (mode == 6) {
			this.detector = new RideOsdDetector();
			LogUtil.verbose("osd", "use ride");
		} else {
			if (this.detector == null) {
				return;
			}
			this.detector = null;
			LogUtil.verbose("osd", "no use");
		}
	}
}
