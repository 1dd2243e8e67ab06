/*
 * Decides whether recent locations look like riding, using a short history of points whose u0 from
 * the previous kept point exceeds minDistance, rechecked on every call. Both limits come from the
 * CloudConfig keys "osdsize" and "osdmindis" on the first location, defaulting to 10 and 76, and
 * stay fixed for the life of the instance.
 */
package app.location.osd;

import com.amap.location.support.bean.location.AmapLocation;

import app.cloud.config.CloudConfig;
import app.core.SdkCore;
import util.log.LogUtil;

import java.util.LinkedList;

public class RideOsdDetector implements OsdDetector {
	private StringBuffer buffer;
	private boolean rideDetected;
	private final LinkedList<AmapLocation> history = new LinkedList();
	private boolean initialized;
	private int maxHistory = 10;
	private int minDistance = 76;

	public boolean isDetected() {
		return this.rideDetected;
	}

	public synchronized void onLocation(AmapLocation amapLocation) {
		if (!this.initialized) {
			this.maxHistory = CloudConfig.getInstance().getInt("osdsize",
					this.maxHistory);
			this.minDistance = CloudConfig.getInstance().getInt("osdmindis",
					this.minDistance);
			this.initialized = true;
		}

		// Trimming happens before adding, so the history can hold maxHistory + 1 entries.
		if (this.history.size() > this.maxHistory) {
			this.history.poll();
		}

		AmapLocation lasLoc = this.history.peekLast();

		if ((lasLoc == null)
				|| (amapLocation.u0(lasLoc) > this.minDistance)) {
			this.history.add(amapLocation);
		}

		boolean res = false;
		long cutTime = SdkCore.getInstance().getCurrentTime() - 600000L;

		if (this.history.size() > 3) {
			double lastOnePer;
			double lastOne;
			double lastThree;
			double lastTwoPer;
			double lastTwo;

			// Tests each run of four consecutive entries whose first n() is not below current time
			// minus 600000. The u0 from the first to the third entry must exceed both single
			// steps, and the first to the fourth must exceed first to third and the last step;
			// fewer than 4 entries give false.
			for (int i = 0, size = history.size(); i < size - 3; ++i) {
				if (history.get(i).n() < cutTime) {
					continue;
				}

				lastOnePer = history.get(i + 3).u0(history.get(i + 2));
				lastOne = history.get(i + 3).u0(history.get(i));
				lastThree = history.get(i + 2).u0(history.get(i + 1));
				lastTwoPer = history.get(i + 1).u0(history.get(i));
				lastTwo = history.get(i + 2).u0(history.get(i));

				res = (lastTwo > lastTwoPer) && (lastTwo > lastThree)
						&& (lastOne > lastTwo) && (lastOne > lastOnePer);
				
				if (res)
					break;
			}

		}

		this.rideDetected = res;

		if (SdkCore.DEBUG) {
			LogUtil.debug("osdForRide", "res:" + this.rideDetected);
		}
	}

	public void setBuffer(StringBuffer stringBuffer) {
		this.buffer = stringBuffer;
	}

	public synchronized void reset() {
		this.rideDetected = false;
		this.history.clear();
	}
}
