package net.obrino.jiraconnectandroid.profile.notifications;

import java.util.List;

/**
 * Supplies the notification fields shown as toggles on the notifications screen.
 */
public interface ProfileNotificationConfigurations {

    /**
     * List order is preserved when the fields are mapped to preference hosts.
     */
    List<NotificationField> notificationFields();

}
