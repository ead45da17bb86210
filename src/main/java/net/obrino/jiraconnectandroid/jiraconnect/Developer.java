/*
 * Groups build switches and cache limits as static fields. DEBUG is the only field that is not
 * final, so it is the only one that can change while the app runs. The others are compile-time
 * constants that Java copies into every class that reads them, so changing one means recompiling
 * those readers.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

public class Developer {
  public static boolean DEBUG;
  public static final boolean MI_CONFIGURATIONS_ON   = false;
  public static final boolean CHECK_ADD_ON           = true;
  public static final boolean CHECK_FOR_VALID_WEBURL = false;
  public static final String  BASE_URL               = "";

  public static final boolean JSD_ON = true;

  public static final boolean ACTIVATE_OFFLINE_WORK = true;


  public static final String JIRACONNECT_SUPPORT_MAIL = "help@desk.example";
  /**
   * The cache limits are plain integers; the field names read them as days, three for most caches
   * and one for the project list.
   */
  public static final int TYPES_CACHE_EXPIRATION_DAY_LIMIT = 3;
  public static final int STATUSES_CACHE_EXPIRATION_DAY_LIMIT = 3;
  public static final int FIELD_ORDERS_CACHE_EXPIRATION_DAY_LIMIT = 3;
  public static final int FIELDS_CACHE_EXPIRATION_DAY_LIMIT = 3;
  public static final int META_DATAS_CACHE_EXPIRATION_DAY_LIMIT = 3;
  public static final int PROJECT_LIST_CACHE_EXPIRATION_DAY_LIMIT = 1;
  public static final boolean VALIDATE_FOR_A_DAY = false;

}
