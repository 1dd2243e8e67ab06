/*
 * Base for location sources run through the AbstractLocator lifecycle: holds a request interval,
 * 1000 by default, and declares hooks for delivered fixes, stationary and low-power modes, resume
 * and restart.
 */
package app.location.provider;

import com.amap.location.support.bean.location.AmapLocation;

import location.locator.AbstractLocator;

public abstract class LocationProvider extends AbstractLocator {
   private long interval= 1000L;

   public long getInterval() {
      return this.interval;
   }

   public void setInterval(long interval) {
      this.interval = interval;
   }

   public abstract void onLocation(AmapLocation location);

   public abstract void setStationary(boolean stationary);

   public abstract void onResume();

   public abstract void setLowPower(boolean lowPower);

   public abstract void restartIfRunning();
}
