package com.norrirel.minigamesdk.main.api;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.norrirel.minigamesdk.main.api";
  public static final String BUILD_TYPE = "release";
  public static final String APP_ID = "YOUR_APP_ID";
  public static final int GAME_ID = 3117298;
  public static final String APPLICATION_PACKAGE_NAME = "com.dalteria.aligames";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "0.0.6";
}
