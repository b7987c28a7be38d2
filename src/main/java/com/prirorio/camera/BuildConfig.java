package com.prirorio.camera;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
