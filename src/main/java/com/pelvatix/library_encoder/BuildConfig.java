package com.pelvatix.library_encoder;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.pelvatix.library_encoder";
  public static final String BUILD_TYPE = "debug";
}
