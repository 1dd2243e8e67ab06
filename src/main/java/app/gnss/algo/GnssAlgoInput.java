/*
 * Mutable holder for one request to the GNSS algorithm: measurement events, a satellite list,
 * times, locations, orientation samples, the report callback and tuning values. Gnss3DmaRunner
 * reads its events, satellites, Unix time, last location, last update time and callback. Setters
 * store the given references as they are and getters return them without copying, so callers share
 * the lists and arrays with this object.
 */
package app.gnss.algo;

import app.location.stats.LocationStats;
import com.amap.location.support.bean.location.AmapLocation;

import app.gnss.agnss.GnssMeasurementsEvent;
import app.gnss.assist.fence.TimedQuaternion;

import java.util.ArrayList;
import java.util.List;

public class GnssAlgoInput {
  private String tag;
  private int mode;
  private long unixTime;
  private long tickTime;
  private long lastUpdateTime;
  private long locationTime;
  private List<GnssMeasurementsEvent> events;
  /**
   * Starts as an empty list, so getInfos returns a non-null list until setInfos replaces it,
   * possibly with null.
   */
  private List<TimedQuaternion> infos = new ArrayList<TimedQuaternion>();
  private AmapLocation location;
  private AmapLocation lastLocation;
  private List<LocationStats> satellites;
  private ReportListener callback;
  private boolean enabled;
  /**
   * Default tuning pair used until setParams replaces the array; getParams returns the same array
   * object.
   */
  private double[] params = {-0.75, 30.0};

  public long getLastUpdateTime() {
    return lastUpdateTime;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public void setLastUpdateTime(long lastUpdateTime) {
    this.lastUpdateTime = lastUpdateTime;
  }

  public void setCallback(ReportListener callback) {
    this.callback = callback;
  }

  public void setLastLocation(AmapLocation lastLocation) {
    this.lastLocation = lastLocation;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public void setInfos(List<TimedQuaternion> infos) {
    this.infos = infos;
  }

  /**
   * Satellites are stored together with the Unix and tick times they belong to; there is no
   * separate setter for either time, so the three are always set as one.
   */
  public void setSatellites(List<LocationStats> satellites, long unixTime, long tickTime) {
    this.satellites = satellites;
    this.unixTime = unixTime;
    this.tickTime = tickTime;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setParams(double[] params) {
    this.params = params;
  }

  public List<LocationStats> getSatellites() {
    return satellites;
  }

  public void setLocationTime(long locationTime) {
    this.locationTime = locationTime;
  }

  public void setLocation(AmapLocation location) {
    this.location = location;
  }

  public void setEvents(List<GnssMeasurementsEvent> events) {
    this.events = events;
  }

  public long getUnixTime() {
    return unixTime;
  }

  public long getTickTime() {
    return tickTime;
  }

  public ReportListener getCallback() {
    return callback;
  }

  public double[] getParams() {
    return params;
  }

  public int getMode() {
    return mode;
  }

  public String getTag() {
    return tag;
  }

  public List<TimedQuaternion> getInfos() {
    return infos;
  }

  public List<GnssMeasurementsEvent> getEvents() {
    return events;
  }

  /**
   * Defaults to false until setEnabled is called.
   */
  public boolean isEnabled() {
    return enabled;
  }

  public AmapLocation getLastLocation() {
    return lastLocation;
  }

  public AmapLocation getLocation() {
    return location;
  }

  public long getLocationTime() {
    return locationTime;
  }
}
