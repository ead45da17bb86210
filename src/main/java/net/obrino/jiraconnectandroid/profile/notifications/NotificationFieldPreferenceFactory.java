/*
 * Turns one NotificationField into a TogglePreference asynchronously. createPreference reads the
 * field's current optional value and builds a toggle whose changes are written back through that
 * same configuration.
 */
package net.obrino.jiraconnectandroid.profile.notifications;

import io.reactivex.Single;

import net.obrino.jiraconnectandroid.profile.EditableConfiguration;
import net.obrino.jiraconnectandroid.profile.core.Preference;
import net.obrino.jiraconnectandroid.profile.core.PreferenceFactory;
import net.obrino.jiraconnectandroid.profile.core.toggle.TogglePreference;

public class NotificationFieldPreferenceFactory implements PreferenceFactory {

    private NotificationField notificationField;


    public NotificationFieldPreferenceFactory(NotificationField notificationField) {
        this.notificationField = notificationField;
    }

    @Override
    public Single<? extends Preference> createPreference(String name) {

        EditableConfiguration<Boolean> configuration = notificationField.getConfiguration();
        // An absent value shows as off (getOrDefault(false)). The method reference sends each
        // toggle change straight to updateValue. The toggle takes the name argument, not the
        // field's own name.
        return configuration.optValue()
                .map(optionalValue -> new TogglePreference(
                        name,
                        optionalValue.getOrDefault(false),
                        configuration::updateValue
                ));
    }
}
