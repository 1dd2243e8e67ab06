package app.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String SUPPORT_PACKAGE = "com.amap.location.support";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1520;
  public static final String VERSION_NAME = "15.20.20251021210847";
}
