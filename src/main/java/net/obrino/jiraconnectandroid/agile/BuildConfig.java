package net.obrino.jiraconnectandroid.agile;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "net.obrino.jiraconnectandroid.agile";
  public static final String BUILD_TYPE = "release";
  public static final boolean enableLogging = false;
  public static final String FLAVOR = "standartLogsDisabled";
  public static final String FLAVOR_mode = "standart";
  public static final String FLAVOR_logs = "logsDisabled";
  public static final String megafonHeader = "";
}
