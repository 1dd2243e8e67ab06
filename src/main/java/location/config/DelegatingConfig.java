/*
 * Wraps an optional LocationConfig and forwards each getter to it. When no delegate is set, every
 * getter returns a fixed built-in default instead, so callers never have to check for a missing
 * config.
 */
package location.config;

public class DelegatingConfig implements LocationConfig {
  /**
   * Assigned directly by LocationManager2.init. A null value means built-in defaults are used.
   */
  public LocationConfig delegate;

  public boolean isEnabled() {
    // With no delegate the feature counts as enabled, so availability then depends only on
    // LocationContext.enabled.
    return this.delegate != null ? this.delegate.isEnabled() : true;
  }

  public long getTimeWindow() {
    return this.delegate != null ? this.delegate.getTimeWindow() : 0L;
  }

  public boolean isFallbackEnabled() {
    return this.delegate != null ? this.delegate.isFallbackEnabled() : false;
  }

  public int getMinAccessPoints() {
    // Defaults to 6 access points and 8 cells as minimums, and at most 10 access points.
    return this.delegate != null ? this.delegate.getMinAccessPoints() : 6;
  }

  public int getMinCells() {
      return this.delegate != null ? this.delegate.getMinCells() : 8;
  }

  public int getMaxAccessPoints() {
    return this.delegate != null ? this.delegate.getMaxAccessPoints() : 10;
  }

  public int getMinSamples() {
    return this.delegate != null ? this.delegate.getMinSamples() : 5;
  }

  public int getMaxResults() {
    return this.delegate != null ? this.delegate.getMaxResults() : 100;
  }

  public boolean isRetryEnabled() {
    return this.delegate != null ? this.delegate.isRetryEnabled() : false;
  }

  public float getConfidence() {
    // Default confidence threshold is 0.95.
    return this.delegate != null ? this.delegate.getConfidence() : 0.95F;
  }

  public int getCacheSize() {
    return this.delegate != null ? this.delegate.getCacheSize() : 100;
  }

  public float getMaxDistance() {
    return this.delegate != null ? this.delegate.getMaxDistance() : 1000.0F;
  }

  public int getMaxAgeSeconds() {
    return this.delegate != null ? this.delegate.getMaxAgeSeconds() : 60;
  }

  public int getCellLimit() {
      return this.delegate != null ? this.delegate.getCellLimit() : 16;
  }

  @Override
  public boolean isOfflineOnly() {
    return this.delegate != null ? this.delegate.isOfflineOnly() : false;
  }
}
