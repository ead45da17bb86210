/*
 * Read-only pair of a string resource id, used as the display label, and the key that names one
 * notification setting in the JSON exchanged with the server.
 */
package net.obrino.jiraconnectandroid.app.profile;

public class ProfileNotificationProperty {
    private int nameString;
    private String key;

    public ProfileNotificationProperty(int nameString, String key) {
        this.nameString = nameString;
        this.key = key;
    }

    public int getNameString() {
        return nameString;
    }

    public String getKey() {
        return key;
    }
}
