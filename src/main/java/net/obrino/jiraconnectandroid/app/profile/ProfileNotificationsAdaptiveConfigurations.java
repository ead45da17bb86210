/*
 * Exposes sixteen fixed notification event types as NotificationField entries. Each field pairs a
 * label resolved through the Context with an EditableConfiguration whose reads and writes go to
 * the injected ProfileNotificationsSource. Every call passes the full property list, so the source
 * loads and sends all keys together. NotificationEditableConfig is an inner class so it can reach
 * the outer source and list.
 */
package net.obrino.jiraconnectandroid.app.profile;

import android.content.Context;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.utils.lang.MappingUtils;
import net.obrino.jiraconnectandroid.core.utils.lang.Optional;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.profile.EditableConfiguration;
import net.obrino.jiraconnectandroid.profile.notifications.NotificationField;
import net.obrino.jiraconnectandroid.profile.notifications.ProfileNotificationConfigurations;

public class ProfileNotificationsAdaptiveConfigurations implements ProfileNotificationConfigurations {
    private final ProfileNotificationsSource profileNotificationsSource;
    private final Context context;
    /**
     * Fixed-size list from Arrays.asList. Its order sets the field order and the order in which
     * update fields are written, and it serves as the set of keys to load.
     */
    private final List<ProfileNotificationProperty> propertyKeys;

    @Inject
    public ProfileNotificationsAdaptiveConfigurations(Context context,
                                               ProfileNotificationsSource profileNotificationsSource) {
        this.profileNotificationsSource = profileNotificationsSource;
        this.context = context;
        propertyKeys = Arrays.asList(
                new ProfileNotificationProperty(R.string.pn_issue_created, "issueCreated"),
                new ProfileNotificationProperty(R.string.pn_issue_assigned, "issueAssigned"),
                new ProfileNotificationProperty(R.string.pn_issue_resolved, "issueResolved"),
                new ProfileNotificationProperty(R.string.pn_issue_reopened, "issueReopened"),
                new ProfileNotificationProperty(R.string.pn_issue_closed, "issueClosed"),
                new ProfileNotificationProperty(R.string.pn_issue_deleted, "issueDeleted"),
                new ProfileNotificationProperty(R.string.pn_issue_updated, "issueUpdated"),
                new ProfileNotificationProperty(R.string.pn_issue_moved, "issueMoved"),
                new ProfileNotificationProperty(R.string.pn_comment_added, "commentAdded"),
                new ProfileNotificationProperty(R.string.pn_comment_modified, "commentModified"),
                new ProfileNotificationProperty(R.string.pn_work_started, "workStarted"),
                new ProfileNotificationProperty(R.string.pn_work_stopped, "workStopped"),
                new ProfileNotificationProperty(R.string.pn_worklog_added, "worklogAdded"),
                new ProfileNotificationProperty(R.string.pn_worklog_updated, "worklogUpdated"),
                new ProfileNotificationProperty(R.string.pn_worklog_deleted, "worklogDeleted"),
                new ProfileNotificationProperty(R.string.pn_generic_event, "genericEvent"));
    }

    @Override
    public List<NotificationField> notificationFields() {
        // Labels are resolved on every call, and each call builds new fields and configs over the
        // same list.
        return MappingUtils.mapAllList(propertyKeys,
                property -> new NotificationField(
                        context.getString(property.getNameString()),
                        new NotificationEditableConfig(property.getKey())));
    }

    private class NotificationEditableConfig implements EditableConfiguration<Boolean> {
        private final String key;

        private NotificationEditableConfig(String key) {
            this.key = key;
        }

        @Override
        public Single<Optional<Boolean>> optValue() {
            // Only the first read, or the first after a failed load, goes to the network. The
            // source rejects a key that the load did not return.
            return profileNotificationsSource.isNotificationEnabled(key, propertyKeys)
                    .map(Optional::new);
        }

        @Override
        public Completable updateValue(Boolean newValue) {
            // Sends the whole cached map with this key changed, not just this key, so a read must
            // have filled the source's cache first.
            return profileNotificationsSource.setNotificationEnabled(key, propertyKeys, newValue);
        }
    }
}
