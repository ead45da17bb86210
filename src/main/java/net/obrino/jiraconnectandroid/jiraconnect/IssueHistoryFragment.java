/*
 * Shows an issue's change history as a list inside the issue detail screen. onCreate builds the
 * list from the inherited issue and wraps it in IssueHistoryArrayAdapter. When there is no
 * history, the list gets a single empty History so row 0, the header, still appears. onCreateView
 * attaches that adapter. onResume refetches the issue by key and refills the same list object in
 * place before notifying the adapter. The fragment registers on a shared EventBus in onCreate and
 * unregisters in onDetach or onDestroy. Scrolling turns the host activity's swipe-to-refresh on
 * only when the list is at its very top.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import net.obrino.jiraconnectandroid.jiraconnect.events.SDCommentPropertiesEvent;
import net.obrino.jiraconnectandroid.model.History;
import net.obrino.jiraconnectandroid.model.Issue;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;
import net.obrino.jiraconnectandroid.utils.BusOfHistoryFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class IssueHistoryFragment extends IssueDetailFragment implements AdapterView.OnItemClickListener {
    private ListView historyListView;
    private ArrayAdapter historyListAdapter;
    private ArrayList<History> rawHistory;

    /**
     * Assigned once in the constructor, so registration and both unregistration paths use the same
     * bus object.
     */
    private EventBus hfBus;

    public IssueHistoryFragment() {
        this.hfBus = BusOfHistoryFragment.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        View view = inflater.inflate(R.layout.fragment_history_list, container, false);

        historyListView = (ListView) view.findViewById(R.id.history_listView);
        // historyListAdapter was created in onCreate, which the fragment lifecycle runs before
        // onCreateView.
        historyListView.setAdapter(historyListAdapter);
        historyListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

                if (getActivity() == null) {
                    // the fragment may no longer be attached to an activity
                    return;
                }

                // The top is 0 when no rows are shown; otherwise it is the first visible child's
                // top, which goes negative once that row is partly scrolled off. For example, i=0
                // with top -12 disables refresh. The cast requires the host to be an
                // IssueDetailActivity.
                int topRowVerticalPosition = (historyListView == null || historyListView.getChildCount() == 0) ? 0 : historyListView.getChildAt(0).getTop();
                ((IssueDetailActivity) getActivity()).setSwipeRefreshLayoutEnable((i == 0) && (topRowVerticalPosition >= 0));
            }

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }
        });

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Captured so the anonymous response handler can call setIssue on this fragment.
        final IssueHistoryFragment fragment = this;

        AsyncRestClient
                .getInstance()
                .getIssueHistoryWithKey(
                        MyApplication.getContext(),
                        issue.getKey(),
                        new AsyncHttpResponseHandler() {

                            // Failures are ignored and the list keeps whatever it showed before.
                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                try {
                                    // The body is decoded as UTF-8 and parsed into a new Issue,
                                    // which replaces the inherited issue before the history is
                                    // tagged with its key.
                                    String stringResponse = new String(responseBody, "UTF-8");
                                    Issue issue = new Issue(new JSONObject(stringResponse));
                                    fragment.setIssue(issue);
                                    // The adapter holds this exact list, so it is cleared and
                                    // refilled rather than replaced. Any exception is caught and
                                    // printed, and the list may already have been cleared by then.
                                    rawHistory.clear();
                                    rawHistory.addAll(getRawHistory(issue));
                                    historyListAdapter.notifyDataSetChanged();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The inherited issue may still be null here, in which case the list starts empty.
        rawHistory = (issue != null) ? issue.getRawHistory() : new ArrayList<History>();
        // A placeholder entry guarantees position 0 exists so the header row is drawn.
        if (rawHistory.size() == 0) {
            rawHistory.add(new History(new JSONObject()));
        }
        // The layout ID only reaches ArrayAdapter's constructor; the adapter's getView inflates
        // its own row layouts.
        historyListAdapter = new IssueHistoryArrayAdapter(getActivity(), R.layout.fragment_history_list, rawHistory);
        // Guarded so a repeated onCreate does not register the fragment twice.
        if (!hfBus.isRegistered(this)) {
            hfBus.register(this);
        }
    }

    public ArrayList<History> getRawHistory(Issue issue) {
        ArrayList<History> rawHistory = issue.getRawHistory();
        return getOrganizedHistory(rawHistory);
    }

    /**
     * Returns a new one-placeholder list when the input is empty. Otherwise it writes "issueKey"
     * from the inherited issue into each entry's JSON and returns the same list, mutated in place.
     * A JSONException on one entry is printed and the loop goes on to the next.
     */
    private ArrayList<History> getOrganizedHistory(ArrayList<History> rawHistory) {
        if (rawHistory.size() == 0) {
            ArrayList<History> emptyHistory = new ArrayList<>();
            emptyHistory.add(new History(new JSONObject()));
            return emptyHistory;
        }

        int size = rawHistory.size();
        for (int i = 0; i < size; i++) {
            History history = rawHistory.get(i);
            JSONObject historyJSON = history.getJson();
            try {
                historyJSON.put("issueKey", issue.getKey());
                rawHistory.get(i).setJson(historyJSON);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return rawHistory;
    }

    /**
     * greenrobot EventBus delivers posted SDCommentPropertiesEvent objects to this onEvent method
     * by naming convention; the handler only redraws rows.
     */
    public void onEvent(SDCommentPropertiesEvent event) {
        historyListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Both onDetach and onDestroy unregister, and the isRegistered check keeps the second call
        // from unregistering again.
        if (hfBus.isRegistered(this)) {
            hfBus.unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hfBus.isRegistered(this)) {
            hfBus.unregister(this);
        }
    }

}
