package com.r2.diablo.arch.mpass.base;

public final class BuildConfig {
  public static final String SCREEN_ORIENTATION = "portrait";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String PULL_UP_SCHEME = "yzb";
  public static final String PULL_UP_HOST = "web.9game.cn";
  public static final String PULL_UP_PATH = "open";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "0.0.6";
  public static final String LIBRARY_PACKAGE_NAME = "com.r2.diablo.arch.mpass.base";
  public static final String APPLICATION_PACKAGE_NAME = "com.dalteria.aligames";
  public static final String APP_ID = "YOUR_APP_ID";
  public static final int GAME_ID = 3117298;
}
