/*
 * Periodically classifies the newest batch of raw GNSS measurements, reports a state code to the
 * caller's listener, and records a serialized snapshot of each run. runAlgo throttles calls and
 * checks that a recent location exists. It then scores the last measurement event, either with
 * solver output plus ThresholdRules or with a feature vector fed to ModelRegistry. It debounces
 * 0/1 scores into a fence on/off state kept across calls. saveResult packs the inputs, solver
 * state and score into a FlatBuffers table through the write helpers, encodes it and writes it to
 * DispatchHub. The write helpers must all run before the table is started, because FlatBuffers
 * forbids creating strings and vectors inside an open table.
 */
package app.gnss.algo;

import android.os.Build;
import android.util.Base64;
import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.location.ResultLocation;
import com.amap.location.support.security.gnssrtk.RtkSolM;

import com.google.flatbuffers.FlatBufferBuilder;
import app.core.SdkCore;
import app.core.codec.Base64Encoder;
import f.c.c.o.dispatch.DispatchHub;
import util.log.LogUtil;
import f.c.c.o.runtime.ByteCodec;
import f.c.c.o.runtime.LocationUtil;
import app.plugin.table.DeviceInfo;
import app.gnss.LayoutWriterI;
import app.gnss.LayoutWriterK;
import app.gnss.ClockLayout;
import app.gnss.MeasurementLayout;
import app.gnss.LayoutWriterP;
import app.gnss.LayoutWriterQ;
import app.gnss.agnss.AgnssLocator;
import app.gnss.agnss.AlgoResult;
import app.gnss.agnss.GnssMeasurementsEvent;
import app.gnss.assist.fence.FenceStats;
import app.gnss.assist.fence.GnssStatistics;
import app.gnss.assist.fence.HeadingTracker;
import app.gnss.assist.fence.ModelRegistry;
import app.gnss.assist.fence.ThresholdRules;
import app.gnss.assist.fence.TimedQuaternion;

import java.util.ArrayList;
import java.util.List;

public class GnssAlgoRunner {

    /**
     * Counts saveResult calls over this instance's life and caps logging against
     * GnssAlgoConfig.logCount; it is also passed into the statistics feature block.
     */
    private int runCount = 0;

    /**
     * Time of the last run that passed the throttle, set before any processing so failed runs
     * still count toward the interval.
     */
    private long lastRunTime;

    /**
     * Debounced fence state; it changes only when sameResultCount reaches the relevant threshold.
     */
    private boolean fenceActive = false;

    /**
     * Model feature vector from the latest run; it stays null until the model path runs, and
     * saveResult then skips its field.
     */
    private double[] features;

    /**
     * Last 0/1 score, compared with the next score to detect a change.
     */
    private int lastResult;

    private int sameResultCount;

    /**
     * Consecutive runs whose score was neither 0 nor 1; at errorCount the runner reports code 3.
     */
    private int failCount;

    /**
     * Solver state from the latest run; its first four values feed features[2..5] on the model
     * path.
     */
    private double[] stateVector = new double[6];

    /**
     * Solver error codes from the latest run; element 0 is the carrier status that decides early
     * exits.
     */
    private int[] solveStatus = new int[2];

    /**
     * Scratch buffer passed to GnssStatistics.computeStats on every model run, so whatever it
     * holds carries over between runs.
     */
    private double[] anchorBuf = new double[2];

    /**
     * Keeps heading history across runs; it is fed only when the solver converged (features[0] ==
     * 1.0).
     */
    private HeadingTracker extractor = new HeadingTracker();

    /**
     * Returns -1 below Android O or for a null clock; saveResult treats any non-positive offset as
     * absent. The last two fields are also -9999 unless on Android Q or later and the clock's
     * e()/f() checks pass.
     */
    private int writeClock(FlatBufferBuilder writer, AmapGnssClock clock) {
        if (DeviceInfo.getSdkInt() >= Build.VERSION_CODES.O && clock != null) {
            // -9999 marks a value the clock does not provide
            return ClockLayout.createRecord(writer,
                    clock.o != Double.MAX_VALUE ? clock.o : -9999.0,
                    clock.p != -1.0 ? clock.p : -9999.0,
                    clock.q != Double.MAX_VALUE ? clock.q : -9999.0,
                    clock.r != -1.0 ? clock.r : -9999.0,
                    clock.u != Long.MAX_VALUE ? clock.u : -9999L,
                    clock.v,
                    clock.w != -1 ? clock.w : -9999,
                    clock.x,
                    clock.y != -1.0 ? clock.y : -9999.0,
                    DeviceInfo.getSdkInt() >= Build.VERSION_CODES.Q && clock.e() ? clock.s : -9999L,
                    DeviceInfo.getSdkInt() >= Build.VERSION_CODES.Q && clock.f() ? clock.t : -9999.0);
        }
        return -1;
    }

    /**
     * Returns -1 for a null location; otherwise writes an empty connection string and a vendor
     * string.
     */
    private int writeLocation(FlatBufferBuilder writer, AmapLocation location) {
        if (location != null) {
            int connRef = writer.createString("");
            // The vendor string joins sub-provider and retype with ";", e.g. "gps;" when only a
            // sub-provider is set, and ";" when neither is set.
            int vendorRef = writer.createString(getLocTag(location) + ";" + getSourceTag(location));
            return LayoutWriterK.createRecord(writer,
                    location.n(), location.o(), location.l(),
                    location.c(), location.G(), connRef, vendorRef);
        }
        return -1;
    }

    /**
     * Records the cached location together with its location and update times; a null or empty D()
     * becomes "".
     */
    private int writeLocationExt(FlatBufferBuilder writer,
            AmapLocation location, long locationTime, long updateTime) {
        if (location != null) {
            String name = LocationUtil.isNullOrEmpty(location.D()) ? "" : location.D();
            return LayoutWriterP.createRecord(writer,
                    locationTime, updateTime,
                    location.n(),
                    writer.createString(name),
                    location.o(),
                    location.l(),
                    location.d(),
                    location.c(),
                    location.G(),
                    location.e(),
                    location.m(),
                    location.I());
        }
        return -1;
    }

    /**
     * Returns -1 for an empty list so the epochs field is omitted; a null list would throw and
     * abort the whole record inside saveResult's try block.
     */
    private int writeEpochList(FlatBufferBuilder writer,
            List<TimedQuaternion> items) {
        int count = items.size();
        if (count == 0) {
            return -1;
        }
        int[] refs = new int[count];
        for (int i = 0; i < count; i++) {
            int arr = LayoutWriterQ.createFloatVector(writer,
                    items.get(i).quaternion);
            // Each record stores a fixed 0, the epoch time and its quaternion vector, which was
            // created first because nested vectors must precede their parent.
            refs[i] = LayoutWriterQ.createRecord(writer, 0,
                    items.get(i).timestampMs, arr);
        }
        return LayoutWriterI.createOffsetVectorAlt(writer, refs);
    }

    /**
     * Yields the result location's sub-provider, or "" for plain locations or an empty value.
     */
    private String getLocTag(AmapLocation location) {
        String tag = "";
        if (location instanceof ResultLocation) {
            ResultLocation ext = (ResultLocation) location;
            if (!LocationUtil.isNullOrEmpty(ext.getSubProvider())) {
                tag = ext.getSubProvider();
            }
        }
        return tag;
    }

    /**
     * Serializes one run for logging; it is a no-op once runCount reaches logCount, and any
     * failure is only logged.
     */
    private void saveResult(int result, int numSats, int chipStatus,
            List<com.amap.location.support.bean.gnss.a> sats,
            AmapGnssClock clock, AmapLocation location,
            long locationTime, long updateTime,
            AmapLocation fix,
            int mode, String tag, List<TimedQuaternion> epochs) {
        // With the default logCount of 1800, calls 1 through 1799 are recorded and every later
        // call only increments the counter.
        if (++runCount < GnssAlgoConfig.logCount) {
            try {
                FlatBufferBuilder session = new FlatBufferBuilder();
                int deviceRef = session.createString(DeviceInfo.getDeviceId());
                int locationExtRef = writeLocationExt(session, location, locationTime, updateTime);
                int satellitesRef = writeSatellites(session, sats);
                int clockRef = writeClock(session, clock);
                int fixRef = writeLocation(session, fix);
                // A null or empty extraTag is written as the literal "null", as are the model name
                // and tag below.
                int extraTagRef = session.createString(LocationUtil.isNullOrEmpty(GnssAlgoConfig.extraTag)
                        ? "null"
                        : GnssAlgoConfig.extraTag);
                int statusRef;
                if (solveStatus == null) {
                    statusRef = -1;
                } else {
                    statusRef = LayoutWriterI.createIntVector(session, solveStatus);
                }
                int stateRef;
                if (stateVector == null) {
                    stateRef = -1;
                } else {
                    stateRef = LayoutWriterI.createDoubleVector(session, stateVector);
                }
                int featuresRef;
                if (features == null) {
                    featuresRef = -1;
                } else {
                    featuresRef = LayoutWriterI.createDoubleVectorAlt(session, features);
                }
                // The model label joins the registry name and the config's model version, e.g.
                // name "m" with version "v2" gives "m_v2".
                int modelRef = session.createString(LocationUtil.isNullOrEmpty(ModelRegistry.modelName) ? "null"
                        : ModelRegistry.modelName + "_"
                                + GnssAlgoConfig.modelVersion);
                int tagRef = session.createString(!LocationUtil.isNullOrEmpty(tag) ? tag : "null");
                int epochsRef = writeEpochList(session, epochs);
                // Everything from here to endTable fills the open table, so no new strings or
                // vectors may be created until it ends.
                LayoutWriterI.startTable(session);
                LayoutWriterI.addIntAt0(session, runCount);
                LayoutWriterI.addLongAt1(session, lastRunTime);
                LayoutWriterI.addIntAt2(session, result);
                LayoutWriterI.addIntAt3(session, this.fenceActive ? 1 : 0);
                LayoutWriterI.addIntAt4(session, GnssAlgoConfig.algoMode);
                LayoutWriterI.addIntAt5(session, modelRef);
                LayoutWriterI.addIntAt6(session, mode);
                LayoutWriterI.addIntAt7(session, tagRef);
                LayoutWriterI.addIntAt8(session, GnssAlgoConfig.dataCountMin);
                LayoutWriterI.addIntAt9(session, GnssAlgoConfig.normalCount);
                LayoutWriterI.addIntAt10(session, sats == null ? -1 : sats.size());
                LayoutWriterI.addIntAt11(session, numSats);
                LayoutWriterI.addIntAt12(session, chipStatus);
                // Optional children are added only when their writer returned a positive offset;
                // -1 marks a null or unsupported input.
                if (statusRef > 0) {
                    LayoutWriterI.addIntAt13(session, statusRef);
                }
                if (stateRef > 0) {
                    LayoutWriterI.addIntAt14(session, stateRef);
                }
                if (featuresRef > 0) {
                    LayoutWriterI.addIntAt15(session, featuresRef);
                }
                if (locationExtRef > 0) {
                    LayoutWriterI.addIntAt16(session, locationExtRef);
                }
                if (fixRef > 0) {
                    LayoutWriterI.addIntAt17(session, fixRef);
                }
                if (satellitesRef > 0) {
                    LayoutWriterI.addIntAt18(session, satellitesRef);
                }
                if (clockRef > 0) {
                    LayoutWriterI.addIntAt19(session, clockRef);
                }
                LayoutWriterI.addIntAt20(session, extraTagRef);
                if (epochsRef > 0) {
                    LayoutWriterI.addIntAt21(session, epochsRef);
                }
                LayoutWriterI.addIntAt22(session, deviceRef);
                session.finish(LayoutWriterI.endTable(session));
                // The finished bytes are transformed by ByteCodec, then Base64-encoded without
                // line breaks before being written to the dispatch channel.
                String packed = Base64Encoder.encode(ByteCodec.encode(session.sizedByteArray()), Base64.NO_WRAP);
                if (!LocationUtil.isNullOrEmpty(packed)) {
                    DispatchHub.writeBytes(100212, packed.getBytes());
                }
            } catch (Exception ex) {
                LogUtil.errorWithTrace("gnssalgo", ex);
            }
        }
    }

    private String getSourceTag(AmapLocation location) {
        String anchor = "";
        if (location instanceof ResultLocation) {
            ResultLocation ext = (ResultLocation) location;
            if (!LocationUtil.isNullOrEmpty(ext.getRetype())) {
                anchor = ext.getRetype();
            }
        }
        return anchor;
    }

    /**
     * Returns -1 below Android O, for a null list, or when every entry is null; otherwise writes
     * one measurement record per non-null satellite.
     */
    private int writeSatellites(FlatBufferBuilder writer,
            List<com.amap.location.support.bean.gnss.a> satellites) {
        if (DeviceInfo.getSdkInt() >= Build.VERSION_CODES.O && satellites != null) {
            ArrayList<com.amap.location.support.bean.gnss.a> filtered = new ArrayList<>();
            for (com.amap.location.support.bean.gnss.a satellite : satellites) {
                if (satellite != null) {
                    filtered.add(satellite);
                }
            }
            int count = filtered.size();
            if (count == 0) {
                return -1;
            }
            int[] refs = new int[count];
            for (int j = 0; j < count; j++) {
                com.amap.location.support.bean.gnss.a sat = filtered.get(j);
                // The code-type string is available only on Android Q and later; elsewhere it is
                // written as "null".
                String name = DeviceInfo.getSdkInt() >= Build.VERSION_CODES.Q && !LocationUtil.isNullOrEmpty(sat.A)
                        ? sat.A
                        : "null";
                int cid = writer.createString(name);
                int svid = sat.s;
                double cn0 = sat.r;
                double elev = sat.t;
                // Double.MAX_VALUE, -1 and Long.MAX_VALUE are the platform's "unset" markers; they
                // map to -9999 like the clock fields.
                double u = sat.u == Double.MAX_VALUE ? -9999.0 : sat.u;
                float v = sat.v == -1.0f ? -9999.0f : sat.v;
                long w = sat.w == Long.MAX_VALUE ? -9999L : sat.w;
                double x = sat.x == Double.MAX_VALUE ? -9999.0 : sat.x;
                double y = sat.y == Double.MAX_VALUE ? -9999.0 : sat.y;
                double z = sat.z;
                int status = sat.B;
                int type = sat.C;
                double pin = sat.D;
                double prn = sat.E;
                long carrier = sat.F;
                long compute = sat.G;
                double offset = sat.H != Double.MAX_VALUE ? sat.H : -9999.0;
                refs[j] = MeasurementLayout.createRecord(writer,
                        svid,
                        cn0,
                        elev,
                        u,
                        v,
                        w,
                        x,
                        y,
                        z,
                        cid,
                        status,
                        type,
                        pin,
                        prn,
                        carrier,
                        compute,
                        offset,
                        sat.I,
                        sat.J,
                        sat.K);
            }
            return LayoutWriterI.createOffsetVector(writer, refs);
        }
        return -1;
    }

    /**
     * Every path reports once to the callback, except an empty event list or an exception, which
     * return silently. Report codes: 0 neutral/debouncing, 1 steady non-fence, 2 fence confirmed,
     * 3 solver or repeated model failure, 4 stale or missing location.
     */
    public void runAlgo(GnssAlgoInput params) {
        int gpsStat = 0;
        ReportListener listener;
        // Below Android O raw measurements are unavailable, so the runner reports 0 without doing
        // any work.
        if (DeviceInfo.getSdkInt() < Build.VERSION_CODES.O) {
            listener = params.getCallback();
        } else {
            long nowMs = SdkCore.getInstance().currentTime();
            AmapLocation cachedLoc = params.getLastLocation();
            // A cached location older than 10 s, or none at all, reports code 4 without running
            // the algorithm.
            if (cachedLoc == null || nowMs - cachedLoc.n() > 10000L) {
                gpsStat = 4;
                listener = params.getCallback();
            } else if (nowMs - lastRunTime < GnssAlgoConfig.requestInterval * 0.9) {
                listener = params.getCallback();
            } else {
                lastRunTime = nowMs;
                try {
                    List<GnssMeasurementsEvent> allEvents = params.getEvents();
                    if (allEvents == null || allEvents.size() <= 0) {
                        return;
                    }
                    int stateFlag = 1;
                    // Only the newest event is scored; earlier events in the list are ignored
                    // here.
                    GnssMeasurementsEvent lastEvent = allEvents.get(allEvents.size() - 1);
                    if (lastEvent == null) {
                        params.getCallback().onReport(0, null);
                        return;
                    }
                    List<com.amap.location.support.bean.gnss.a> units = lastEvent.measurements;
                    AmapGnssClock rawData = lastEvent.clock;
                    // Fresh arrays are allocated so that a path which skips the solver logs zeros,
                    // not the previous run's values.
                    this.stateVector = new double[6];
                    this.solveStatus = new int[2];
                    double[] dopTmp = {30.0};
                    RtkSolM solutionData = new RtkSolM();
                    int score = lastEvent.measurements.size();
                    int carrierStatus = -1;
                    int modelScore;
                    if (GnssAlgoConfig.algoMode != 1) {
                        // A non-zero input mode scores directly from the measurements; mode 0 runs
                        // the single-epoch solver and applies threshold rules to its state.
                        if (params.getMode() != 0) {
                            modelScore = FenceStats.judgeState(units);
                        } else {
                            int[] result = AgnssLocator.locateSingle(0, nowMs, lastEvent, null,
                                    null, false, 0, dopTmp).errorCode;
                            carrierStatus = result[0];
                            this.stateVector = AgnssLocator.lastSolution;
                            this.solveStatus = result;
                            // Status -2 or -3 reports 0 and -9 reports 3, all without debouncing
                            // or logging; 1 means converged; any other status yields score -1,
                            // which counts as a failure below.
                            if (carrierStatus == -2 || carrierStatus == -3) {
                                params.getCallback().onReport(0, null);
                                return;
                            } else if (carrierStatus == -9) {
                                params.getCallback().onReport(3, null);
                                return;
                            } else if (carrierStatus == 1) {
                                modelScore = ThresholdRules.classify(this.stateVector);
                            } else {
                                modelScore = -1;
                            }
                        }
                    } else {
                        this.features = new double[32];
                        // The feature array has 32 slots (6 + 7 + 17 + 2 across the four blocks),
                        // so a model indexing beyond 31 cannot be served. The mode is switched to
                        // 2 and this run reports 0.
                        if (ModelRegistry.maxIndex > 31) {
                            GnssAlgoConfig.algoMode = 2;
                            DispatchHub.writeBytes(100225, ("modle size error:" + ModelRegistry.maxIndex).getBytes());
                            params.getCallback().onReport(0, null);
                            return;
                        } else {
                            int featureIndex = 0;
                            // Each enabled block appends at featureIndex. Disabled blocks leave
                            // their slots at zero and shift later blocks left, so the switch flags
                            // must match what the model expects.
                            if (GnssAlgoConfig.switchFlags[0] == 1) {
                                AlgoResult algoResult = AgnssLocator.locateSingle(0, nowMs, lastEvent, null,
                                        null, false, 0, dopTmp);
                                int[] solveArray = algoResult.errorCode;
                                carrierStatus = solveArray[0];
                                this.stateVector = AgnssLocator.lastSolution;
                                this.solveStatus = solveArray;
                                solutionData = AgnssLocator.rtkSolution;
                                if (carrierStatus == -2 || carrierStatus == -3) {
                                    params.getCallback().onReport(0, null);
                                    return;
                                }
                                if (carrierStatus == -9) {
                                    params.getCallback().onReport(3, null);
                                    return;
                                }
                                if (carrierStatus == 1) {
                                    this.features[0] = 1.0d;
                                } else {
                                    this.features[0] = 0.0d;
                                }
                                // Fraction of measurements the solver used, e.g. 8 of 16 gives
                                // 0.5.
                                this.features[1] = (((double) algoResult.satNum) * 1.0d)
                                        / ((double) units.size());
                                System.arraycopy(this.stateVector, 0, this.features, 2, 4);
                                featureIndex = 6;
                            }
                            if (GnssAlgoConfig.switchFlags[1] == 1) {
                                System.arraycopy(FenceStats.buildFeatures(units, params.getParams()),
                                        0, this.features, featureIndex, 7);
                                featureIndex += 7;
                            }
                            if (GnssAlgoConfig.switchFlags[2] == 1) {
                                System.arraycopy(GnssStatistics.computeStats(units, rawData, runCount,
                                        cachedLoc, this.anchorBuf), 0,
                                        this.features, featureIndex, 17);
                                featureIndex += 17;
                            }
                            // The heading block needs a converged solver fix, which requires block
                            // 0 to be enabled and to succeed; otherwise its two slots stay zero.
                            if (GnssAlgoConfig.switchFlags[3] == 1 && this.features[0] == 1.0d) {
                                System.arraycopy(this.extractor.update(solutionData, lastRunTime,
                                        params.getInfos()), 0, this.features, featureIndex, 2);
                            }
                            modelScore = ModelRegistry.predict(this.features);
                        }
                    }
                    // Only 0 and 1 are valid scores; anything else counts toward failCount and
                    // leaves gpsStat at 0.
                    if (modelScore == 0 || modelScore == 1) {
                        if (modelScore != this.lastResult) {
                            this.sameResultCount = 0;
                        }
                        this.sameResultCount++;
                        // The comparison is an exact match, so a run of identical scores triggers
                        // once at the threshold and later repeats report 0. Example: inactive with
                        // dataCountMin 3, scores 1,1,1 give flags 0,0,2, and a fourth 1 gives 0
                        // again.
                        if (this.sameResultCount != (this.fenceActive ? GnssAlgoConfig.normalCount
                                : GnssAlgoConfig.dataCountMin)) {
                            stateFlag = 0;
                        } else {
                            // At the threshold a score of 1 activates the fence and reports 2; a
                            // score of 0 deactivates it and reports 1.
                            this.fenceActive = modelScore != 0;
                            if (this.fenceActive) {
                                stateFlag = 2;
                            }
                        }
                        this.lastResult = modelScore;
                        // Any valid score clears the failure streak, so only consecutive invalid
                        // scores reach errorCount.
                        this.failCount = 0;
                        gpsStat = stateFlag;
                    } else {
                        this.failCount++;
                        if (this.failCount >= GnssAlgoConfig.errorCount) {
                            params.getCallback().onReport(3, null);
                            return;
                        }
                    }
                    // Reporting happens before logging, so a logging failure cannot suppress the
                    // report.
                    params.getCallback().onReport(gpsStat, null);
                    saveResult(modelScore, score, carrierStatus, units, rawData,
                            cachedLoc, params.getLocationTime(), params.getLastUpdateTime(),
                            params.getLocation(), params.getMode(), params.getTag(),
                            params.getInfos());
                    return;
                } catch (Exception ex) {
                    LogUtil.errorWithTrace("gnssalgo", ex);
                    return;
                }
            }
        }
        // Reached only by the early paths (below Android O, stale location, throttled), which
        // report without logging.
        listener.onReport(gpsStat, null);
    }
}
