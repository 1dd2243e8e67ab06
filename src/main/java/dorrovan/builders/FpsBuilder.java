/*
 * Serializes one positioning snapshot into a FlatBuffers frame and returns the bytes, or null if
 * any step throws. The location table is always written; the cell and Wi-Fi sections are added
 * only when their inputs are non-empty. Every child table, string and vector is finished before
 * the frame table starts, because a FlatBuffers builder cannot build nested tables at the same
 * time. Encoding changes its inputs: each cell record and Wi-Fi entry is first given a heat value
 * from HeatFacade. The static newApiCol flag, read once from cloud config, decides for every
 * instance whether LTE and NR signal readings are bit-packed.
 */
package dorrovan.builders;

import com.amap.location.support.bean.location.AmapLocation;

import geo.location.sdk.app.CollectionService.Signals.LocationRequest;
import app.cache.heat.HeatFacade;
import app.codec.encode.BoolLongShortEncoder;
import app.codec.encode.ByteIntArrayEncoder;
import app.codec.encode.ByteIntLongShortEncoder;
import app.codec.encode.ByteIntPairEncoder;
import app.codec.encode.ByteIntShortEncoder;
import app.codec.encode.ByteIntShortPairEncoder;
import app.codec.encode.EightIntEncoder;
import app.codec.encode.FrameEncoder;
import app.codec.encode.IntArrayEncoder;
import app.codec.encode.IntNineEncoder;
import app.codec.encode.IntTenEncoder;
import app.codec.encode.LongIntEncoder;
import app.codec.encode.SevenIntEncoder;
import app.codec.encode.ShortByteEncoder;
import app.codec.encode.TwoLongEncoder;
import app.core.SdkCore;
import app.cloud.config.CloudConfig;
import app.location.core.data.cell.CdmaCell;
import app.location.core.data.cell.CellRecord;
import app.location.core.data.cell.GsmCell;
import app.location.core.data.cell.LteCell;
import app.location.core.data.cell.NrCell;
import app.location.core.data.cell.WcdmaCell;
import f.c.c.o.network.WifiInfo2;
import util.log.LogUtil;

import java.util.List;

public class FpsBuilder extends BaseBuilder {

  /**
   * Starting capacity in bytes; the FlatBuffers builder grows its buffer when a message needs
   * more.
   */
  private static final int DEFAULT_DATA_SIZE = 2048;
  /**
   * Null until the first pack call reads the cloud setting. After that the cached value is used
   * for the rest of the process, so later config changes are not picked up.
   */
  private static Boolean newApiCol;

  public FpsBuilder() {
    super(DEFAULT_DATA_SIZE);
  }

  /**
   * The bssid is compared with each scanned entry's mac to mark the connected access point. A null
   * amapLocation makes buildLocation throw, so the method then returns null.
   */
  public byte[] build(AmapLocation amapLocation, LocationRequest cell, long bssid, List<WifiInfo2> satellites) {
    super.finish();
    byte[] result = null;
    try {
      int location = buildLocation(amapLocation);
      // -1 marks an absent section. buildCollection also returns -1 when it meets an unsupported
      // cell type, so the whole cell slot is left out rather than partly written.
      int cellStuff = -1;
      if (cell != null && null != cell.cells && cell.cells.size() > 0) {
        cellStuff = buildCollection(cell);
      }

      int apStuff = -1;
      if (null != satellites && satellites.size() > 0) {
        apStuff = buildSatellites(bssid, satellites);
      }

      // Slots are filled only after every child is finished: location goes in slot 0, cells in
      // slot 2 and Wi-Fi in slot 1. A section is written only when its offset is positive.
      FrameEncoder.begin(builder);
      FrameEncoder.writeIntSlot0(builder, location);
      if (cellStuff > 0) {
        FrameEncoder.writeIntSlot2(builder, cellStuff);
      }

      if (apStuff > 0) {
        FrameEncoder.writeIntSlot1(builder, apStuff);
      }

      int frame = FrameEncoder.finish(builder);
      builder.finish(frame);
      result = builder.sizedByteArray();
    } catch (Throwable ex) {
      LogUtil.errorWithTrace("fpsbld", ex);
    }
    return result;
  }

  // Packs three clamped readings into one int when enabled by cloud config, otherwise returns the last one.
  private static int packCompact3(int rsrp, int rsrq, int snr) {
    if (newApiCol == null) {
      newApiCol = CloudConfig.getInstance().getBoolean("newapicol", false);
    }

    if (!newApiCol) {
      return snr;
    }

    // Each reading is clamped and then offset so its byte is at least 1: rsrp lands in 1..242,
    // rsrq in 1..126 and snr in 1..100. An rsrp above 100 is pulled down to -42, not up.
    if (rsrp < -140) {
      rsrp = -141;
    } else if (rsrp > 100) {
      rsrp = -42;
    }
    rsrp += 142;

    if (rsrq < -23) {
      rsrq = -24;
    } else if (rsrq > 100) {
      rsrq = 101;
    }
    rsrq += 25;

    if (snr < 0) {
      snr = -1;
    } else if (snr > 97) {
      snr = 98;
    }

    snr += 2;

    // Example: rsrp -100, rsrq -10 and snr 20 become 42, 15 and 22, giving 0x2A0F16.
    return (rsrp << 16) | (rsrq << 8) | snr;
  }

  // Packs four clamped readings into one int when enabled by cloud config, otherwise returns the last one.
  private static int packCompact4(int ecno, int rscp, int ta, int sq) {
    if (newApiCol == null) {
      newApiCol = CloudConfig.getInstance().getBoolean("newapicol", false);
    }

    // With packing off, the fourth argument passes through, so the LTE call site sends asuLevel in
    // that slot; the NR call site likewise gets its third argument back.
    if (!newApiCol) {
      return sq;
    }

    // After clamping and offsetting, ecno is 1..100, rscp 1..50, ta 1..73 and sq 1..102. Every
    // field fits its byte, and the top byte stays below 0x80, which keeps the result positive.
    if (ecno < -140) {
      ecno = -141;
    } else if (ecno > -43) {
      ecno = -42;
    }
    ecno += 142;

    if (rscp < -44) {
      rscp = -45;
    } else if (rscp > 3) {
      rscp = 4;
    }
    rscp += 46;

    if (ta < -30) {
      ta = -31;
    } else if (ta > 40) {
      ta = 41;
    }
    ta += 32;

    if (sq < 0) {
      sq = -1;
    } else if (sq > 99) {
      sq = 100;
    }
    sq += 2;

    // Example: ecno -95, rscp -12, ta 5 and sq 30 become 47, 34, 37 and 32, giving 0x2F222520.
    return (ecno << 24) | (rscp << 16) | (ta << 8) | sq;
  }

  private int buildLocation(AmapLocation amapLocation) {
    long elapsedTime = amapLocation.m();
    long time = amapLocation.n();
    // Scaled by 1e6 and truncated toward zero, e.g. 39.9087654 becomes 39908765.
    int latitudeE6 = (int) (amapLocation.o() * 1e6);
    int longitudeE6 = (int) (amapLocation.l() * 1e6);
    int altitude = (int) amapLocation.d();
    int accuracy = (int) amapLocation.c();
    int source = (int) amapLocation.G();

    short direction = (short) ((int) amapLocation.e());

    byte gpsSatellites = (byte) amapLocation.t("satelliteCount", 0);

    return TwoLongEncoder.encode(builder, time, elapsedTime, latitudeE6, longitudeE6,
        altitude, accuracy, source, direction, gpsSatellites);
  }

  /**
   * Writes one entry per current cell, tagged by type (GSM 1, CDMA 2, LTE 3, WCDMA 4, NR 5). It
   * then writes a history of main cells, and finally the section table holding operator, radioType
   * and both vectors.
   */
  private int buildCollection(LocationRequest collection) {
    int[] cellDict = new int[collection.cells.size()];

    computeSignatures(collection.cells);

    for (int i = 0; i < cellDict.length; i++) {

      int ref;
      int etype = 0;
      CellRecord cell = collection.cells.get(i);
      if (cell instanceof GsmCell) {
        GsmCell item = (GsmCell) cell;
        etype = 1;
        // Registered GSM and CDMA cells use the wide encoders, which add fields absent from the
        // unregistered form.
        if (!item.registered) {
          ref = IntTenEncoder.encode(builder, item.lac, item.cid, item.signalStrength, item.arfcn);
        } else {
          ref = IntTenEncoder.encodeWide(builder, item.getMcc(),
              item.getMnc(),
              item.lac,
              item.cid,
              item.signalStrength,
              item.bsic,
              item.ber,
              item.asuLevel,
              item.arfcn,
              item.rxLevel);
        }
      } else if (cell instanceof LteCell) {
        LteCell item = (LteCell) cell;
        etype = 3;
        ref = IntNineEncoder.encode(builder, item.getMcc(),
            item.getMnc(),
            item.tac,
            item.ci,
            item.pci,
            item.signalStrength,
            item.earfcn,
            packCompact4(item.rsrp, item.rsrq, item.rssnr, item.asuLevel),
            item.timingAdvance);
      } else if (cell instanceof CdmaCell) {
        etype = 2;
        int cdmaRef;
        CdmaCell item = (CdmaCell) cell;
        if (!item.registered) {
          cdmaRef = SevenIntEncoder.encode(builder, item.systemId,
              item.networkId,
              item.baseStationId,
              item.latitude,
              item.longitude,
              item.signalStrength);
        } else {
          cdmaRef = SevenIntEncoder.encodeWide(builder, item.systemId,
              item.networkId,
              item.baseStationId,
              item.latitude,
              item.longitude,
              item.signalStrength,
              item.asuLevel
          );
        }
        ref = cdmaRef;
      } else if (cell instanceof WcdmaCell) {
        etype = 4;
        WcdmaCell item = (WcdmaCell) cell;
        ref = EightIntEncoder.encode(builder, item.getMcc(),
            item.getMnc(),
            item.lac,
            item.cid,
            item.psc,
            item.signalStrength,
            item.uarfcn,
            item.asuLevel);
      } else if (cell instanceof NrCell) {
        etype = 5;
        NrCell item = (NrCell) cell;
        ref = LongIntEncoder.encode(builder, item.getMcc(),
            item.getMnc(),
            item.tac,
            item.pci,
            item.nci,
            item.signalStrength,
            packCompact3(item.signalStrength, item.ssRsrq, item.asuLevel),
            item.nrarfcn);
      } else {
        ref = -1;
      }

      // A single unrecognized record abandons the whole section, and build then omits the cell
      // slot.
      if (ref == -1) {
        return -1;
      }

      byte prim = cell.main ? (byte) 1 : 0;
      byte serv = cell.registered ? (byte) 1 : 0;
      // main and registered become 0/1 bytes, and heat, stamped earlier by computeSignatures, is
      // narrowed to a short.
      cellDict[i] = ShortByteEncoder.encode(builder, prim, serv, (short) cell.heat, (byte) etype, ref);
    }

    int stringReference = builder.createString(collection.operator);
    int cells = ByteIntArrayEncoder.writeIntArray(builder, cellDict);

    int[] cellHistory = new int[collection.historyMainCellList.size()];

    for (int i = 0; i < cellHistory.length; i++) {
      int etype = 0;
      int ref = 0;
      CellRecord cell = collection.historyMainCellList.get(i);
      // Age in whole seconds, e.g. 90500 ms gives 90. A negative age, or one over 32767 seconds,
      // is stored as 32767 so it fits a short.
      long fresh = SdkCore.getInstance().currentTime() - cell.timestamp;
      fresh = fresh / 1000;
      if (fresh > 32767 || fresh < 0) {
        fresh = 32767L;
      }

      // History uses coarser tags: GSM, LTE and WCDMA share tag 1 with an area/cell pair, CDMA
      // gets 2, and NR gets 3 with its long nci. An unrecognized type keeps tag 0 and ref 0 and is
      // still written.
      if (cell instanceof GsmCell) {
        etype = 1;
        GsmCell item = (GsmCell) cell;
        ref = ByteIntShortPairEncoder.encode(builder, (byte) 1, item.lac, item.cid, (short) fresh);
      } else if (cell instanceof LteCell) {
        etype = 1;
        LteCell item = (LteCell) cell;
        ref = ByteIntShortPairEncoder.encode(builder, (byte) 1, item.tac, item.ci, (short) fresh);
      } else if (cell instanceof CdmaCell) {
        etype = 2;
        CdmaCell item = (CdmaCell) cell;
        ref = ByteIntShortEncoder.encode(builder, (byte) 2, item.systemId, item.networkId, item.baseStationId, (short) fresh);
      } else if (cell instanceof WcdmaCell) {
        etype = 1;
        WcdmaCell item = (WcdmaCell) cell;
        ref = ByteIntShortPairEncoder.encode(builder, (byte) 1, item.lac, item.cid, (short) fresh);
      } else if (cell instanceof NrCell) {
        etype = 3;
        NrCell item = (NrCell) cell;
        ref = ByteIntLongShortEncoder.encode(builder, (byte) 3, item.tac, item.nci, (short) fresh);
      }
      cellHistory[i] = ByteIntPairEncoder.encode(builder, (byte) etype, ref);
    }

    int history = ByteIntArrayEncoder.writeIntArrayTail(builder, cellHistory);

    return ByteIntArrayEncoder.encode(builder, stringReference, collection.radioType, cells, history);
  }

  private int buildSatellites(long bssid, List<WifiInfo2> satellites) {
    int packet = -1;

    encodeTimes(satellites);

    if (satellites.size() > 0) {
      final int length = satellites.size();
      int[] infoList = new int[length];
      for (int i = 0; i < length; i++) {
        WifiInfo2 info = satellites.get(i);
        // Each ssid string is created before its entry table, since strings cannot be added while
        // a table is open.
        int ssid = builder.createString(info.ssid);

        long mac = info.mac;
        // A mac of -1 is never marked connected, even when bssid is also -1.
        boolean conn = (mac == bssid) && (mac != -1);
        infoList[i] = BoolLongShortEncoder.encode(builder, conn, mac, (short) info.rssi,
            ssid, info.freshness, (short) info.frequency);
      }
      int info = IntArrayEncoder.writeIntArray(builder, infoList);
      packet = IntArrayEncoder.encode(builder, info);
    }

    return packet;
  }

  /**
   * Maps each record to an area id and a cell id: tac for LTE and NR, networkId and baseStationId
   * for CDMA. It looks up the primary heat by the packed key and stores it on the record. Records
   * of other types are skipped and keep their previous heat.
   */
  private void computeSignatures(List<CellRecord> records) {
    if (null != records && records.size() != 0) {
      for (CellRecord record : records) {
        int hash = 0;

        int lac = 0;
        int cid = 0;

        if (record instanceof GsmCell) {
          GsmCell item = (GsmCell) record;
          lac = item.lac;
          cid = item.cid;
        } else if (record instanceof LteCell) {
          LteCell item = (LteCell) record;
          lac = item.tac;
          cid = item.ci;
        } else if (record instanceof WcdmaCell) {
          WcdmaCell item = (WcdmaCell) record;
          lac = item.lac;
          cid = item.cid;
        } else if (record instanceof CdmaCell) {
          CdmaCell item = (CdmaCell) record;
          lac = item.networkId;
          cid = item.baseStationId;
        } else if (record instanceof NrCell) {
          NrCell item = (NrCell) record;
          lac = item.tac;
          // The long nci is cast to int, so only its low 32 bits enter the key.
          cid = (int) item.nci;
        } else {
          continue;
        }
        long key = HeatFacade.packKey(lac, cid);
        hash = HeatFacade.getPrimaryHeat(key);

        record.heat = hash;
      }
    }
  }

  /**
   * Replaces each entry's freshness with the secondary heat keyed by its mac, before the entries
   * are encoded.
   */
  private void encodeTimes(List<WifiInfo2> satellites) {
    for (WifiInfo2 info : satellites) {
      info.freshness = HeatFacade.getSecondaryHeat(info.mac);
    }
  }
}
