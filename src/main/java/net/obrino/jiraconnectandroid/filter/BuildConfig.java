package net.obrino.jiraconnectandroid.filter;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "net.obrino.jiraconnectandroid.filter";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "standartLogsDisabled";
  public static final String FLAVOR_mode = "standart";
  public static final String FLAVOR_logs = "logsDisabled";
  public static final boolean enableLogging = false;
  public static final String megafonHeader = "";
}
