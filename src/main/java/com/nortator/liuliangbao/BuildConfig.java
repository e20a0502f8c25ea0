package com.nortator.liuliangbao;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.nortator.liuliangbao";
  public static final String BUILD_TYPE = "release";
  public static final String OAK = "YOUR_OAK_KEY";
  public static final String UTSVersion = "45374438343435";
  public static final int VERSION_CODE = 260;
  public static final String VERSION_NAME = "2.6.0";
}
