package net.talriria.android.idlive.face.camera.detection;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "net.talriria.android.idlive.face.camera.detection";
  public static final String BUILD_TYPE = "light";
}
