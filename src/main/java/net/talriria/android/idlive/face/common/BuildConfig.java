package net.talriria.android.idlive.face.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "net.talriria.android.idlive.face.common";
  public static final String BUILD_TYPE = "light";
}
