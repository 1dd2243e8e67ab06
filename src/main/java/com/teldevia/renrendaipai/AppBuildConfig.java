/*
 * Constants for this build: a non-debug release of the prod flavor, with its application ID and
 * version code and name.
 */
package com.teldevia.renrendaipai;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.teldevia.renrendaipai";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 129;
  public static final String VERSION_NAME = "3.9.2";
}
