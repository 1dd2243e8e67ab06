/*
 * Judges whether recent locations fit car travel by keeping up to 30 of them in arrival order and,
 * once the history is long enough, sampling four spaced points and comparing the u0 values between
 * them. A gap in n() over timeWindowMs between the new location and the newest stored one clears
 * the history. carDetected keeps its last result until a later check or reset.
 */
package app.location.osd;

import com.amap.location.support.bean.location.AmapLocation;

import app.core.SdkCore;
import util.log.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public class CarOsdDetector implements OsdDetector {
	private StringBuffer buffer;
	private boolean carDetected;
	private int timeWindowMs = 120000;
	private int minPoints = 4;
	private final LinkedList<AmapLocation> history = new LinkedList();
	private int minIntervalMs = 20000;
	private long lastCheckTime = 0L;

	public boolean isDetected() {
		return this.carDetected;
	}

	public synchronized void onLocation(AmapLocation amapLocation) {
		int size = 0;

		if ((this.history.size() > 0)
				&& (amapLocation.n() - this.history
						.peekLast().n() > this.timeWindowMs)) {
			this.history.clear();
		}

		if (this.history.size() >= 30) {
			this.history.poll();
		}

		this.history.add(amapLocation);

		// A check needs more than minIntervalMs since the last check, more than 10 entries and an
		// n() span over 60000 from oldest to newest; otherwise the point is only stored.
		if (amapLocation.n() - this.lastCheckTime <= this.minIntervalMs
				|| this.history.size() <= 10
				|| this.history.peekLast().n()
						- this.history.peekFirst().n() <= 60000L) {
			return;
		}

		boolean isBad = false;
		Iterator it = this.history.iterator();

		while (it.hasNext()) {
			if (((AmapLocation) it.next()).I() == 3)
				size++;
		}

		// flag is true when more than 60% of entries have I() equal to 3; the sample below keeps
		// only entries matching that majority.
		boolean flag = ((float) size) / this.history.size() > 0.6D;

		ArrayList tmpList = new ArrayList();

		// Walks newest to oldest, stopping before index 2, and takes an entry only when its n() is
		// at least minIntervalMs below the last taken one, up to minPoints (4).
		for (int i = this.history.size() - 1; i > 1; --i) {
			if ((tmpList.size() <= 0)
					|| (((AmapLocation) tmpList.get(tmpList.size() - 1)).n()
							- this.history.get(i).n() >= this.minIntervalMs)) {

				if ((this.history.get(i).I() == 3) == flag) {
					tmpList.add(this.history.get(i));
				}

				if (tmpList.size() >= this.minPoints) {
					break;
				}
			}
		}

		// Returning here skips the lastCheckTime update, so the check runs again on the next
		// location.
		if (tmpList.size() <= 3) // 不符合长度
			return;
		int badCount = 0;

		for (int i = 1; i < tmpList.size(); ++i) {
			double distance = ((AmapLocation) tmpList.get(i))
					.u0((AmapLocation) tmpList.get(i - 1));
			if (distance > 200.0D) {
				badCount++;
			} else if ((tmpList.size() > 3) && flag && (distance < 30.0D)) {
				badCount = 0;
				break;
			}
		}

		// With 4 points, two u0 values over 200 suffice; when flag is set, any value below 30
		// zeroes the count and ends the loop.
		if (badCount >= tmpList.size() / 2) {
			this.carDetected = true;
		} else {
			if (tmpList.size() >= 3) {
				int i = 1;
				boolean isFound = true;

				while (i < tmpList.size()) {
					if (((AmapLocation) tmpList.get(i))
							.u0((AmapLocation) tmpList.get(i - 1)) < 50.0D) {
						isFound = false;
						break;
					}
					++i;
				}

				if (isFound) {
					i = tmpList.size() - 1;
					double[] fromFirst = new double[i];
					double[] steps = new double[i];
					int j;
					for (j = 0; j < i; ++j) {
						fromFirst[j] = ((AmapLocation) tmpList.get(j + 1))
								.u0((AmapLocation) tmpList.get(0));

					}

					for (j = 1; j < i; ++j) {
						steps[j] = ((AmapLocation) tmpList.get(j + 1))
								.u0((AmapLocation) tmpList.get(j));
					}

					for (j = 1; j < i; ++j) {
						if ((fromFirst[j] < fromFirst[(j - 1)])
								|| (fromFirst[j] < steps[j])) {
							isFound = false;
							break;
						}

					}
				}

				isBad = isFound;

			}
			carDetected = isBad;
		}

		if (SdkCore.DEBUG) {
			LogUtil.debug("osdForCar", "res:" + this.carDetected);
		}

		this.lastCheckTime = amapLocation.n();
	}

	public void setBuffer(StringBuffer stringBuffer) {
		this.buffer = stringBuffer;
	}

	public synchronized void reset() {
		this.history.clear();
		this.lastCheckTime = 0L;
		this.carDetected = false;
	}
}
