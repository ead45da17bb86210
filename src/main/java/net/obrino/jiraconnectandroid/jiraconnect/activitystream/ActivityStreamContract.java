/*
 * Pairs the view and presenter interfaces for the activity stream screen. The presenter drives
 * loading and paging of ActivityEntry lists and issue lookups, then calls back into the view to
 * show entries, errors, an empty state or issue details.
 */
package net.obrino.jiraconnectandroid.jiraconnect.activitystream;

import java.util.List;

import net.obrino.jiraconnectandroid.model.ActivityEntry;
import net.obrino.jiraconnectandroid.model.Issue;

public class ActivityStreamContract {

    interface View extends BaseView<Presenter> {

        void setLoadingIndicator(boolean active);

        void showEntries(List<ActivityEntry> entries);

        void appendEntries(List<ActivityEntry> entries);

        void showIssueDetailsUi(Issue issue);

        void showLoadingEntriesError();

        void showRetrievingIssueDetailsError();

        void showNoEntries();

        /**
         * Lets the presenter drop asynchronous results once the view is gone.
         */
        boolean isActive();
    }

    interface Presenter extends BasePresenter {

        void loadEntries(boolean forceUpdate);

        /**
         * lastEntryTime is the millisecond timestamp of the last entry in the list, used as the
         * paging cursor.
         */
        void loadMoreEntries(long lastEntryTime);

        void openIssueDetails(ActivityEntry entry);

        void result(int requestCode, int resultCode);
    }
}
