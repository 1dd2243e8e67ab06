/*
 * Cell variant of the age estimator, keyed by CellRecord.key() and limited by AgeConfig's cell
 * size and TTL.
 */
package f.c.c.o.age;

import app.core.SdkCore;
import app.location.core.data.cell.CellRecord;
import app.location.sdk.common.thread.Scheduler;

public final class CellAgeEstimator extends AgeEstimator<CellRecord> {

	public CellAgeEstimator(String n,Scheduler scheduler) {
		super(n,scheduler);
	}


	/**
	 * With fresh mode on, any record carrying a positive timestamp counts as changed; otherwise
	 * only a signal change does.
	 */
	@Override
	boolean shouldUpdate(CellRecord e,int s) {
		if(AgeConfig.freshEnabled&&e.timestamp > 0){
			return true;
		}
		return s!=getSignal(e);
	}

	@Override
	int getMaxCount() {
		return AgeConfig.cellSize;
	}

	@Override
	long getMaxAge() {
		return AgeConfig.cellTtl;
	}

	@Override
	boolean isFresh() {
		return false;
	}

	@Override
	void setFresh(boolean f) {

	}

	@Override
	public String getKey(CellRecord e) {
		return e==null?"":e.key();
	}

	@Override
	int getSignal(CellRecord e) {
		return e==null?99:e.signalLevel;
	}

	@Override
	long getTimestamp(CellRecord e) {
		return e==null?0:e.lastSeenMillis;
	}

	@Override
	void applyTimestamp(CellRecord e, long ts,
			boolean fresh) {

		if(e==null){
			return;
		}
		// Back-dates ts by the record's age on the elapsed-time clock. For example, ts 1,000,000,
		// elapsedRealtime 50,000 and timestamp 45,000 give 995,000.
		e.lastSeenMillis = (AgeConfig.freshEnabled&&e.timestamp > 0)?ts-(SdkCore.getClock().elapsedRealtime() - e.timestamp):ts;
	}

}
