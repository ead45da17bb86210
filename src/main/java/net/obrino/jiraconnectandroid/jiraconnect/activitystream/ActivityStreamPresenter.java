/*
 * Loads activity stream entries for one project page by page and pushes them into the view. A
 * millisecond time cursor, activityCursor, selects each page. A forced load resets it to now and
 * replaces the list, while loadMoreEntries moves it to the last shown entry's time and appends the
 * result. lastActivityCursor keeps the previous cursor so that an empty or failed page can roll
 * back. Each repository callback first checks view.isActive and drops results that arrive after
 * the view is detached.
 */
package net.obrino.jiraconnectandroid.jiraconnect.activitystream;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.activitystream.source.ActivityStreamDataSourceLegacy;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.source.ActivityStreamRepositoryLegacy;
import net.obrino.jiraconnectandroid.jiraconnect.issue.source.IssueDataSource;
import net.obrino.jiraconnectandroid.jiraconnect.issue.source.IssueRepository;
import net.obrino.jiraconnectandroid.jiraconnect.issue.source.local.IssueLocalDataSource;
import net.obrino.jiraconnectandroid.jiraconnect.issue.source.remote.IssueRemoteDataSource;
import net.obrino.jiraconnectandroid.model.ActivityEntry;
import net.obrino.jiraconnectandroid.model.Issue;

import org.apache.commons.lang3.StringUtils;

@Deprecated
public class ActivityStreamPresenter implements ActivityStreamContract.Presenter {

    private final ActivityStreamRepositoryLegacy mActivityStreamRepository;

    private final ActivityStreamContract.View mActivityStreamView;

    /**
     * 0 means no cursor yet; loadEntries replaces it with the current time.
     */
    private long activityCursor = 0;

    private long lastActivityCursor = 0;

    private String projectKey;

    /**
     * Makes the first public loadEntries call a full reload. processEntries also reads it, so the
     * empty view appears only if the repository answers before loadEntries clears this flag.
     */
    private boolean mFirstLoad = true;

    public ActivityStreamPresenter(ActivityStreamRepositoryLegacy activityStreamRepository,
                                   ActivityStreamContract.View activityStreamView) {
        mActivityStreamRepository = activityStreamRepository;
        mActivityStreamView = activityStreamView;

        // The presenter registers itself with the view on construction.
        mActivityStreamView.setPresenter(this);
    }

    @Override
    public void start() {
        loadEntries(false);
    }

    @Override
    public void loadEntries(boolean forceUpdate) {

        // A full reload is forced on first load.
        loadEntries(forceUpdate || mFirstLoad, true);
        // Cleared only after the request is issued, so a synchronous callback still sees true.
        mFirstLoad = false;
    }

    /**
     * @param forceUpdate   Pass in true to reload starting from the newest entries
     * @param showLoadingUI Pass in true to display a loading icon in the UI
     */
    private void loadEntries(final boolean forceUpdate, final boolean showLoadingUI) {
        if (showLoadingUI) {
            mActivityStreamView.setLoadingIndicator(true);
        }
        if (forceUpdate) {
            activityCursor = 0;
        }

        // Example: a forced load at a given moment sets the cursor to that instant in
        // milliseconds; later pages replace it through loadMoreEntries.
        if (activityCursor == 0) {
            activityCursor = new Date().getTime();
        }

        // projectKey is passed through unchanged and is null if setProjectKey was never called.
        mActivityStreamRepository.getEntries(activityCursor, projectKey, new ActivityStreamDataSourceLegacy.LoadEntriesCallback() {
            @Override
            public void onEntriesLoaded(List<ActivityEntry> entries) {
                // Skips everything, including hiding the spinner, once the view has gone.
                if (!mActivityStreamView.isActive()) {
                    return;
                }
                if (showLoadingUI) {
                    mActivityStreamView.setLoadingIndicator(false);
                }
                if (entries.isEmpty()) {
                    // Rolling back makes a later scroll with the same lastEntryTime pass the check
                    // in loadMoreEntries and request that page again.
                    activityCursor = lastActivityCursor;
                }
                // A copy is handed on, so the view never holds the repository's own list.
                processEntries(new ArrayList<>(entries), forceUpdate);
            }

            @Override
            public void onDataNotAvailable() {
                if (!mActivityStreamView.isActive()) {
                    return;
                }
                if (showLoadingUI) {
                    // The error is shown only when the loading UI was requested, but the cursor
                    // rolls back in either case.
                    mActivityStreamView.showLoadingEntriesError();
                }
                activityCursor = lastActivityCursor;
            }
        });
    }

    private void processEntries(List<ActivityEntry> entries, boolean forceUpdate) {
        // An empty result shows the empty view only during the first load. Later empty results
        // still reach showEntries or appendEntries with an empty list.
        if (entries.isEmpty() && mFirstLoad) {
            processEmptyTasks();
        } else {
            // Show the list of entries
            if (forceUpdate) {
                mActivityStreamView.showEntries(entries);
            } else {
                mActivityStreamView.appendEntries(entries);
            }
        }
    }

    private void processEmptyTasks() {
        mActivityStreamView.showNoEntries();
    }

    @Override
    public void openIssueDetails(ActivityEntry entry) {
        // Entries with a null or empty target key are ignored and no lookup is made.
        String targetKey = entry.getTargetKey();
        if (StringUtils.isEmpty(targetKey)) {
            return;
        }

        // The issue repository is obtained through getInstance on each call rather than kept in a
        // field.
        IssueRepository repository = IssueRepository.getInstance(IssueRemoteDataSource.getInstance(), IssueLocalDataSource.getInstance());
        repository.getIssue(targetKey, new IssueDataSource.LoadIssueCallback() {
            @Override
            public void onIssueLoaded(Issue issue) {
                mActivityStreamView.showIssueDetailsUi(issue);
            }

            @Override
            public void onDataNotAvailable() {
                mActivityStreamView.showRetrievingIssueDetailsError();
            }
        });
    }

    /**
     * Activity results are accepted but have no effect.
     */
    @Override
    public void result(int requestCode, int resultCode) {
    }

    @Override
    public void loadMoreEntries(long lastEntryTime) {
        // Only a new timestamp starts a request, which filters out the repeated onScroll calls for
        // the same bottom entry.
        if (activityCursor == (lastEntryTime)) {
            return;
        }
        // Example: with cursor 1000 and lastEntryTime 800, lastActivityCursor becomes 1000 and the
        // cursor 800; an empty or failed page then restores 1000.
        lastActivityCursor = activityCursor;
        activityCursor = (lastEntryTime);

        // Once mFirstLoad is false, the cursor is kept and results are appended. Before any load,
        // mFirstLoad instead forces a reset to now.
        loadEntries(false);
    }

    /**
     * Must be called before start so the first request uses the key.
     */
    public void setProjectKey(String projectKey) {
        this.projectKey = projectKey;
    }

}
