/*
 * Builds FlatBuffers reports of GNSS algorithm results, location fixes and raw measurement events,
 * then hands the packed, Base64-encoded bytes to DispatchHub under a per-report id. Each of the
 * three public report methods creates a fresh builder and first writes every string, vector and
 * nested table it needs through the private encode helpers. Only then does it open the root table
 * and add the saved offsets, skipping any helper result of -1 that marks absent data. Sentinel
 * inputs such as Double.MAX_VALUE, Long.MAX_VALUE or -1 are written as -9999. encodeEntries marks
 * events as sent, so later calls on the same list include only events not yet sent.
 */
package app.gnss;

import android.os.Build;
import app.gnss.agnss.AlgoResult;
import app.gnss.agnss.GnssMeasurementsEvent;
import app.gnss.agnss.LinkStateManager;
import app.gnss.algo.GnssAlgoConfig;
import app.gnss.algo.GnssAlgoInput;
import app.location.stats.LocationStats;
import app.plugin.table.DeviceInfo;
import app.core.SdkCore;
import app.core.codec.Base64Encoder;
import f.c.c.o.dispatch.DispatchHub;
import f.c.c.o.runtime.ByteCodec;
import f.c.c.o.runtime.LocationUtil;
import com.google.flatbuffers.FlatBufferBuilder;
import util.log.LogUtil;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.location.AmapLocation;

import java.util.ArrayList;
import java.util.List;

public class GnssFeedbackUploader {

    /**
     * Encodes one measurement event as a report table, returning -1 for a null event. The
     * satellites vector and clock table are built before startTable because a FlatBuffers builder
     * cannot create objects while a table is open. Unlike encodeEntries, it leaves the event's
     * valid flag untouched.
     */
    private static int encodeEntry(FlatBufferBuilder writer, GnssMeasurementsEvent entry) {
        if (entry != null) {
            int satellitesVector = encodeSatellites(writer, entry.measurements);
            int clockTable = encodeClock(writer, entry.clock);
            MeasurementReportLayout.startTable(writer);
            MeasurementReportLayout.addLongAt0(writer, entry.receiveTime);
            MeasurementReportLayout.addLongAt1(writer, entry.elapsedTime);
            // Builder offsets are positive, so the > 0 test filters out the -1 returned for an
            // absent clock or satellite list and leaves that field unset.
            if (clockTable > 0) {
                MeasurementReportLayout.addIntAt3(writer, clockTable);
            }
            if (satellitesVector > 0) {
                MeasurementReportLayout.addIntAt2(writer, satellitesVector);
            }
            return MeasurementReportLayout.endTable(writer);
        }
        return -1;
    }

    private static int encodeClock(FlatBufferBuilder writer, AmapGnssClock clock) {
        // Clock data is written only from API 26 (Android 8.0); older devices and a null clock
        // give -1. Each sentinel becomes -9999, e.g. clock.o equal to Double.MAX_VALUE or clock.w
        // equal to -1. The last two values additionally need API 29 and a true e() or f() result.
        if (DeviceInfo.getSdkInt() >= Build.VERSION_CODES.O && clock != null) {
            return ClockLayout.createRecord(
                    writer,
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
                    DeviceInfo.getSdkInt() >= Build.VERSION_CODES.Q && clock.f() ? clock.t : -9999.0
                    );
        }
        return -1;
    }

    private static int encodeLocation(FlatBufferBuilder writer, AmapLocation location) {
        if (location != null) {
            // The error slot always gets an empty string, and the tag slot gets the ResultLocation
            // sub-provider or an empty string. Both strings must exist before createRecord starts
            // the table.
            int clError = writer.createString("");
            int sdkTagString = writer.createString(LocationUtil.isNullOrEmpty(getLocationString(location)) ? "" : getLocationString(location));
            return LayoutWriterK.createRecord(
                    writer,
                    location.n(),
                    location.o(),
                    location.l(),
                    location.c(),
                    location.G(),
                    clError,
                    sdkTagString
                    );
        }
        return -1;
    }

    private static int encodeLocationWithTime(FlatBufferBuilder writer, AmapLocation location, long timeStamp, long systemClockTime) {
        if (location != null) {
            // A null or empty D() is stored as an empty string. The caller supplies both times, so
            // this helper serves both the input fix, with its own times, and the result fix,
            // stamped with the current elapsed and wall time.
            int clError = writer.createString(LocationUtil.isNullOrEmpty(location.D()) ? "" : location.D());
            return LayoutWriterP.createRecord(
                    writer,
                    timeStamp,
                    systemClockTime,
                    location.n(),
                    clError,
                    location.o(),
                    location.l(),
                    location.d(),
                    location.c(),
                    location.G(),
                    location.e(),
                    location.m(),
                    location.I()
                    );
        }
        return -1;
    }

    /**
     * Wraps the stats list in a satellite report table, storing elapsedTime in field 0 and
     * wallTime in field 1. reportFeedback passes getTickTime as elapsedTime and getUnixTime as
     * wallTime. A null list gives -1, while an empty or all-null list still yields a table without
     * field 2. Exceptions are logged and give -1.
     */
    private static int encodeMeasurementBlock(FlatBufferBuilder writer, List<app.location.stats.LocationStats> events, long wallTime, long elapsedTime) {
        if (events == null) {
            return -1;
        }
        try {
            int rawTable = encodeMeasurements(writer, events);
            SatelliteReportLayout.startTable(writer);
            SatelliteReportLayout.addLongAt0(writer, elapsedTime);
            SatelliteReportLayout.addLongAt1(writer, wallTime);
            if (rawTable > 0) {
                SatelliteReportLayout.addIntAt2(writer, rawTable);
            }
            return SatelliteReportLayout.endTable(writer);
        } catch (Exception e) {
            LogUtil.errorWithTrace("gnss_fb", e);
        }
        return -1;
    }

    /**
     * Returns the last element, or null for a null or empty list, which encodeEntry then turns
     * into -1.
     */
    private static GnssMeasurementsEvent lastEntry(List<GnssMeasurementsEvent> events) {
        if (events == null || events.size() == 0) {
            return null;
        }
        return events.get(events.size() - 1);
    }

    /**
     * Only a ResultLocation carries a sub-provider; any other location, or null, gives an empty
     * string.
     */
    private static String getLocationString(AmapLocation location) {
        if (location instanceof com.amap.location.support.bean.location.ResultLocation) {
            return ((com.amap.location.support.bean.location.ResultLocation) location).getSubProvider();
        }
        return "";
    }

    /**
     * 上报算法结果
     */
    public static void reportFeedback(long timestamp, AlgoResult result, GnssAlgoInput algoInput,
                                      boolean detected) {
        // Every child object is created before LayoutWriterE.startTable. The add calls after it
        // may come in any order because each names its own field slot.
        try {
            FlatBufferBuilder writer = new FlatBufferBuilder();
            int deviceId = writer.createString(DeviceInfo.getDeviceId());
            int position = encodeLocationWithTime(
                    writer,
                    algoInput.getLastLocation(),
                    algoInput.getLocationTime(),
                    algoInput.getLastUpdateTime()
                    );
            // A null or empty extraTag is sent as the literal string "null" rather than omitted,
            // so field 10 is always present.
            int customTag = writer.createString(LocationUtil.isNullOrEmpty(
                    GnssAlgoConfig.extraTag) ? "null" : GnssAlgoConfig.extraTag);
            int travelMode = writer.createString(LocationUtil.isNullOrEmpty(
                    algoInput.getTag()) ? "null" : algoInput.getTag());
            // The value stays -1 when the result has no index array, and field 8 is then skipped.
            int satelliteIndices = -1;
            if (result.indexes != null) {
                satelliteIndices = LayoutWriterE.createIntVector(writer, result.indexes);
            }
            int geo = encodeLocationWithTime(
                    writer,
                    result.location,
                    SdkCore.getTimeInfo().getElapsedTime(),
                    SdkCore.getTimeInfo().getWallTime()
                    );
            int measurements = -1;
            // The measurement block and the newest raw event are encoded only when detected is
            // true; otherwise fields 3 and 2 stay absent.
            if (detected) {
                measurements = encodeMeasurementBlock(
                        writer,
                        algoInput.getSatellites(),
                        algoInput.getUnixTime(),
                        algoInput.getTickTime()
                        );
            }
            int primary = -1;
            if (detected) {
                primary = encodeEntry(writer, lastEntry(algoInput.getEvents()));
            }
            LayoutWriterE.startTable(writer);
            LayoutWriterE.addLongAt0(writer, timestamp);
            if (primary > 0) {
                LayoutWriterE.addIntAt2(writer, primary);
            }
            if (measurements > 0) {
                LayoutWriterE.addIntAt3(writer, measurements);
            }
            // algoType, sourceType, stage and resultType are narrowed to byte or short, so
            // out-of-range values wrap, e.g. a resultType of 300 is stored as 44.
            LayoutWriterE.addByteAt4(writer, (byte) GnssAlgoConfig.algoType);
            if (position > 0) {
                LayoutWriterE.addIntAt1(writer, position);
            }
            LayoutWriterE.addShortAt6(writer, (short) result.sourceType);
            LayoutWriterE.addShortAt7(writer, (short) result.stage);
            LayoutWriterE.addIntAt10(writer, customTag);
            LayoutWriterE.addByteAt5(writer, (byte) result.resultType);
            if (satelliteIndices > 0) {
                LayoutWriterE.addIntAt8(writer, satelliteIndices);
            }
            if (geo > 0) {
                LayoutWriterE.addIntAt9(writer, geo);
            }
            LayoutWriterE.addIntAt11(writer, deviceId);
            LayoutWriterE.addIntAt12(writer, travelMode);
            // finish records the root table offset, and sizedByteArray returns just the used
            // bytes, which are packed and Base64-encoded before dispatch.
            writer.finish(LayoutWriterE.endTable(writer));
            String payload = Base64Encoder.encode(ByteCodec.pack(
                    writer.sizedByteArray()), 2);
            // An empty payload is not sent. Any exception from building or dispatching is logged
            // under gnss_fb and this report is dropped.
            if (!LocationUtil.isNullOrEmpty(payload)) {
                DispatchHub.writeBytes(100840, payload.getBytes());
            }
        } catch (Exception e) {
            LogUtil.errorWithTrace("gnss_fb", e);
        }
    }

    /**
     * 上报算法结果
     */
    public static void reportLocationFeedback(long timestamp, AlgoResult result,
                                              List<GnssMeasurementsEvent> entries,
                                              AmapLocation location, long elapsedTime,
                                              long wallTime, double entry) {
        // Sends the result together with the supplied input fix and every measurement event not
        // yet sent. The double parameter goes into field 7 unchanged.
        try {
            FlatBufferBuilder writer = new FlatBufferBuilder();
            int deviceId = writer.createString(DeviceInfo.getDeviceId());
            int inputLocation = encodeLocationWithTime(
                    writer,
                    location,
                    elapsedTime,
                    wallTime
                    );
            // encodeEntries sets each unsent event's valid flag, so a second call with the same
            // list encodes only events added since. When every event was already sent, the array
            // is empty and createOffsetVector still receives it.
            int[] encodedEntries = encodeEntries(writer, entries);
            int entryOffsets = LayoutWriterF.createOffsetVector(writer, encodedEntries);
            int customTag = writer.createString(LocationUtil.isNullOrEmpty(
                    GnssAlgoConfig.extraTag) ? "null" : GnssAlgoConfig.extraTag);
            int satelliteIndices = -1;
            if (result.indexes != null) {
                satelliteIndices = LayoutWriterF.createIntVector(
                        writer,
                        result.indexes
                        );
            }
            int geo = encodeLocationWithTime(
                    writer,
                    result.location,
                    SdkCore.getTimeInfo().getElapsedTime(),
                    SdkCore.getTimeInfo().getWallTime()
                    );
            LayoutWriterF.startTable(writer);
            LayoutWriterF.addLongAt0(writer, timestamp);
            if (inputLocation > 0) {
                LayoutWriterF.addIntAt2(writer, inputLocation);
            }
            if (entryOffsets > 0) {
                LayoutWriterF.addIntAt5(writer, entryOffsets);
            }
            // The tag string uses the same "null" fallback as the other reports, so field 6 is
            // always written.
            LayoutWriterF.addIntAt6(writer, customTag);
            LayoutWriterF.addByteAt1(writer, (byte) result.resultType);
            if (satelliteIndices > 0) {
                LayoutWriterF.addIntAt3(writer, satelliteIndices);
            }
            if (geo > 0) {
                LayoutWriterF.addIntAt4(writer, geo);
            }
            LayoutWriterF.addDoubleAt7(writer, entry);
            LayoutWriterF.addIntAt8(writer, deviceId);
            writer.finish(LayoutWriterF.endTable(writer));
            String payload = Base64Encoder.encode(ByteCodec.pack(
                    writer.sizedByteArray()), 2);
            if (!LocationUtil.isNullOrEmpty(payload)) {
                DispatchHub.writeBytes(100542, payload.getBytes());
            }
        } catch (Exception e) {
            LogUtil.errorWithTrace("gnss_fb", e);
        }
    }

    /**
     * The snapshot adds to the result fields a reference location, the result code, the detected
     * flag, the link deadline read when the report is built, and the result note at softLogLevel
     * 2.
     */
    public static void reportGnssSnapshot(
            long timestamp,
            AlgoResult result,
            List<GnssMeasurementsEvent> entries,
            boolean detected,
            AmapLocation location,
            long elapsedTime,
            long wallTime,
            AmapLocation referenceLocation
    ) {
        try {
            FlatBufferBuilder writer = new FlatBufferBuilder();
            int deviceId = writer.createString(DeviceInfo.getDeviceId());
            int reportedLocation = encodeLocationWithTime(
                    writer,
                    location,
                    elapsedTime,
                    wallTime
                    );
            int[] encodedEntries = encodeEntries(writer, entries);
            int entryOffsets = LayoutWriterG.createOffsetVector(writer, encodedEntries);
            // Encoded with encodeLocation rather than encodeLocationWithTime, so the reference fix
            // carries the sub-provider tag but no timestamps.
            int referenceOffset = encodeLocation(writer, referenceLocation);
            int customTag = writer.createString(LocationUtil.isNullOrEmpty(
                    GnssAlgoConfig.extraTag) ? "null" : GnssAlgoConfig.extraTag);
            int resultNote = -1;
            // The note string is created only when softLogLevel equals 2; at any other level field
            // 13 is absent.
            if (GnssAlgoConfig.softLogLevel == 2) {
                resultNote = writer.createString(result.note);
            }
            int indices = -1;
            if (result.indexes != null) {
                indices = LayoutWriterG.createIntVector(writer, result.indexes);
            }
            int resultLocation = encodeLocationWithTime(
                    writer,
                    result.location,
                    SdkCore.getTimeInfo().getElapsedTime(),
                    SdkCore.getTimeInfo().getWallTime()
                    );
            LayoutWriterG.startTable(writer);
            LayoutWriterG.addLongAt0(writer, timestamp);
            LayoutWriterG.addByteAt1(writer, (byte) GnssAlgoConfig.algoType);
            if (reportedLocation > 0) {
                LayoutWriterG.addIntAt2(writer, reportedLocation);
            }
            if (referenceOffset > 0) {
                LayoutWriterG.addIntAt3(writer, referenceOffset);
            }
            LayoutWriterG.addShortAt5(writer, (short) result.sourceType);
            LayoutWriterG.addShortAt6(writer, (short) result.stage);
            // result.code is narrowed to short like sourceType and stage, so values above 32767
            // wrap negative.
            LayoutWriterG.addShortAt7(writer, (short) result.code);
            if (entryOffsets > 0) {
                LayoutWriterG.addIntAt10(writer, entryOffsets);
            }
            LayoutWriterG.addIntAt11(writer, customTag);
            LayoutWriterG.addByteAt4(writer, (byte) result.resultType);
            if (indices > 0) {
                LayoutWriterG.addIntAt8(writer, indices);
            }
            if (resultLocation > 0) {
                LayoutWriterG.addIntAt9(writer, resultLocation);
            }
            // The flag is stored as a byte, 1 for detected and 0 otherwise.
            LayoutWriterG.addByteAt12(writer, (byte) (detected ? 1 : 0));
            if (resultNote > 0) {
                LayoutWriterG.addIntAt13(writer, resultNote);
            }
            // The deadline comes from LinkStateManager at build time, not from the arguments.
            LayoutWriterG.addLongAt14(writer, LinkStateManager.getInstance().getDeadline());
            LayoutWriterG.addIntAt15(writer, deviceId);
            writer.finish(LayoutWriterG.endTable(writer));
            String payload = Base64Encoder.encode(ByteCodec.pack(
                    writer.sizedByteArray()), 2);
            if (!LocationUtil.isNullOrEmpty(payload)) {
                DispatchHub.writeBytes(100541, payload.getBytes());
            }
        } catch (Exception e) {
            LogUtil.errorWithTrace("gnss_fb", e);
        }
    }

    /**
     * Selects events whose valid flag is false and sets it to true as each is taken, so the flag
     * records which events were already reported. For example, with A already sent and B and C
     * new, the array holds offsets for B and C, and a repeat call on the same list returns an
     * empty array.
     */
    private static int[] encodeEntries(FlatBufferBuilder writer, List<GnssMeasurementsEvent> events) {
        List<GnssMeasurementsEvent> newEvents = new ArrayList<GnssMeasurementsEvent>();
        for (GnssMeasurementsEvent event : events) {
            if (!event.valid) {
                newEvents.add(event);
                event.valid = true;
            }
        }
        int[] buffer = new int[newEvents.size()];
        // Each event table is built after its own satellites vector and clock table and is closed
        // before the next starts, since the builder allows one open table at a time.
        for (int i = 0; i < buffer.length; i++) {
            GnssMeasurementsEvent e = newEvents.get(i);
            int measurements = encodeSatellites(writer, e.measurements);
            int clock = encodeClock(writer, e.clock);
            MeasurementReportLayout.startTable(writer);
            MeasurementReportLayout.addLongAt0(writer, e.receiveTime);
            MeasurementReportLayout.addLongAt1(writer, e.elapsedTime);
            if (clock > 0) {
                MeasurementReportLayout.addIntAt3(writer, clock);
            }
            if (measurements > 0) {
                MeasurementReportLayout.addIntAt2(writer, measurements);
            }
            buffer[i] = MeasurementReportLayout.endTable(writer);
        }
        return buffer;
    }

    private static int encodeSatellites(
            FlatBufferBuilder writer, List<com.amap.location.support.bean.gnss.a> satellites) {
        // Below API 26, or for a null list, nothing is written. Null satellites are filtered out,
        // and a list that is empty or all null also returns -1.
        if (DeviceInfo.getSdkInt() < Build.VERSION_CODES.O || satellites == null) {
            return -1;
        }
        List<com.amap.location.support.bean.gnss.a> newSatellites = new ArrayList<com.amap.location.support.bean.gnss.a>();
        for (com.amap.location.support.bean.gnss.a s : satellites) {
            if (s != null) {
                newSatellites.add(s);
            }
        }
        int[] buffer = new int[newSatellites.size()];
        if (buffer.length == 0) {
            return -1;
        }
        for (int i = 0; i < buffer.length; i++) {
            com.amap.location.support.bean.gnss.a s = newSatellites.get(i);
            // The signal type text comes from s.A only on API 29 and above and only when it is
            // non-empty; otherwise the literal "null" is stored.
            int signalType = writer.createString(DeviceInfo.getSdkInt() >= Build.VERSION_CODES.Q && !LocationUtil.isNullOrEmpty(s.A) ? s.A : "null");
            // s.u, s.x, s.y and s.H equal to Double.MAX_VALUE, s.v equal to -1 and s.w equal to
            // Long.MAX_VALUE are replaced by -9999; the other values pass through unchanged.
            buffer[i] = MeasurementLayout.createRecord(
                    writer,
                    s.s,
                    s.r,
                    s.t,
                    s.u != Double.MAX_VALUE ? s.u : -9999.0,
                    s.v != -1 ? s.v : -9999.0f,
                    s.w != Long.MAX_VALUE ? s.w : -9999,
                    s.x != Double.MAX_VALUE ? s.x : -9999.0,
                    s.y != Double.MAX_VALUE ? s.y : -9999,
                    s.z,
                    signalType,
                    s.B,
                    s.C,
                    s.D,
                    s.E,
                    s.F,
                    s.G,
                    s.H != Double.MAX_VALUE ? s.H : -9999.0,
                    s.I,
                    s.J,
                    s.K
            );
        }
        // Vector offsets are created through MeasurementReportLayout; its createOffsetVector acts only on
        // the builder.
        return MeasurementReportLayout.createOffsetVector(writer, buffer);
    }

    /**
     * Builds one satellite record per non-null stats entry, with isValid, isMoving and
     * isStationary stored as 1 or 0 bytes. Null or all-null input gives -1, and any exception is
     * logged and also gives -1.
     */
    private static int encodeMeasurements(FlatBufferBuilder writer, List<app.location.stats.LocationStats> ms) {
        if (ms == null) {
            return -1;
        }
        try {
            List<LocationStats> measurements = new ArrayList<LocationStats>();
            for (app.location.stats.LocationStats m : ms) {
                if (m != null) {
                    measurements.add(m);
                }
            }
            if (measurements.size() == 0) {
                return -1;
            } else {
                int[] buffer = new int[measurements.size()];
                for (int i = 0; i < measurements.size(); i++) {
                    LocationStats m = measurements.get(i);
                    buffer[i] = SatelliteLayout.createRecord(
                            writer,
                            (byte) (m.isValid() ? 1 : 0),
                            m.getCount(),
                            m.getSpeed(),
                            m.getMaxDistance(),
                            m.getMinDistance(),
                            m.getType(),
                            (byte) (m.isMoving() ? 1 : 0),
                            (byte) (m.isStationary() ? 1 : 0),
                            m.getBearing()
                    );
                }
                // The vector of record offsets is what encodeMeasurementBlock stores as field 2 of
                // its table.
                return SatelliteReportLayout.createOffsetVector(writer, buffer);
            }
        } catch (Exception e) {
            LogUtil.errorWithTrace("gnss_fb", e);
        }
        return -1;
    }

}
