/*
 * Flags implausible position jumps in a stream of fixes and reports them as numeric codes through
 * DispatchHub.clearChannel. addLocation keeps lastLocation as the last accepted fix and
 * jumpCandidate as a fix that arrived too fast after it. The next differing fix either confirms
 * the candidate as an out-and-back drift or promotes it to accepted. Each jump passed to
 * reportJump also feeds JumpFrequencyTracker, which raises its own code when jumps come in bursts.
 * All state lives in one shared instance, and addLocation is synchronized.
 */
package app.location.detect;

import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.location.ResultLocation;

import app.core.SdkCore;
import f.c.c.o.dispatch.DispatchHub;
import util.log.LogUtil;

import java.util.LinkedList;

public class LocationJumpDetector {
   /**
    * Double-checked lazy singleton; volatile lets other threads see the fully built instance
    * without taking lock.
    */
   private static volatile LocationJumpDetector instance= null;
   private static Object lock = new Object();
   private AmapLocation lastLocation;
   private AmapLocation jumpCandidate;
   private LocationJumpDetector.JumpFrequencyTracker lsuStsLstnrT;

   private LocationJumpDetector() {
      this.lsuStsLstnrT = new LocationJumpDetector.JumpFrequencyTracker();
   }

   public static LocationJumpDetector getInstance() {
      if(instance == null) {
         synchronized(lock) {
            if(instance == null) {
               instance= new LocationJumpDetector();
            }
         }
      }

      return instance;
   }

   /**
    * Maps a type from getLocationType (1 to 6) to codes 100200 to 100205; 0 or any other value
    * reports nothing.
    */
   private void reportJumpLevel(int type) {
      int nCode = 0;
      switch(type) {
      case 1:
         nCode = 100200;
         break;
      case 2:
         nCode = 100201;
         break;
      case 3:
         nCode = 100202;
         break;
      case 4:
         nCode = 100203;
         break;
      case 5:
         nCode = 100204;
         break;
      case 6:
         nCode = 100205;
         break;
      default:
         return;
      }

      DispatchHub.clearChannel(nCode);
   }

   /**
    * The jumpTime gap is cut to whole seconds by integer division, so gaps under 1000 ms give 0
    * and, like gaps above 15 s, count as no jump. Otherwise distance times 3.6 over the seconds is
    * compared with 1200: 5000 m in 10 s gives 1800 and returns true, while 2000 m in 10 s gives
    * 720 and returns false.
    */
   private boolean isJumpTooFast(AmapLocation a, AmapLocation b) {
      long la = a.u("jumpTime", -1L);
      long lb = b.u("jumpTime", -1L);
      long sec = (lb - la) / 1000;
      if((sec > 15) || (sec <= 0)) {
            return false;
      }
      // speed in km/h
      double dis = DistanceCalculator.distanceMeters(a.o(), a.l(), b.o(), b.l()) * 3.6;

      return !(dis / sec < 1200.0);
   }

   /**
    * True only when legs a-b and b-c are both at least 1000 m and angleAtPoint for the three
    * points is 10.0 or less, so a long leg out followed by a long leg almost straight back counts
    * as drift.
    */
   private boolean isDrift(AmapLocation a, AmapLocation b, AmapLocation c) {
      if(DistanceCalculator.distanceMeters(a.o(), a.l(), b.o(), b.l()) < 1000.0) {
         return false;
      } else if(DistanceCalculator.distanceMeters(b.o(), b.l(), c.o(), c.l()) < 1000.0) {
         return false;
      } else {
         return !(AngleCalculator.angleAtPoint(a, b, c) > 10.0);
      }
   }

   /**
    * Gives 0 for null or an unmatched provider, and reportJump then skips that pair. A "network"
    * fix is cast to ResultLocation; a failing cast surfaces as an exception caught in addLocation.
    */
   private int getLocationType(AmapLocation location) {
      if(location == null) {
         return 0;
      } else {
         String strProvider = location.D();
         String strProvider2=null;
         if("indoor".equals(strProvider)) {
            return 6;
         }

         if("gps".equals(strProvider)) {
            return 5;
         }

         if("network".equals(strProvider)) {
            strProvider2 = ((ResultLocation)location).getSubProvider();
            if("new".equals(strProvider2)) {
               return 1;
            }

            if("mem".equals(strProvider2)) {
               return 3;
            }

            if("file".equals(strProvider2) || "wifioff".equals(strProvider2)) {
               return 4;
            }

            return 0;
         }

         LogUtil.warn("locJumpStatisticsUtil", "unknow type " + strProvider);
         return 0;
      }
   }

   /**
    * Each (fromType, toType) pair over 1 to 6 gets its own code from 100120 to 100155: gps (5) to
    * network "new" (1) gives 4 * 6 + 100120 + 0 = 100144. The distance codes exclude each other:
    * over 50 km sends 100701 and flushes, while over 5 km sends 100700.
    */
   private void reportJump(AmapLocation from, AmapLocation to) {
      int fromType = this.getLocationType(from);
      int toType = this.getLocationType(to);
      if(fromType != 0 && toType != 0) {
         // one code per (from type, to type) pair
         DispatchHub.clearChannel((fromType - 1) * 6 + 100120 + (toType - 1));
         double distance = DistanceCalculator.distanceMeters(from.o(), from.l(), to.o(), to.l());
         if(distance > 50000.0D) {
            DispatchHub.clearChannel(100701);
            DispatchHub.flush();
         } else if(distance > 5000.0D) {
            DispatchHub.clearChannel(100700);
         }

         this.lsuStsLstnrT.record();
      }
   }

   /**
    * Both values are scaled by 1e7 and truncated toward zero, so 39.12345678 and 39.12345671 both
    * become 391234567 and count as equal; a null argument gives false.
    */
   private boolean isSameLocation(AmapLocation first, AmapLocation second) {
      if(first != null && second != null) {
         int firstLat = (int)(first.l() * 1.0E7D);
         int firstLng = (int)(first.o() * 1.0E7D);
         int secondLat = (int)(second.l() * 1.0E7D);
         int secondLng = (int)(second.o() * 1.0E7D);
         return firstLat == secondLat && firstLng == secondLng;
      } else {
         return false;
      }
   }

   /**
    * The time goes under the jumpTime key before any comparison, the same key isJumpTooFast passes
    * to u.
    */
   public synchronized void addLocation(AmapLocation location) {
      try {
         if(location != null) {
            location.P("jumpTime", location.n());
         }

         if(this.lastLocation == null) {
            this.lastLocation = location;
            return;
         }

         AmapLocation previous = this.lastLocation;
         // Comparisons start from the pending candidate when there is one, otherwise from the last
         // accepted fix.
         if(this.jumpCandidate != null) {
            previous = this.jumpCandidate;
         }

         // A fix at the same spot only moves the earlier fix's jumpTime forward, so speed after a
         // run of identical fixes is measured from the latest of them.
         if(this.isSameLocation(previous, location)) {
            previous.P("jumpTime", location.n());
            return;
         }

         if(this.jumpCandidate != null) {
            // Drift confirmed: report the candidate's level and the jump back to the new fix, then
            // accept the new fix and drop the candidate.
            if(this.isDrift(this.lastLocation, this.jumpCandidate, location)) {
               this.reportJumpLevel(this.getLocationType(this.jumpCandidate));
               this.reportJump(this.jumpCandidate, location);
               this.lastLocation = location;
               this.jumpCandidate = null;
               return;
            }

            // Not a drift, so the candidate is taken as the real position and the new fix is
            // judged against it below.
            this.lastLocation = this.jumpCandidate;
            this.jumpCandidate = null;
         }

         // A too-fast fix is held as candidate while lastLocation stays put, so the next fix
         // decides whether it was drift.
         if(this.isJumpTooFast(this.lastLocation, location)) {
            this.jumpCandidate = location;
            this.reportJump(this.lastLocation, location);
         } else {
            this.lastLocation = location;
         }
      } catch (Exception e) {
         LogUtil.logError(e);
      }

   }
   /**
    * Keeps the times of the last 10 reported jumps, taken from the SDK clock rather than from the
    * fixes.
    */
   class JumpFrequencyTracker {
     private LinkedList<Long> jumpTimes;

     JumpFrequencyTracker() {
        this.jumpTimes = new LinkedList();
     }

     public void record() {
        // At capacity the oldest time is dropped first, so the list never holds more than 10.
        if(this.jumpTimes.size() == 10) {
           this.jumpTimes.removeFirst();
        }

        long nSystemTime = SdkCore.getClock().nowMillis();
        this.jumpTimes.add(Long.valueOf(nSystemTime));
        // Ten jumps within 60000 ms send 100702. Once the list is full, each further jump within
        // 60 s of the oldest kept time sends it again.
        if(this.jumpTimes.size() == 10 && nSystemTime - this.jumpTimes.get(0).longValue() < 60000L) {
           LogUtil.info("locJumpStatisticsUtil", "jump frequently");
           DispatchHub.clearChannel(100702);
        }

     }
  }

}
