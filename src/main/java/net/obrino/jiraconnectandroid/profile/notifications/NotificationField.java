/*
 * Pairs a display name with the editable Boolean configuration behind one notification toggle.
 * NotificationFieldPreferenceFactory reads and writes the configuration, and
 * ProfileNotificationsFragment passes the name to PreferenceHost.
 */
package net.obrino.jiraconnectandroid.profile.notifications;

import net.obrino.jiraconnectandroid.profile.EditableConfiguration;

public class NotificationField {

    private String name;
    private EditableConfiguration<Boolean> configurationProvider;

    public NotificationField(String name,
                             EditableConfiguration<Boolean> configurationProvider) {
        this.name = name;
        this.configurationProvider = configurationProvider;
    }

    public String getFieldName() {
        return name;
    }

    public EditableConfiguration<Boolean> getConfiguration() {
        return configurationProvider;
    }
}
