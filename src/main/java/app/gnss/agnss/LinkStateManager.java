/*
 * Singleton that tracks how fresh an upload link is. checkTimeout compares the gap since
 * lastActiveTime with a 6000 timeout, reports a link change to the registered listener when the
 * gap nears or passes it, and drops linkInfo once it passes. AgnssLocator reads getLinkInfo and
 * getLinkAddress for each solve.
 */
package app.gnss.agnss;

import com.amap.location.support.security.gnssrtk.LinkInfo;

import app.core.SdkCore;
import location.callback2.CallbackHolder;
import f.c.c.o.runtime.LocationUtil;
import app.gnss.algo.GnssAlgoConfig;

import org.json.JSONObject;

public class LinkStateManager
{
  /**
   * volatile lets the double-checked locking in getInstance publish a fully built instance.
   */
  private static volatile LinkStateManager instance;
  private long lastActiveTime;
  private long linkType;
  private long requestId;
  // linkTimeout default 6s
  private int timeoutMs = 6000;
  private LinkInfo linkInfo;
  private String linkAddress;
  private static Object lock = new Object();

  private LinkStateManager()
  {
  }

  public static LinkStateManager getInstance()
  {
    if (instance == null)
    {
      synchronized (lock)
      {
        if (instance == null)
        {
          instance = new LinkStateManager();
        }
      }
    }
    return instance;
  }

  /**
   * Builds nested JSON in which sdkRequestInfo is serialised to a string under "Links". Without a
   * listener it returns before requestId or linkType change. Any exception is caught and ignored,
   * so checkTimeout always proceeds.
   */
  private void reportLinkChange(int state, int type)
  {
    if (CallbackHolder.getListener() == null)
    {
      return;
    }
    try
    {
      JSONObject linkInfo = new JSONObject();

      linkInfo.put("requestType", 0);
      requestId = SdkCore.getTimeSource().currentTime();
      linkInfo.put("requestID", String.valueOf(requestId));
      linkType = state;
      linkInfo.put("linkType", state);
      linkInfo.put("ext", String.valueOf(type));

      JSONObject sdkRequestInfo = new JSONObject();
      sdkRequestInfo.put("sdkRequestInfo", linkInfo);

      JSONObject extras = new JSONObject();
      // 里面是一个string，string里面是个json
      extras.put("Links", sdkRequestInfo.toString());

      CallbackHolder.getListener().onStatusChanged("CT3", -1L, -1L, extras);

    }
    catch (Exception ex)
    {

    }
  }

  public boolean checkTimeout(long currentTime)
  {
    // Example with lastActiveTime 10000: at 15500 the gap of 5500 exceeds 5000, so a warning is
    // reported and true returned. At 16100 the gap of 6100 exceeds 6000, so linkInfo is cleared
    // and false returned.
    long gap = currentTime - lastActiveTime;
    if (gap > timeoutMs)
    {
      //链路上传超时
      reportLinkChange(-1, GnssAlgoConfig.extCode);
      linkInfo = null;
      return false;
    }
    if (gap > timeoutMs - 1000)
    {
      // maybe warn timeout
      reportLinkChange(-1, GnssAlgoConfig.extCode);
    }
    return true;
  }

  public LinkInfo getLinkInfo()
  {
    return this.linkInfo;
  }

  public String getLinkAddress()
  {
    // Never returns null; a null or empty address becomes "".
    if (LocationUtil.isNullOrEmpty(this.linkAddress))
    {
      return "";
    }
    return this.linkAddress;
  }

  public long getDeadline()
  {
    return this.lastActiveTime + this.timeoutMs;
  }

}
