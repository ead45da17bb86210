/*
 * Holds the shared-preferences file name and the preference keys for the password, the GCM
 * registration token and the hide-resolved and hide-closed options.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

public class MainConstants {

    public static final String PREFS_NAME = "JiraPrefs";

    public static final String PASSWORD_PREFS = "password";

    public static final String GCM_REGISTRATION_TOKEN_PREFS = "GCM_REGISTRATION_TOKEN";

    public static final String HIDE_RESOLVED_PREFS = "hideresolved";
    public static final String HIDE_CLOSED_PREFS = "hideclosed";
}
