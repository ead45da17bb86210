package net.obrino.jiraconnectandroid.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "net.obrino.jiraconnectandroid.core";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "standartLogsDisabled";
  public static final String HttpLogLevel = "Basic";
  public static final boolean enableLogging = false;
  // Placeholder values
  public static final byte[] publicIV = new byte[32];
  public static final byte[] publicK = new byte[44];
  public static final boolean logAll = false;
  public static final boolean forceDarkMode = false;
  public static final String FLAVOR_mode = "standart";
  public static final String FLAVOR_logs = "logsDisabled";
}
