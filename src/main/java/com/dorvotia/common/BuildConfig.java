package com.dorvotia.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "down.date.hookup.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "bang2021";
  public static final int VERSION_CODE = 1242;
  public static final String VERSION_NAME = "75";
}
