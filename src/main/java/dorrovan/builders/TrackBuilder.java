/*
 * Encodes one location fix, a vector of per-satellite readings and an index byte into a
 * FlatBuffers message. It returns the bytes, or null if anything throws. The location table and
 * the satellite vector are finished before the root table that refers to them.
 */
package dorrovan.builders;

import app.location.stats.LocationStats;
import com.amap.location.support.bean.location.AmapLocation;

import app.codec.encode.ByteIntEncoder;
import app.codec.encode.ShortByteQuadEncoder;
import app.codec.encode.TwoLongEncoder;
import util.log.LogUtil;

import java.util.List;

public class TrackBuilder extends BaseBuilder {

  public TrackBuilder() {
    super(500);
  }

  /**
   * index is stored as given in the root table; a null satellites list throws, so the method
   * returns null.
   */
  public byte[] build(AmapLocation amapLocation, List<LocationStats> satellites, byte index) {
    super.finish();
    byte[] result = null;
    try {
      int location = buildLocation(amapLocation);
      int satellite = buildGnss(satellites);

      builder.finish(ByteIntEncoder.encode(builder, location, satellite, index));
      result = builder.sizedByteArray();
    } catch (Throwable ex) {
      LogUtil.errorWithTrace("trackbld", ex);
    }
    return result;
  }

  private int buildLocation(AmapLocation amapLocation) {
    long elapsedTime = amapLocation.m();
    long time = amapLocation.n();
    int latitudeE6 = (int) (amapLocation.o() * 1e6);
    int longitudeE6 = (int) (amapLocation.l() * 1e6);
    // The extended encoder also carries the average SNR.
    int altitude = (int) amapLocation.d();
    int accuracy = (int) amapLocation.c();
    int source = (int) amapLocation.G();

    short direction = (short) ((int) amapLocation.e());

    byte gpsSatellites = (byte) amapLocation.t("satelliteCount", 0);
    short aveSnr = (short) amapLocation.t("aveSnr", 0);

    return TwoLongEncoder.encodeWide(builder, time, elapsedTime,
        latitudeE6, longitudeE6, altitude, accuracy, source, direction, gpsSatellites, aveSnr);
  }

  private int buildGnss(List<LocationStats> satellites) {
    final int size = satellites.size();
    int[] sates = new int[size];
    for (int index = 0; index < size; index++) {
      LocationStats info = satellites.get(index);

      // Each reading is rounded to nearest, e.g. 35.6 gives 36, then narrowed. prn, cn0 and
      // elevation become bytes, so values above 127 wrap; azimuth becomes a short.
      byte prn = (byte) info.getCount();
      byte cn0 = (byte) Math.round(info.c());

      byte elevation = (byte) Math.round(info.getMaxDistance());
      short azimuth = (short) Math.round(info.getMinDistance());
      byte used = (byte) (info.isValid() ? 1 : 0);

      int e = ShortByteQuadEncoder.encode(builder, prn, cn0, elevation, azimuth, used);
      sates[index] = e;
    }

    // Entry offsets are collected first and written as one vector once every entry table is
    // closed.
    return ByteIntEncoder.writeIntArray(builder, sates);
  }
}
