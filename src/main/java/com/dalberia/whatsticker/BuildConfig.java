package com.dalberia.whatsticker;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.dalberia.whatsticker";
  public static final String BUILD_TYPE = "release";
  public static final String CONTENT_PROVIDER_AUTHORITY = "com.dalberia.whatsticker.stickercontentprovider";
  public static final boolean VERBOSE_LOG = false;
  public static final int VERSION_CODE = 55;
  public static final String VERSION_NAME = "1.9";
}
