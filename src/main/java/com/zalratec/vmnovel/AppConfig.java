/*
 * Build-time constants for this release: application id, build type, flavor channel, name and
 * suffix, and version code and name, with debug off and the feature switch on.
 */
package com.zalratec.vmnovel;

public final class AppConfig {
  public static final String APPLICATION_ID = "com.biquge.mianfei.reds";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final boolean ENABLE_FEATURE = true;
  public static final String FLAVOR_CHANNEL = "bqgmfxsCpa01";
  public static final String FLAVOR_NAME = "bqgmfxs";
  public static final String FLAVOR_SUFFIX = "cpa01";
  public static final int VERSION_CODE = 20000;
  public static final String VERSION_NAME = "2.0.0";
}
