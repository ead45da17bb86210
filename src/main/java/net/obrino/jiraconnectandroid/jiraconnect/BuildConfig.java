package net.obrino.jiraconnectandroid.jiraconnect;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "net.obrino.jiraconnectandroid.jiraconnect";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "standartLogsDisabled";
  public static final int VERSION_CODE = 855;
  public static final String VERSION_NAME = "5.4.8";
  public static final boolean enableLogging = false;
  public static final boolean checkAddon = true;
  public static final boolean isKeepMeLoginEnabled = true;
  public static final boolean forceXmlConfiguration = false;
  public static final String FLAVOR_mode = "standart";
  public static final String FLAVOR_logs = "logsDisabled";
  public static final String RELEASE_DATE = "2025-01-23";
}
