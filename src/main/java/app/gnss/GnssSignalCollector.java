/*
 * Collects raw GNSS data and forwards it as encoded reports. A cloud setting picks the mode at
 * construction: mode 2 registers the listeners at once, mode 0 keeps them off, and mode 1 leaves
 * it to the navigation-state listener, which starts listening when navigation becomes active and
 * stops when it ends. Satellite updates and, from API 26, measurement batches arrive on the
 * scheduler's looper. Each is built into a FlatBuffers table, passed through ByteCodec,
 * Base64-encoded without line wraps and written to DispatchHub under its own id. The running flag,
 * checked inside the synchronized start and stop methods, keeps registration from being done
 * twice.
 */
package app.gnss;

import android.os.Build;
import android.util.Base64;
import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.a;
import app.location.stats.LocationStats;

import app.core.SdkCore;
import app.core.codec.Base64Encoder;
import app.cloud.config.CloudConfig;
import app.plugin.table.DeviceInfo;
import f.c.c.o.dispatch.DispatchHub;
import f.c.c.o.engine.gnss.GnssListener;
import f.c.c.o.engine.gnss.GnssSatelliteListener;
import util.log.LogUtil;
import f.c.c.o.runtime.ByteCodec;
import f.c.c.o.runtime.LocationUtil;
import app.status.AppStatHelper;
import app.status.AppStatListener;
import app.location.sdk.common.thread.Scheduler;
import app.location.sdk.common.thread.TaskContext;
import com.google.flatbuffers.FlatBufferBuilder;

import java.util.ArrayList;
import java.util.List;

public class GnssSignalCollector {
    /**
     * Counters of reports handed to DispatchHub; each is bumped only after the encoded body has
     * been checked as non-empty.
     */
    private int satelliteCount;
    private int locationCount;

    /**
     * True between a startListening call and the next stopListening call; both methods check it,
     * so repeated calls are no-ops.
     */
    private boolean running = false;
    /**
     * Its looper is passed when both listeners are registered, so their callbacks, and the report
     * building they trigger, run there.
     */
    private Scheduler handler;

    /**
     * Collection mode read from cloud config; only mode 1 lets navigation state changes start or
     * stop listening.
     */
    private int mode;
    /**
     * Subscribes only to the navigation flag. An event carrying any other flag value is ignored,
     * and in modes 0 and 2 navigation changes have no effect, so those modes keep the state that
     * setMode gave them.
     */
    private AppStatListener modeListener = new AppStatListener() {
        @Override
        public long getFlags() {
            return AppStatHelper.FLAG_NAVIGATION;
        }

        @Override
        public void onFlagsChanged(int flags) {
            if (flags != AppStatHelper.FLAG_NAVIGATION) {
                return;
            }
            if (AppStatHelper.isNaviActive()) {
                if (mode == 1) {
                    startListening();
                }
            } else if (mode == 1) {
                stopListening();
            }
        }
    };

    /**
     * Reports each measurement batch together with its clock; status changes are ignored.
     */
    private GnssListener measurementListener = new GnssListener() {
        @Override
        public void onGnssMeasurements(List<a> events, AmapGnssClock clock) {
            reportMeasurements(events, clock);
        }

        @Override
        public void onGnssStatus(int status) {
        }
    };

    /**
     * Only satellite changes are used, and a null or empty list produces no report at all.
     */
    private GnssSatelliteListener statusListener = new GnssSatelliteListener() {
        @Override
        public void onStarted() {
        }

        @Override
        public void onStopped() {
        }

        @Override
        public void onFirstFix(int ttff) {
        }

        @Override
        public void onSatelliteChanged(int usedCount, float cn0,
                                       List<LocationStats> satellites) {
            if (satellites == null || satellites.size() <= 0) {
                return;
            }
            reportSatellites(satellites);
        }
    };

    /**
     * The scheduler is created before setMode because mode 2 calls startListening, which needs its
     * looper. With 0 as the default, setMode calls stopListening, which is a no-op while nothing
     * is registered.
     */
    public GnssSignalCollector(TaskContext taskContext) {
        handler = SdkCore.getFactory().createScheduler(taskContext, null);

        setMode(CloudConfig.getInstance().getInt("gnss_signal_collect_mode", 0));
        AppStatHelper.addListener(modeListener);
    }

    /**
     * Unregisters the GNSS listeners and then the navigation listener, so navigation changes can
     * no longer restart collection afterwards.
     */
    public synchronized void destroy() {
        stopListening();
        AppStatHelper.removeListener(modeListener);
    }

    /**
     * The measurement listener is only registered on API 26 (O) and later, so older devices send
     * satellite reports only. Exceptions from the controller are logged, not rethrown.
     */
    public synchronized void startListening() {
        if (running) {
            return;
        }

        try {
            SdkCore.services().getGnssController().addSatelliteListener(statusListener,
                    handler.getLooper());
            if (DeviceInfo.getSdkInt() >= Build.VERSION_CODES.O) {
                SdkCore.services().getGnssController().addGnssListener(
                        measurementListener, handler.getLooper());
            }
        } catch (Exception e) {
            LogUtil.errorWithTrace("GnssSignalCollector", e);
        }
        running = true;
    }

    /**
     * Removes the listeners under the same API check used to add them, then clears running so that
     * a later start registers them again.
     */
    public synchronized void stopListening() {
        if (!running) {
            return;
        }

        try {
            SdkCore.services().getGnssController().removeSatelliteListener(statusListener);
            if (DeviceInfo.getSdkInt() >= Build.VERSION_CODES.O) {
                SdkCore.services().getGnssController().removeGnssListener(
                        measurementListener);
            }
        } catch (Exception e) {
            LogUtil.errorWithTrace("GnssSignalCollector", e);
        }

        running = false;
    }

    // 0: never listen, 1: listen depending on the app state, 2: always listen
    private void setMode(int mode) {
        // The field is stored before the switch so that modeListener sees the new value. Mode 1
        // does nothing here and waits for the next navigation flag change; unknown values also do
        // nothing here and are never acted on by modeListener.
        this.mode = mode;
        switch (mode) {
            case 0:
                stopListening();
                break;

            case 1:
                break;

            case 2:
                startListening();
                break;

            default:
                break;
        }
    }

    private void reportSatellites(List<LocationStats> satellites) {
        try {
            FlatBufferBuilder protoWriter = new FlatBufferBuilder();

            // FlatBuffers needs nested vectors finished before the parent table starts, so the
            // satellite vector is encoded first and only its offset is added inside the table.
            int satBodyOffset = encodeSatellites(protoWriter, satellites);

            SatelliteReportLayout.startTable(protoWriter);
            // Field 0 holds the tick clock and field 1 the Unix time, both read at the moment of
            // encoding.
            SatelliteReportLayout.addLongAt0(protoWriter, SdkCore.getClock().getTickTime());
            SatelliteReportLayout.addLongAt1(protoWriter, SdkCore.getClock().getUnixTime());

            // encodeSatellites returns -1 when there is nothing to write; the field is then left
            // out, and the report still carries both timestamps.
            if (satBodyOffset > 0) {
                SatelliteReportLayout.addIntAt2(protoWriter, satBodyOffset);
            }

            int result = SatelliteReportLayout.endTable(protoWriter);
            protoWriter.finish(result);

            // The finished buffer goes through ByteCodec, then through Base64 with NO_WRAP so the
            // body has no line breaks.
            String body = Base64Encoder.encode(ByteCodec.encode(protoWriter.sizedByteArray()), Base64.NO_WRAP);

            if (LocationUtil.isNullOrEmpty(body)) {
                return;
            }

            ++satelliteCount;

            // Satellite reports go out under id 100712 and measurement reports under 100713, sent
            // as the platform-default charset bytes of the Base64 text.
            DispatchHub.writeBytes(100712, body.getBytes());
        } catch (Exception e) {
            LogUtil.errorWithTrace("GnssSignalCollector", e);
        }
    }

    private void reportMeasurements(List<a> events, AmapGnssClock clock) {
        try {
            FlatBufferBuilder protoWriter = new FlatBufferBuilder();

            // Both the measurement vector and the clock record are built before startTable,
            // because FlatBuffers does not allow creating objects while a table is open.
            int bodyOffset = encodeMeasurements(protoWriter, events);

            int clockOffset = encodeClock(protoWriter, clock);

            MeasurementReportLayout.startTable(protoWriter);
            MeasurementReportLayout.addLongAt0(protoWriter, SdkCore.getClock().getTickTime());
            MeasurementReportLayout.addLongAt1(protoWriter, SdkCore.getClock().getUnixTime());

            // Either of fields 2 and 3 may be missing: a null or all-null event list, or a null
            // clock, yields -1 and that field is skipped.
            if (bodyOffset > 0) {
                MeasurementReportLayout.addIntAt2(protoWriter, bodyOffset);
            }

            if (clockOffset > 0) {
                MeasurementReportLayout.addIntAt3(protoWriter, clockOffset);
            }

            int result = MeasurementReportLayout.endTable(protoWriter);
            protoWriter.finish(result);

            String body = Base64Encoder.encode(ByteCodec.encode(protoWriter.sizedByteArray()), Base64.NO_WRAP);

            if (LocationUtil.isNullOrEmpty(body)) {
                return;
            }

            ++locationCount;

            DispatchHub.writeBytes(100713, body.getBytes());
        } catch (Exception e) {
            LogUtil.errorWithTrace("GnssSignalCollector", e);
        }
    }

    private int encodeSatellites(FlatBufferBuilder protoWriter, List<LocationStats> satellites) {
        // Returns the offset of a vector of satellite records, or -1 for a null list, a list
        // holding only nulls, or any encoding error.
        if (satellites == null) {
            return -1;
        }

        try {
            // Null entries are dropped first so the offset array has no gaps; for [s1, null, s2]
            // it holds two offsets.
            List<LocationStats> filteredSatellites = new ArrayList<LocationStats>();
            for (LocationStats satellite : satellites) {
                if (satellite == null) {
                    continue;
                }
                filteredSatellites.add(satellite);
            }

            if (filteredSatellites.size() == 0) {
                return -1;
            }

            int[] satelliteOffset = new int[filteredSatellites.size()];
            for (int i = 0; i < filteredSatellites.size(); ++i) {
                LocationStats satellite = filteredSatellites.get(i);
                // Booleans are written as bytes 1 or 0, and the minimum distance is truncated to
                // int, so 12.9 is stored as 12.
                satelliteOffset[i] = SatelliteLayout.createRecord(protoWriter,
                        (byte) (satellite.isValid() ? 1 : 0),
                        satellite.getCount(),
                        satellite.getType(),
                        satellite.getSpeed(),
                        satellite.getMaxDistance(),
                        (int) satellite.getMinDistance(),
                        (byte) (satellite.isStationary() ? 1 : 0),
                        (byte) (satellite.isMoving() ? 1 : 0),
                        satellite.getBearing());
            }
            return SatelliteReportLayout.createOffsetVector(protoWriter, satelliteOffset);
        } catch (Exception e) {
            LogUtil.errorWithTrace("GnssSignalCollector", e);
            return -1;
        }
    }

    private int encodeMeasurements(FlatBufferBuilder protoWriter, List<a> events) {
        // Same contract as encodeSatellites: a vector offset, or -1 when the list is null, holds
        // only nulls, or encoding throws.
        if (events == null) {
            return -1;
        }

        try {
            List<a> filteredEvents = new ArrayList<a>();
            for (a event : events) {
                if (event == null) {
                    continue;
                }
                filteredEvents.add(event);
            }

            int size = filteredEvents.size();
            if (size == 0) {
                return -1;
            }

            int[] eventOffset = new int[size];
            for (int i = 0; i < size; ++i) {
                a event = filteredEvents.get(i);

                // A string must exist in the buffer before the record that points to it, so the
                // fixed text "null" is created for each event ahead of createRecord, giving each
                // event its own copy.
                int carrierFreqFileOffset = protoWriter.createString("null");

                // unavailable values are written as -9999
                int svid = event.J;
                double timeOffsetNanos = event.K;
                double state = event.I;
                double pseudorangeRate = event.D;
                // A pseudorange rate equal to Double.MAX_VALUE is sent as -9999. The same mapping
                // applies to satellite time, time from last bit and carrier phase, while
                // fctAccTimeNs is checked against Long.MAX_VALUE.
                if (pseudorangeRate == Double.MAX_VALUE) {
                    pseudorangeRate = -9999;
                }
                float accPathRangeMeter = (float) event.y;
                // Compared after the cast to float, so only exactly -1 becomes -9999; other values
                // such as cn0 and carrier frequency pass through unchanged.
                if (accPathRangeMeter == -1) {
                    accPathRangeMeter = -9999;
                }
                long fctAccTimeNs = event.G;
                if (fctAccTimeNs == Long.MAX_VALUE) {
                    fctAccTimeNs = -9999;
                }
                double satelliteTimeNanos = event.F;
                if (satelliteTimeNanos == Double.MAX_VALUE) {
                    satelliteTimeNanos = -9999;
                }
                double timeFromLastBitNanos = event.u;
                if (timeFromLastBitNanos == Double.MAX_VALUE) {
                    timeFromLastBitNanos = -9999;
                }
                double accumulatedDeltaRangeMeters = event.r;
                int accumulatedDeltaRangeState = event.s;
                // The uncertainty is truncated to int before it is written.
                int accumulatedDeltaRangeUncertaintyMeters = (int) event.t;
                double cn0 = event.z;
                double carrierFreq = event.v;
                long cycleSlipCount = event.w;
                long multipathIndicator = event.C;
                double carrierPhaseMeters = event.x;
                if (carrierPhaseMeters == Double.MAX_VALUE) {
                    carrierPhaseMeters = -9999;
                }
                // Arguments must follow the field order of MeasurementLayout.createRecord; the
                // three trailing values come straight from the event with no mapping.
                eventOffset[i] = MeasurementLayout.createRecord(protoWriter,
                        svid,
                        timeOffsetNanos,
                        state,
                        pseudorangeRate,
                        accPathRangeMeter,
                        fctAccTimeNs,
                        satelliteTimeNanos,
                        timeFromLastBitNanos,
                        accumulatedDeltaRangeMeters,
                        /* carrierFreqFileOffset */carrierFreqFileOffset,
                        accumulatedDeltaRangeState,
                        accumulatedDeltaRangeUncertaintyMeters,
                        cn0,
                        carrierFreq,
                        cycleSlipCount,
                        multipathIndicator,
                        carrierPhaseMeters,
                        event.B,
                        event.flags,
                        event.E);
            }
            return MeasurementListLayout.createOffsetVector(protoWriter, eventOffset);
        } catch (Exception e) {
            LogUtil.errorWithTrace("GnssSignalCollector", e);
            return -1;
        }
    }

    private int encodeClock(FlatBufferBuilder protoWriter, AmapGnssClock clock) {
        // Returns the clock record offset, or -1 for a null clock or an encoding error.
        if (clock == null) {
            return -1;
        }

        try {
            // Fields equal to Double.MAX_VALUE or Long.MAX_VALUE, or to -1 for the others checked
            // here, are sent as -9999; gpsFullBiasNs and gpsBiasNs are passed unchanged.
            double leapSecond = clock.w;
            if (leapSecond == Double.MAX_VALUE) {
                leapSecond = -9999;
            }

            double timeUncertaintyNs = clock.y;
            if (timeUncertaintyNs == -1) {
                timeUncertaintyNs = -9999;
            }
            double leapSecondUncertainty = clock.p;
            if (leapSecondUncertainty == Double.MAX_VALUE) {
                leapSecondUncertainty = -9999;
            }
            double leapSecondUncertainty2 = clock.r;
            if (leapSecondUncertainty2 == -1) {
                leapSecondUncertainty2 = -9999;
            }
            long bootAtFrameTimeNs = clock.s;
            if (bootAtFrameTimeNs == Long.MAX_VALUE) {
                bootAtFrameTimeNs = -9999;
            }
            int gpsFullBiasNs = clock.v;
            int gpsTimeNsDa = clock.flags;
            if (gpsTimeNsDa == -1) {
                gpsTimeNsDa = -9999;
            }
            long gpsBiasNs = clock.u;
            double sdkVersion = clock.q;
            if (sdkVersion == -1) {
                sdkVersion = -9999;
            }

            // Both of these start at -9999 and are only read on API 29 (Q) or later, when
            // clock.e() or clock.a() respectively returns true; otherwise -9999 is written.
            long clock_time = -9999;
            if (DeviceInfo.getSdkInt() >= Build.VERSION_CODES.Q && clock.e()) {
                clock_time = clock.x;
            }

            double bias_se = -9999;
            if (DeviceInfo.getSdkInt() >= Build.VERSION_CODES.Q && clock.a()) {
                bias_se = clock.o;
            }

            return ClockLayout.createRecord(protoWriter,
                    /* leapSecond */leapSecond,
                    timeUncertaintyNs,
                    leapSecondUncertainty,
                    leapSecondUncertainty2,
                    bootAtFrameTimeNs,
                    gpsFullBiasNs,
                    gpsTimeNsDa,
                    gpsBiasNs,
                    sdkVersion,
                    clock_time,
                    bias_se);
        } catch (Exception e) {
            LogUtil.errorWithTrace("GnssSignalCollector", e);
            return -1;
        }
    }
}
