/*
 * Shows a swipe-to-refresh list of activity stream entries and forwards user actions to a
 * presenter, which it builds itself in init. The presenter is wrapped in a project Optional that
 * starts out holding null, and refresh, clicks, scrolling, resume and activity results reach it
 * only through Optional.with. Pull-to-refresh asks for a full reload. Reaching the bottom of the
 * list asks for further entries, using the last entry's timestamp as the cursor. Results come back
 * through the View callbacks, which replace or append adapter data, toggle the empty-state view,
 * show snackbar errors or open issue details.
 */
package net.obrino.jiraconnectandroid.jiraconnect.activitystream;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.obrino.jiraconnectandroid.core.utils.lang.Optional;
import net.obrino.jiraconnectandroid.core.xmlUi.components.InitializableJava;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.source.ActivityStreamRepositoryLegacy;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.source.list.ActivityStreamAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.source.local.ActivityStreamLocalDataSourceLegacy;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.source.remote.ActivityStreamRemoteDataSourceLegacy;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailActivity;
import net.obrino.jiraconnectandroid.jiraconnect.view.JSnackbar;
import net.obrino.jiraconnectandroid.jiraconnect.view.ScrollChildSwipeRefreshLayout;
import net.obrino.jiraconnectandroid.model.ActivityEntry;
import net.obrino.jiraconnectandroid.model.Issue;

@Deprecated()
public class ActivityStreamFragmentLegacy extends Fragment implements ActivityStreamContract.View, InitializableJava {

    @BindView(R.id.entries_list)
    ListView listView;
    @BindView(R.id.swipe_refresh_layout)
    ScrollChildSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.noEntries)
    View noEntriesView;

    private Optional<ActivityStreamContract.Presenter> optionalPresenter;
    private ActivityStreamAdapter streamAdapter;

    public ActivityStreamFragmentLegacy() {
        // Requires empty public constructor
    }

    public static ActivityStreamFragmentLegacy newInstance() {
        return new ActivityStreamFragmentLegacy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This overwrites any presenter set earlier, so setPresenter and init have to run after
        // onCreate.
        optionalPresenter = new Optional<>(null);
        // Created once with an empty list and kept across view recreation, so onCreateView
        // reattaches the same data.
        streamAdapter = new ActivityStreamAdapter(getActivity(), new ArrayList<>());
    }

    @Override
    public void onResume() {
        super.onResume();
        // With ActivityStreamPresenter, every resume calls loadEntries(false). After the first
        // load, this requests entries at the current cursor and appends them.
        optionalPresenter.with(BasePresenter::start);
    }

    @Override
    public void setPresenter(ActivityStreamContract.Presenter presenter) {
        optionalPresenter = new Optional<>(presenter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        optionalPresenter.with(presenter -> presenter.result(requestCode, resultCode));
    }

    @OnItemClick(R.id.entries_list)
    public void action(int position) {
        // position indexes the adapter directly, because the adapter holds the list the ListView
        // shows.
        optionalPresenter.with(presenter -> presenter.openIssueDetails(streamAdapter.getItem(position)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_activitystream, container, false);
        // Must come before the lines below, since listView and swipeRefreshLayout stay null until
        // ButterKnife assigns them.
        ButterKnife.bind(this, root);

        listView.setAdapter(streamAdapter);
        listView.setOnScrollListener(mOnScrollListener);
        swipeRefreshLayout.setScrollUpChild(listView);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // true makes the presenter restart from the current time and replace the list
                // instead of appending.
                optionalPresenter.with(presenter -> presenter.loadEntries(true));
            }
        });
        return root;
    }

    @Override
    public void setLoadingIndicator(final boolean active) {

        // View.post queues the change on the UI thread, so it is applied there even when the
        // presenter's callback arrives from elsewhere.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(active);
            }
        });
    }

    @Override
    public void showEntries(List<ActivityEntry> entries) {
        streamAdapter.replaceData(entries);
        // Only showEntries hides the empty view; appendEntries leaves it as it is.
        noEntriesView.setVisibility(View.GONE);
    }

    @Override
    public void appendEntries(List<ActivityEntry> entries) {
        streamAdapter.appendData(entries);
    }

    @Override
    public void showIssueDetailsUi(Issue issue) {

        ((MyApplication) MyApplication.getContext()).setData(issue);

        // The full Issue goes through the application object, while the intent carries only its
        // key under "issueKey".
        Intent intent = new Intent(getActivity(), IssueDetailActivity.class);

        intent.putExtra("issueKey", issue.getKey());

        startActivity(intent);
    }

    @Override
    public void showLoadingEntriesError() {
        showMessage(getString(R.string.unable_to_retrieve_entries));
        // Also stops the spinner, because a failed load gets no other call to clear it.
        setLoadingIndicator(false);
    }

    @Override
    public void showRetrievingIssueDetailsError() {
        showMessage(getString(R.string.unable_to_retrieve_issue_details));
    }

    @Override
    public void showNoEntries() {
        noEntriesView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isActive() {
        // isAdded turns false once the fragment is detached, which is how the presenter knows to
        // ignore late callbacks.
        return isAdded();
    }

    private void showMessage(String message) {
        JSnackbar.make(getView(), message, 0).show();
    }

    // endless scrolling
    private AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // unused
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Example: with first visible 10, 8 visible and 18 total, lastItem is 18, so the
            // bottom row is on screen and the entry at index 17 is used.
            int lastItem = firstVisibleItem + visibleItemCount;
            // visibleItemCount > 0 excludes an empty list, where lastItem 0 would otherwise equal
            // totalItemCount 0.
            if (visibleItemCount > 0 && lastItem == totalItemCount) {
                ActivityEntry lastEntry = streamAdapter.getItem(lastItem - 1);
                // A missing entry or timestamp gives no cursor, so no page is requested.
                if (lastEntry == null) {
                    return;
                }
                Date timestamp = lastEntry.getTimeStamp();
                if (timestamp == null) {
                    return;
                }
                // onScroll fires repeatedly while the bottom is visible. Repeats with the same
                // timestamp are dropped by the cursor check in loadMoreEntries.
                optionalPresenter.with(presenter -> presenter.loadMoreEntries(timestamp.getTime()));
            }
        }
    };

    @Override
    public void init(Bundle params) {

        // With null params no presenter is created, and every callback goes through an empty
        // wrapper.
        if (params != null) {
            String projectKey = params.getString("projectKey");

            ActivityStreamRepositoryLegacy repository = ActivityStreamRepositoryLegacy.getInstance(
                    ActivityStreamRemoteDataSourceLegacy.getInstance(),
                    ActivityStreamLocalDataSourceLegacy.getInstance());

            ActivityStreamPresenter presenter = new ActivityStreamPresenter(repository, this);

            // The key must be set before start, because the first request reads it.
            presenter.setProjectKey(projectKey);

            setPresenter(presenter);
            // Performs the first load, which is forced because mFirstLoad is still true; onResume
            // calls start again later.
            presenter.start();
        }
    }
}
