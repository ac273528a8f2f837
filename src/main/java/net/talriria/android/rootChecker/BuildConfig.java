package net.talriria.android.rootChecker;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "net.talriria.android.rootChecker";
  public static final String BUILD_TYPE = "light";
}
