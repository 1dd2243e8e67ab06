/*
 * Runs one GNSS positioning step for each measurement event through the RTK engine from SdkCore,
 * and keeps the engine's session state in static fields shared by every method here. locate picks
 * a chain of locateSingle or locateBatch attempts by type and stops at the first result that
 * carries a location. locateDetect is a separate path through get3DMA1. Each attempt resets the
 * session when the epoch gap exceeds 3000 or the clock id changes. It then picks a reference
 * position, builds an observation with GnssConverter and calls the engine. Three consecutive
 * engine results of (-3, 5) tear the session down through stopAt.
 */
package app.gnss.agnss;

import android.os.Build;
import app.location.stats.LocationStats;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.security.gnssrtk.GnssObservation;
import com.amap.location.support.security.gnssrtk.RtkSolM;
import com.amap.location.support.security.gnssrtk.c_2;

import app.core.SdkCore;
import app.plugin.table.DeviceInfo;
import f.c.c.o.dispatch.DispatchHub;
import util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * AGNSS定位情况
 * 
 *
 */
public class AgnssLocator
{
  /**
   * The engine writes this on each call and clearResult zeroes it; entries 4 and 5 become the
   * location's f0 and c0 values.
   */
  public static double[] lastSolution = new double[6];
  /**
   * Reference position handed to the engine. Entries 0 to 2 come from chooseReferencePosition, and
   * entries 3 and 4 are filled only on the fallback path in locateSingle. All zeros means there is
   * no reference.
   */
  private static double[] lastPosition = new double[5];
  /**
   * Engine output reused across calls; clearResult resets it before each solve, so it holds only
   * the latest epoch.
   */
  public static RtkSolM rtkSolution = new RtkSolM();
  
  private static boolean fallbackActive = false;
  /**
   * Receive time up to which locateBatch skips events; stopAt sets it to one past the time it is
   * given.
   */
  private static long lastFixTime = 0;
  
  /**
   * Starts at a sentinel, so the first event's clock id differs from it and triggers reset.
   */
  private static int lastClockId = -9999;
  private static long lastEpochTime = 0;
  /**
   * Counts consecutive (-3, 5) engine failures; reaching 3 calls stopAt. While it is below 3,
   * buildObservation receives true as its last argument.
   */
  private static int failCount = 0;

  /**
   * Solves one epoch. Returns null below Android 8.0, when the event, measurements or clock is
   * missing, or when a type 4 epoch repeats. Otherwise returns an AlgoResult whose errorCode holds
   * the reason when no location is built. agpsLoc must be non-null when fallbackLevel is above 0.
   */
  public static AlgoResult locateSingle(int type, long elapsedTime, GnssMeasurementsEvent event, AmapLocation agpsLoc, AmapLocation localLoc, boolean allowFallback, int fallbackLevel, double[] forcePosition)
  {
    // 仅支持8.0+设备
    if ((DeviceInfo.getSdkInt() >= Build.VERSION_CODES.O) && (event != null) && (event.measurements != null) && (event.clock != null))
    {
      //有新的结果产生
      if (elapsedTime == lastEpochTime && 4 == type)
      {
        return null;
      }
      // Example: a previous epoch of 10000 and a current one of 13500 give a gap of 3500, above
      // 3000, so the engine and converter restart. The same happens whenever clock field v
      // changes.
      if (elapsedTime - lastEpochTime > 3000L || lastClockId != event.clock.v)
      {
        // disjoint event time, stopAt gns
        reset();
      }

      lastEpochTime = elapsedTime;
      lastClockId = event.clock.v;
      
      //算法信息类
      AlgoResult result = new AlgoResult();

      result.satelliteCount = event.measurements.size();
      //链路超时
      if (((2 == type) || (3 == type)) && !LinkStateManager.getInstance().checkTimeout(elapsedTime))
      {
        result.errorCode[0] = -3;
        result.errorCode[1] = 3;
        return result;
      }
      //选取位置（计算参考位置）
      chooseReferencePosition(agpsLoc, localLoc, result, elapsedTime);
      
      //无参考位置
      if ((0 != type && 4 != type) && lastPosition[0] == 0 && lastPosition[1] == 0 && lastPosition[2] == 0)
      {
        result.errorCode[0] = -3;
        result.errorCode[1] = 1;
        return result;
      }

      // Fallback replaces the chosen reference with agpsLoc, including entries 3 and 4, after the
      // no-reference check has already passed.
      if (fallbackLevel > 0)
      {
        java.util.Arrays.fill(lastPosition, 0);
        lastPosition[0] = agpsLoc.l();
        lastPosition[1] = agpsLoc.o();
        lastPosition[2] = agpsLoc.d();
        lastPosition[3] = agpsLoc.G();
        lastPosition[4] = Math.toRadians(agpsLoc.e());
      }

      // Slot 0 carries the type, later slots are tuned per type and fallback level, and slot 2
      // feeds countConstellations.
      double[] options = {type, 15.0D, 0.0D, 7200.0D, 0.0D, 1.0D, 0.0D, 0.0D};
      if ((0 == type) || (4 == type))
      {
        options[5] = 1.0D;
        if (fallbackLevel == 2)
        {
          options[6] = 1.0D;
        }
        else if (fallbackLevel == 1)
        {
          options[6] = 2.0D;
          options[7] = 1.0D;
        }
      }
      else if (1 == type )
      {
        options[3] = 1800.0D;
      }

      //清除结果
      clearResult(result);
      // Overwrites options from slot 1 onward, so forcePosition may hold at most 7 values. For
      // example, 3 values replace slots 1 to 3, including slot 2, which countConstellations reads.
      if (forcePosition != null)
      {
        for (int i = 0; i < forcePosition.length; i++)
        {
          options[(i + 1)] = forcePosition[i];
        }
      }
      //生成观测类
      GnssObservation observation = GnssConverter.buildObservation(event.measurements, event.clock, elapsedTime, (failCount < 3));
      //若观测类为空
      if (observation == null)
      {
        result.errorCode[0] = -3;
        result.errorCode[1] = 4;
        return result;
      }
      //计算各系统星座类型
      result.requiredSatCount = countConstellations(options, observation.c);
      //当前历元的卫星数
      result.satNum = observation.a;
      int state = -1;
      // With too few satellites the engine is skipped and state stays -1; type 4 and fallback
      // calls always reach the engine.
      if ((result.satNum < result.requiredSatCount)&&( 4 != type )&&( fallbackLevel <= 0))
      {
        result.errorCode[0] = 0xFFFFFFFC;
        result.errorCode[1] = 5;
      }
      else
      {
        result.linkAddress = LinkStateManager.getInstance().getLinkAddress();
        state = SdkCore.getRtkEngine().rtknchip(observation, event.elapsedTime, lastPosition, lastSolution, result.errorCode, options, rtkSolution, LinkStateManager.getInstance().getLinkInfo());
      }
      // Stamped even when the engine was skipped, so rtkSolution always carries this event's time.
      rtkSolution.b = event.elapsedTime;

      // Only a (-3, 5) result counts toward the failure limit. The third in a row restarts the
      // session at this event's receive time and clears channel 100727.
      if (result.errorCode[0] == -3 && result.errorCode[1] == 5)
      {
        if ( ++failCount >= 3)
        {
          stopAt(event.receiveTime);
          DispatchHub.clearChannel(100727);
        }
      }
      
      // In fallback mode the reported satellite count comes from the engine's own tally instead of
      // the observation.
      if (fallbackLevel > 0)
      {
        result.satNum = rtkSolution.c;
      }
      
      // Only state 1 produces a location; any other state returns the AlgoResult with errorCode
      // set and location left null.
      if (state == 1)
      {
        failCount = 0;
        double headspeed = 0;
        double speed = 0;
        double ptch = 0;
        double accuracy = rtkSolution.l;
        
        // Speed, heading and pitch are copied only when errorCode[1] is 1; otherwise they stay 0.
        if (result.errorCode[1] == 1)
        {
          speed = rtkSolution.n;
          headspeed = rtkSolution.m;
          ptch = rtkSolution.o;
          // Scales the engine value by the speed of light in metres per second before
          // GnssConverter uses it.
          GnssConverter.dfrValue = rtkSolution.i[4] * 2.99792458E08;
          if (DeviceInfo.getDebugLevel() == 8)
          {
            LogUtil.debug("gnssalgo_core", "soft gnss provide mdfr:" + GnssConverter.dfrValue);
          }
        }
        
        AmapLocation loc = new AmapLocation("agnss", 13, 0);
        loc.k0("agnss");
        loc.e0((long) rtkSolution.a);
        
        long time;
        // Android 10 and later take the time from clock field s; older versions scale elapsedTime
        // by 1,000,000.
        if ( DeviceInfo.getSdkInt()>= Build.VERSION_CODES.Q)
          time = event.clock.s;
        else
          time = 1000000L * event.elapsedTime;
        loc.d0(time);
        loc.f0(lastSolution[4]);
        loc.c0(lastSolution[5]);
        loc.R((float)accuracy);
        loc.T((float)headspeed);
        loc.n0((float)speed);
        loc.o0((float)ptch);
        loc.P("satelliteCount", (byte)result.satelliteCount);

        // Tags the source as 256 plus type, for example 260 for type 4; locateDetect uses 261.
        loc.q0(256 + type);
        loc.P("satunms", result.satNum);

        result.location = loc;

        result.solutionStatus = rtkSolution.r;
        result.solutionExtra = rtkSolution.s;
      }
      return result;
    }
    return null;
  }

  /**
   * Chooses a fallback chain by type and returns the first attempt that has a location. For type 3
   * it tries type 0, then type 1 if that has no location, and runs type 3 last if both fail and
   * allowFallback is true. A null result from any step is returned at once, and an unknown type
   * returns an empty AlgoResult.
   */
  public static AlgoResult locate(int type, long elapsedTime, List<GnssMeasurementsEvent> events, AmapLocation agpsLoc, AmapLocation localLoc, boolean allowFallback)
  {
    AlgoResult result = new AlgoResult();
    GnssMeasurementsEvent event = latestEvent(events);
    int mode;
    switch (type)
    {
      case 0:
        mode = 0;
        break;
      case 1:
        mode = 1;
        break;
      // Type 2 tries type 0 first and, when that yields no location, falls through to a type 1
      // attempt below the switch.
      case 2:
      {
        result = locateSingle(0, elapsedTime, event, agpsLoc, localLoc, allowFallback, 0, null);
        if ((result != null) && (result.location == null))
        {
          mode = 1;
          break;
        }
        return result;
      }
      case 3:
      {
        result = locateSingle(0, elapsedTime, event, agpsLoc, localLoc, allowFallback, 0, null);
        if ((result != null) && (result.location == null))
        {
          result = locateSingle(1, elapsedTime, event, agpsLoc, localLoc, allowFallback, 0, null);
          if ((result != null) && (result.location == null) && allowFallback)
          {
            mode = 3;
            break;
          }
        }
        return result;
      }
      // Type 4 tries types 0, 1 and 3 and finishes with type 2; without allowFallback it stops
      // after type 1.
      case 4:
      {
        result = locateSingle(0, elapsedTime, event, agpsLoc, localLoc, allowFallback, 0, null);
        if ((result != null) && (result.location == null))
        {
          result = locateSingle(1, elapsedTime, event, agpsLoc, localLoc, allowFallback, 0, null);
          if ((result != null) && (result.location == null) && allowFallback)
          {
            result = locateSingle(3, elapsedTime, event, agpsLoc, localLoc, allowFallback, 0, null);
            if ((result != null) && (result.location == null) && allowFallback)
            {
              mode = 2;
              break;
            }
            return result;
          }
        }
        return result;
      }
      case 5:
        return locateBatch(elapsedTime, events, agpsLoc, localLoc, allowFallback, false);
      // Works like type 4, except that a batch run replaces the first type 0 attempt.
      case 6:
      {
        result = locateBatch(elapsedTime, events, agpsLoc, localLoc, allowFallback, false);
        if ((result != null) && (result.location == null))
        {
          result = locateSingle(1, elapsedTime, event, agpsLoc, localLoc, allowFallback, 0, null);
          if ((result != null) && (result.location == null) && allowFallback)
          {
            result = locateSingle(3, elapsedTime, event, agpsLoc, localLoc, allowFallback, 0, null);
            if ((result != null) && (result.location == null) && allowFallback)
            {
              mode = 2;
              break;
            }
            return result;
          }
        }
        return result;
      }
      default:
        return result;
    }
    // Reached only through a break, which leaves mode set for this final attempt.
    result = locateSingle(mode, elapsedTime, event, agpsLoc, localLoc, allowFallback, 0, null);
    return result;
  }

  /**
   * Feeds each new event to locateSingle as type 4 with its receive time, so the returned
   * AlgoResult is that of the last event processed. Returns an empty AlgoResult when no event is
   * newer than lastFixTime. events must not be null.
   */
  public static AlgoResult locateBatch(long elapsedTime, List<GnssMeasurementsEvent> events, AmapLocation agpsLoc, AmapLocation localLoc, boolean allowFallback, boolean forceUpload)
  {
    // 仅支持8.0+设备
    if (DeviceInfo.getSdkInt() < Build.VERSION_CODES.O)
    {
      return null;
    }
    
    AlgoResult result = new AlgoResult();
    long lastRunTime = 0;
    // Cleared here, but each locateSingle call refills it through chooseReferencePosition.
    java.util.Arrays.fill(lastPosition, 0);
    
    boolean hasNewEvent = false;
    
    int size = events.size();
    for (int i = 0; i < size; i++)
    {
      GnssMeasurementsEvent event = events.get(i);
      // Events at or before lastFixTime were consumed by an earlier batch or lie before a restart.
      if (event.receiveTime <= lastFixTime)
      {
        continue;
      }
      lastRunTime = event.receiveTime;
      int fallbackLevel = 0;

      // With forceUpload only the last event gets fallbackLevel 2, which needs a non-null agpsLoc.
      if ((i + 1 >= size) && forceUpload)
      {
        fallbackLevel = 2;
      }

      result = locateSingle(4, lastRunTime, event, agpsLoc, localLoc, allowFallback, fallbackLevel, null);
      hasNewEvent = true;
    }
    
    // fullfill lastFixTime
    if (hasNewEvent && (rtkSolution.j >= 1))
    {
      // When the engine reports j of at least 1, the processed events are marked consumed.
      // Otherwise the session continues only for a (-3, 5) result with fewer than 3 failures. Any
      // other outcome, including a null result, restarts it through stopAt.
      fallbackActive = true;
      lastFixTime = lastRunTime;
    }
    else if (hasNewEvent && (rtkSolution.j < 1))
    {
      fallbackActive = false;
      if ((result != null) && (result.errorCode[0] == -3) && (result.errorCode[1] == 5))
      {
        if (failCount < 3)
        {
          lastFixTime = lastRunTime;
        }
        else
        {
          stopAt(lastRunTime);
        }
      }
      else
      {
        stopAt(lastRunTime);
      }
    }

    return result;
  }

  /**
   * Runs the get3DMA1 engine call on the newest event with the detections, server time and last
   * location. Its fixed type 0 options array serves only to compute requiredSatCount. Unlike
   * locateSingle, it returns null on any repeated epoch, and it shares the epoch, clock and
   * failure state with it.
   */
  public static AlgoResult locateDetect(long elapsedTime, List<GnssMeasurementsEvent> events, List<LocationStats> detections, long serverTime, AmapLocation lastLocation, long locationTime)
  {
    AlgoResult result = new AlgoResult();
    double[] resultArray = new double[9];
    GnssMeasurementsEvent event = latestEvent(events);
    // 仅支持8.0+设备
    if ((DeviceInfo.getSdkInt() < Build.VERSION_CODES.O) || (event == null) || (event.measurements == null) || (event.clock == null))
    {
      if (DeviceInfo.getDebugLevel() == 8)
      {
        LogUtil.debug("gnssalgo_core", "return1");
      }
      return null;
    }
    
    if (elapsedTime == lastEpochTime)
    {
      if (DeviceInfo.getDebugLevel() == 8)
      {
        LogUtil.debug("gnssalgo_core", "return2");
      }
      return null;
    }
    if (elapsedTime - lastEpochTime > 3000L || lastClockId != event.clock.v)
    {
      // disjoint event time, stopAt gns
      reset();
    }
    
    lastEpochTime = elapsedTime;
    lastClockId = event.clock.v;
    
    // init
    result.satelliteCount = event.measurements.size();
    double[] options = {0, 15, 0.0D, 7200.0D, 0.0D, 1.0D, 0.0D, 0.0D};

    clearResult(result);

    GnssObservation observation = GnssConverter.buildObservation(event.measurements, event.clock, elapsedTime, failCount < 3);
    if (observation == null)
    {
      result.errorCode[0] = -3;
      result.errorCode[1] = 4;
      if (DeviceInfo.getDebugLevel() == 8)
      {
        LogUtil.debug("gnssalgo_core", "return aGnssAlgoInfo1");
      }
      return result;
    }

    result.requiredSatCount = countConstellations(options, observation.c);
    result.satNum = observation.a;
    // The engine fills resultArray with 9 values. On success, indices 0 and 1 become rtkSolution b
    // and a, index 1 also becomes the location's e0, and indices 2 to 8 fill f0, c0, S, R, n0, T
    // and o0 in that order.
    int state = SdkCore.getRtkEngine().get3DMA1(observation, event.elapsedTime, detections, serverTime, lastLocation, locationTime, result.errorCode, resultArray);
    if (DeviceInfo.getDebugLevel() == 8)
    {
      LogUtil.debug("gnssalgo_core", "detect:" + state);
    }
    if (result.errorCode[0] == -3 && result.errorCode[1] == 5)
    {
      if (++failCount >= 3)
      {
        stopAt(event.receiveTime);
        DispatchHub.clearChannel(100727);
      }
    }
    
    if (state == 1)
    {
      failCount = 0;
      rtkSolution.b = (long) resultArray[0];
      rtkSolution.a = resultArray[1];
      AmapLocation loc = new AmapLocation("agnss", 13, 0);
      loc.k0("agnss");
      loc.e0((long)resultArray[1]);
      long time;
      if (DeviceInfo.getSdkInt()>= Build.VERSION_CODES.Q)
        time = event.clock.s;
      else
        time = 1000000L * event.elapsedTime;
      loc.d0(time);
      loc.f0(resultArray[2]);
      loc.c0(resultArray[3]);
      loc.S(resultArray[4]);
      loc.R((float)resultArray[5]);
      loc.n0((float)resultArray[6]);
      loc.T((float)resultArray[7]);
      loc.o0((float)resultArray[8]);
      loc.P("satelliteCount", (byte)result.satelliteCount);

      loc.q0(261);
      loc.P("satunms", result.satNum);

      result.location = loc;
      
      result.solutionStatus = rtkSolution.r;
      
      if (DeviceInfo.getDebugLevel() == 8)
      {
        LogUtil.debug("gnssalgo_core", "return aGnssAlgoInfo3");
      }
      
      return result;
    }
    
    if (DeviceInfo.getDebugLevel() == 8)
    {
      LogUtil.debug("gnssalgo_core", "return aGnssAlgoInfo2");
    }
    
    return result;
  }

  /**
   * Must run before each solve so that no value from an earlier epoch survives into the result;
   * solutionStatus -1 marks that no solution was stored.
   */
  private static void clearResult(AlgoResult result)
  {
    java.util.Arrays.fill(lastSolution, 0.0D);
    rtkSolution.a();
    java.util.Arrays.fill(result.errorCode, 0);
    result.solutionStatus = -1;
  }

    /**
     * 选取有效时间并赋值给lastPosition（初始参考位置）
     * @param agpsLoc   首选位置
     * @param localLoc  备选位置
     * @param result    存参考位置类型
     * @param time
     */
  private static void chooseReferencePosition(AmapLocation agpsLoc, AmapLocation localLoc, AlgoResult result, long time)
  {
    // Prefers a location within 20000 of time, agpsLoc first, and only then accepts one within
    // 600000. Example: with time 100000, agpsLoc n() 70000 and localLoc n() 95000, agpsLoc fails
    // the 20000 test and localLoc passes, so refType is 1.
    int refType = -1;
    
    //获取位置时间在 [当前时间-20000 , 当前时间]，且不为(0, 0)
    if (isLocationFresh(agpsLoc, 20000L, time))
    {
      refType = 0;
    }
    else if (isLocationFresh(localLoc, 20000L, time))
    {
      refType = 1;
    }
    else if (isLocationFresh(agpsLoc, 600000L, time))
    {
      refType = 0;
    }
    else if (isLocationFresh(localLoc, 600000L, time))
    {
      refType = 1;
    }
    
    // Cleared first, so a refType of -1 leaves an all-zero reference, which locateSingle treats as
    // missing.
    java.util.Arrays.fill(lastPosition, 0);
    if (refType == 0)
    {
      lastPosition[0] = agpsLoc.l();
      lastPosition[1] = agpsLoc.o();
      lastPosition[2] = agpsLoc.d();
    }
    else if (refType == 1)
    {
      lastPosition[0] = localLoc.l();
      lastPosition[1] = localLoc.o();
      lastPosition[2] = localLoc.d();
    }
    
    // Stays -1 when neither location qualified.
    result.refType = refType;
  }

  // 上报错误码
  public static void reportErrorCode(int[] errors)
  {
    // The channel is 100900 plus ten times |errors[0]| plus |errors[1]|; for {-3, 5} that is
    // 100935.
    DispatchHub.clearChannel(100900 + Math.abs(errors[0]) * 10 + Math.abs(errors[1]));
  }

  public static void reportResultCode(int[] errors, boolean succ)
  {
    // For {-3, 5} this clears 100435 on success and 100335 otherwise.
    int base = succ ? 100400 : 100300;
    int offset = Math.abs(errors[0]) * 10 + Math.abs(errors[1]);
    DispatchHub.clearChannel(base + offset);
  }

  public static void reportCode(int offset, boolean succ)
  {
    int base = succ ? 100547 : 100525;
    DispatchHub.clearChannel(base + offset);
  }

  public static void reset()
  {
    // Forgets the epoch and clock so the next event is not treated as a repeat, and calls
    // stopAt(0), which sets lastFixTime to 1.
    lastClockId = -9999;
    lastEpochTime = 0;
    stopAt(0L);
  }

  private static void stopAt(long runTime)
  {
    // stopAt fallback
    fallbackActive = false;
    // Set one past runTime, so locateBatch skips every event received at or before runTime + 1.
    lastFixTime = runTime + 1;
    // stopAt gnss
    SdkCore.getRtkEngine().initState();
    // stopAt converter
    GnssConverter.reset();
  }

  private static boolean isLocationFresh(AmapLocation agpsLoc, long freshTime, long runTime)
  {
    if(null != agpsLoc)
    {
      // A position whose l() and o() are both 0 never counts as fresh. A timestamp n() later than
      // runTime gives a negative age and passes.
      if (agpsLoc.l() != 0 || agpsLoc.o() != 0)
      {
        return runTime - agpsLoc.n() <= freshTime;
      }
    }
    return false;
  }

  private static int countConstellations(double[] runMode, ArrayList<c_2> candidateSatellites)
  {
    // The base count depends on the type in options[0]. Types 0 and 1 also depend on options[2],
    // and unknown types keep 3. One is added per constellation group seen. Example: type 0 with
    // options[2] of 0 gives 3, and satellites whose a strings contain G and C add 2, so 5 are
    // required.
    int count = 3;
    if (runMode[0] == 0)
    {
      count = (runMode[2] == 1) ? 2 : 3;
    }
    else if (runMode[0] == 1)
    {
      count = (runMode[2] == 1) ? 3 : 4;
    }
    else if (runMode[0] == 2)
    {
      count = 1;
    }
    else if (runMode[0] == 3)
    {
      count = 2;
    }
    else if (runMode[0] == 4)
    {
      count = 3;
    }
    java.util.HashSet<String> set = new java.util.HashSet<String>();
    for (c_2 sat : candidateSatellites)
    {
      // G, J and S share one group; a string matching several letters counts only for the first
      // test it passes.
      if (sat.a.contains("G") || sat.a.contains("J") || sat.a.contains("S"))
      {
        set.add("G");
      }
      else if (sat.a.contains("R"))
      {
        set.add("R");
      }
      else if (sat.a.contains("E"))
      {
        set.add("E");
      }
      else if (sat.a.contains("C"))
      {
        set.add("C");
      }
    }
    count += set.size();
    return count;
  }
  
  private static GnssMeasurementsEvent latestEvent(List<GnssMeasurementsEvent> events)
  {
    // Returns the last element, or null for a null or empty list.
    return (events == null || events.size() == 0) ? null : events.get(events.size() - 1);
  }
  
  /**
   * Three error-code pairs count as converged: (-2, 1), (-3, 2) and (-9, 1).
   */
  public static boolean isConverged(int[] errorCode)
  {
    if (errorCode[0] == -2 && errorCode[1] == 1)
    {
      return true;
    }
    else if (errorCode[0] == -3 && errorCode[1] == 2)
    {
      return true;
    }
    else if (errorCode[0] == -9 && errorCode[1] == 1)
    {
      return true;
    }
    return false;
  }

  public static boolean isError(int[] errorCode)
  {
    // Any negative first code is an error, whatever errorCode[1] holds.
    return errorCode[0] < 0;
  }
}
