/*
 * Shows a scrollable, pull-to-refresh list of issues for one kind of query, named by the
 * "operation" intent extra, and loads further pages as the user nears the end of the list. Pages
 * come through IssueRepository into issueList, which the adapter displays; results for the
 * AsyncRestClient response handler arrive through updateAdapter. A long press selects a row and
 * opens a contextual menu whose actions use IssueActionUtilities. Results from those action and
 * picker screens come back to onActivityResult, which edits the selected issue and refetches it
 * through reloadIssue. When an "issueKey" extra is given, the loaded list is searched for that key
 * and its detail screen is opened, and the activity may then close itself on resume.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueActionsInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.events.IssueDeteledEvent;
import net.obrino.jiraconnectandroid.jiraconnect.issue.source.IssueDataSource;
import net.obrino.jiraconnectandroid.jiraconnect.issue.source.IssueRepository;
import net.obrino.jiraconnectandroid.jiraconnect.issue.source.local.IssueLocalDataSource;
import net.obrino.jiraconnectandroid.jiraconnect.issue.source.remote.IssueRemoteDataSource;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAConstant;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.LocalSinglePickerField;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.MultiPickerField;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.SinglePickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.SinglePickerField;
import net.obrino.jiraconnectandroid.model.Filter;
import net.obrino.jiraconnectandroid.model.Issue;
import net.obrino.jiraconnectandroid.model.Search;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;
import net.obrino.jiraconnectandroid.utils.AsyncRestClientResponse;
import net.obrino.jiraconnectandroid.utils.CustomActionMode;
import net.obrino.jiraconnectandroid.utils.IssueActionUtilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class IssueSwipeActivity extends MasterActivity implements AsyncRestClientResponse, AbsListView.OnScrollListener {

    /**
     * loadIssues compares the operation string against this value; together with a non-null Filter
     * it selects the FILTER operation using that filter's JQL.
     */
    public static final String OPERATION_FILTER = "FILTER";
    /**
     * Operation string from the last loadIssues call that passed its null check; onScroll reuses
     * it to request the next page of the same query.
     */
    private String query;

    /**
     * Assigned the shared AsyncRestClient instance in loadIssues, after the null-operation check;
     * the reporter and assignee branches of onActivityResult call editIssue on this field.
     */
    private AsyncRestClient client;

    /**
     * Used only in the watchers branch of onActivityResult, to add and delete watchers as two
     * merged requests.
     */
    @Inject
    IssueActionsInteractor actionsInteractor;
    /**
     * Backing list shared with the adapter. Refresh replaces it rather than clearing it, so
     * repository callbacks can tell by identity that they belong to an older request.
     */
    private ArrayList<Issue> issueList;
    private IssueSwipeAdapter adapter;
    private ListView listView;

    /**
     * True only until onCreate issues the first load, so that load is started once.
     */
    private boolean needsUpdate = true;
    /**
     * Page size. onCreate and refreshAction both set it to 10, and onScroll passes it on to each
     * further page request.
     */
    private int maxResults;
    /**
     * totalItemCount at which onScroll last requested a page; while the list keeps that length,
     * further scroll events do not request the same page again.
     */
    private int cursor;
    /**
     * Offset of the first page, reset to 0 by onCreate and refreshAction; later pages take their
     * offset from the list's current length.
     */
    private int startAt;

    /**
     * Total reported by the server for the query, shown in the title once issues have loaded.
     */
    private int totalIssues = 0;

    private Search search;
    /**
     * Key from the "issueKey" extra. When set, each load scans issueList for a matching key, and
     * onCreate does not attach the scroll listener, so only the first page is fetched.
     */
    private String routingIssueKey = null;
    /**
     * Together with linkData, switches a tap on a row from opening the issue to linking the tapped
     * issue to this source key.
     */
    private String sourceIssue = null;

    private String linkData = null;
    private String operation = null;
    private CustomActionMode mCustomActionCallback;
    private Filter jqlFilter;
    /**
     * Copied from the "finishAfterRouting" extra when routing opens an issue; onResume then
     * finishes this activity and the adapter is not notified of the new rows.
     */
    private boolean finishAfterRouting = false;
    private EventBus bus = EventBus.getDefault();
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set by refreshAction and cleared by every load callback; the swipe listener and onEvent
     * ignore new refresh requests while it is set.
     */
    private boolean isRefreshing = false;
    /**
     * Empty-state view, shown only when a load finds no data and the list is empty; its post queue
     * also carries the repository calls in loadIssues.
     */
    private View noIssuesView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initActionBar(getSupportActionBar());
        setTitle(false);
        // The layout has to be set before any findViewById call below, which would otherwise find
        // no views.
        setContentView(R.layout.activity_issue_swipe);
        noIssuesView = findViewById(R.id.noIssues);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!isRefreshing) {
                    refreshAction();
                }
            }
        });

        listView = (ListView) findViewById(R.id.swipe_listView);
        listView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Pull-to-refresh is enabled only when the list has no rows or the top visible
                // row's top edge sits at 0, so a downward drag while scrolled into the list
                // scrolls it instead of starting a refresh.
                swipeRefreshLayout.setEnabled(listView.getChildCount() == 0 || listView.getChildAt(0).getTop() == 0);
            }
        });

        issueList = new ArrayList<>();
        cursor = 0;


        Intent intent = getIntent();
        operation = intent.getStringExtra("operation");
        search = intent.getParcelableExtra("search");
        // May be null; it is kept as jqlFilter and passed to loadIssues, where the FILTER and JQL
        // operations need it to be non-null.
        Filter item = intent.getParcelableExtra("filter");


        if(intent.hasExtra("issueKey")) {
            // Get the issue number, if provided
            routingIssueKey = intent.getStringExtra("issueKey");
        }


        // The progress bar stays visible until a load callback or failure calls hideSpinner.
        showSpinner();

        if (item != null) {
            jqlFilter = item;
        }

        if (intent.hasExtra("sourceIssue")) {
            sourceIssue = intent.getStringExtra("sourceIssue");
            linkData = intent.getStringExtra("linkData");
        }

        startAt = 0;
        maxResults = 10;


        // The adapter holds this same issueList, so adding to the list and calling
        // notifyDataSetChanged is how new rows appear.
        adapter = new IssueSwipeAdapter(this, R.layout.issue_search_new_item, issueList);

        mCustomActionCallback = new CustomActionMode(getMenuInflater(), R.menu.issue_swipe_menu) {
            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {


                // Every action works on the row the adapter marked as selected; the long-click
                // listener sets that position before it starts the action mode.
                Issue cIssue = issueList.get(adapter.getSelected());
                IssueActionUtilities utilities = new IssueActionUtilities(IssueSwipeActivity.this, cIssue);

                switch (item.getItemId()) {

                    case R.id.action_edit:
                        utilities.editIssueAction();
                        break;

                    case R.id.action_watch:
                        utilities.startWatchAction();
                        break;

                    case R.id.action_comment:
                        utilities.startCommentAction();
                        break;

                    case R.id.action_link:
                        utilities.startCreateLinkAction();
                        break;

                    case R.id.action_create_sub_task:
                        utilities.startCreateSubtaskAction();
                        break;

                    case R.id.action_transition:
                        utilities.startTransitionAction();
                        break;

                    case R.id.action_assignee:
                        utilities.startAssigneeAction(IssueSwipeActivity.this);
                        break;

                    case R.id.action_worklog:
                        utilities.startWorklogAction();
                        break;

                    case R.id.action_attachments:
                        utilities.startAttachmentAction();
                        break;

                    case R.id.action_share:
                        utilities.startShareAction();
                        break;

                    case R.id.action_add_watchers:
                        utilities.addWatchersAction();
                        break;

                    case R.id.action_delete:
                        utilities.deleteIssueAction();
                        break;

                    default:
                        break;
                }

                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                super.onDestroyActionMode(mode);
                // Closing the mode, whether by the user or by a tap on a row, removes the row
                // highlight.
                adapter.clearSelection();
            }
        };


        listView.setAdapter(adapter);

        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            // The long-pressed row becomes the selected one even when a mode is already open; in
            // that case the selection changes and no second action mode is started.
            adapter.setSelectedPosition(position, true);
            if (mCustomActionCallback.getMode() != null) {
                return true;
            }

            mCustomActionCallback.setMode(startActionMode(mCustomActionCallback));
            return true;

        });

        listView.setOnItemClickListener((parent, view, position, id) -> {

            // A tap ends any open action mode first, which clears the selection through
            // onDestroyActionMode, before the tapped row is marked with the false flag.
            if (mCustomActionCallback.getMode() != null) {
                mCustomActionCallback.getMode().finish();
            }

            adapter.setSelectedPosition(position, false);
            final Issue gIssue = issueList.get(position);

            // Link mode: both extras were supplied, so the tapped issue is linked to sourceIssue
            // instead of being opened.
            if (sourceIssue != null && linkData != null) {

                final AsyncRestClient client = AsyncRestClient.getInstance();

                AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        Toast.makeText(IssueSwipeActivity.this, getString(R.string.error_message), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFinish() {

                        AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                try {

                                    String content = new String(responseBody, "UTF-8");

                                    JSONObject labelObject = new JSONObject(content);

                                    JSONArray issueArray = labelObject.getJSONArray("issues");
                                    JSONObject jNames = labelObject.getJSONObject("names");
                                    // The first entry of the "issues" array is taken as the
                                    // fetched issue, and the response's "names" object becomes its
                                    // custom field labels.
                                    JSONObject o = issueArray.getJSONObject(0);
                                    Issue i = new Issue(o);
                                    i.setCustomFieldLabels(jNames);

                                    Intent intent = new Intent(IssueSwipeActivity.this, net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailActivity.class);
                                    intent.putExtra("issueKey", i.getKey());

                                    // With NO_HISTORY the detail screen is not kept on the back
                                    // stack once the user leaves it.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                                    //set the issue that was updated, we do this through the application context
                                    ((MyApplication) getApplicationContext()).setData(i);
                                    // The parsed issue was handed to the application object just
                                    // before this, so the detail screen receives both the key and
                                    // the issue.
                                    startActivity(intent);


                                } catch (Exception e) {
                                    e.getStackTrace();
                                    Toast.makeText(IssueSwipeActivity.this, getString(R.string.error_message), Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                                // If the source issue cannot be fetched, this activity is started
                                // again with a JQL filter on that key and routing enabled. For
                                // sourceIssue "ABC-1" the JQL is key in ("ABC-1"); the new
                                // instance opens ABC-1 once it loads and finishes after routing.
                                Intent intent = new Intent(IssueSwipeActivity.this, IssueSwipeActivity.class);
                                Bundle b = new Bundle();
                                Filter filter = new Filter("JQL");
                                String jql = String.format("key in (\"%s\")", sourceIssue);
                                filter.setJql(jql);
                                b.putParcelable("filter", filter);
                                b.putString("operation", "JQL");
                                b.putString("issueKey", sourceIssue);
                                b.putBoolean("finishAfterRouting", true);
                                b.putBoolean("isComingFromIssue", true);
                                intent.putExtras(b);

                                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                                startActivity(intent);

                            }
                        };

                        client.getIssueWithKey(MyApplication.getContext(), sourceIssue, handler);

                    }
                };

                // Links sourceIssue to the tapped issue's key using linkData; the handler above
                // reacts only once this request ends.
                client.createIssueLink(getApplicationContext(), sourceIssue, gIssue.getKey(), linkData, handler);
            }
            else {

                MyApplication application = (MyApplication) getApplicationContext();
                // The tapped issue is stored on the application object for the detail screen, and
                // its key is also passed as an extra.
                application.setData(gIssue);

                Intent detailIntent = new Intent(this, net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailActivity.class);
                detailIntent.putExtra("issueKey", gIssue.getKey());
                // Request code 1 brings the detail screen's result back to onActivityResult, which
                // acts only on RESULT_OK.
                startActivityForResult(detailIntent, 1);
            }

        });

        // Endless scrolling is attached only when no routing key was given; an empty key counts as
        // none.
        if (routingIssueKey == null || routingIssueKey.length() < 1) {
            listView.setOnScrollListener(this);
        }

        // Guarded so that an instance already registered with the bus is not registered a second
        // time.
        if (!bus.isRegistered(this)){
            bus.register(this);
        }

        if (needsUpdate) {
            // operation, the first-page offset and size, and the filter extra start the first
            // load; onCreate later sets needsUpdate to false.
            loadIssues(operation, startAt, maxResults, item);
            needsUpdate = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set when routing opened the detail screen with finishAfterRouting requested; returning
        // here closes the list, so the user goes back past it.
        if (finishAfterRouting) {
            finish();
        }
    }

    private void setTitle(boolean includeCount) {
        // With includeCount true and totalIssues 25, " (25)" is appended to the issues label; with
        // false, the label is shown alone.
        getSupportActionBar().setTitle(getString(R.string.issues) + (includeCount ? " (" + totalIssues + ")" : ""));
    }

    /**
     * Refetches the currently selected issue, then its transition metadata, and puts the result
     * back at the selected position in issueList.
     */
    private void reloadIssue(final Context context) {

        AsyncRestClient client = AsyncRestClient.getInstance();

        // With no connection or an empty list the method returns before showing the spinner, so
        // nothing changes on screen.
        if (!checkInternetConnection(context)) {
            return;
        }
        if (issueList == null || issueList.size() == 0) {
            return;
        }

        showSpinner();

        // The key is read from the selected row when the request starts; the later callbacks write
        // back to whatever position is selected when they run.
        client.getIssueWithKey(MyApplication.getContext(), issueList.get(adapter.getSelected()).getKey(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                try {
                    String content = new String(responseBody, "UTF-8");
                    JSONObject issuesObject = new JSONObject(content);
                    JSONArray issueArray = issuesObject.getJSONArray("issues");
                    JSONObject o = (JSONObject) issueArray.get(0);
                    final Issue issue = new Issue(o);
                    // The response is parsed a second time to read its "names" object, which
                    // becomes the refreshed issue's custom field labels.
                    JSONObject jNames = new JSONObject(content).getJSONObject("names");
                    issue.setCustomFieldLabels(jNames);

                AsyncRestClient client = AsyncRestClient.getInstance();

                // Connectivity is checked again before the second request, for transition
                // metadata, is sent.
                if (!checkInternetConnection(context)) {
                    return;
                }

                    client.getTransitionMeta(context, issue.getKey(), new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            // update issue with transition meta
                            String content = new String(responseBody);
                            // The transition metadata is kept as the raw response text on the
                            // issue.
                            issue.setTransitionMeta(content);

                            // The entry is replaced in place inside the same list the adapter
                            // holds, then the adapter is notified so the row redraws.
                            if (issueList.size() != 0)
                                issueList.set(adapter.getSelected(), issue);

                            adapter.notifyDataSetChanged();
                            hideSpinner();
                        }

                        // If the transition metadata request fails, the refreshed issue is still
                        // stored, only without that metadata.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            // update issue without transition meta
                            issueList.set(adapter.getSelected(), issue);
                            adapter.notifyDataSetChanged();
                            hideSpinner();
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A failed issue fetch hides the spinner and shows a toast; the list keeps the old
                // copy of the issue.
                hideSpinner();
                Toast.makeText(IssueSwipeActivity.this, getString(R.string.error_message), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.issue_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            // Opens the issue creation screen without waiting for a result, so the list is not
            // reloaded when it returns.
            case R.id.create:
                Intent intent = new Intent(this, CreateIssueActivity.class);
                startActivity(intent);
                return true;

            case android.R.id.home:
                this.finish();
                return true;
        }

        // Items not handled above return false, so the menu event is left to other handlers.
        return false;
    }

    /**
     * A new list and a new adapter replace the old ones instead of clearing them, so callbacks
     * from loads started against the old list see requestList != issueList and are dropped. cursor
     * goes back to 0 so scroll paging starts over.
     */
    private void refreshAction() {
        isRefreshing = true;
        issueList = new ArrayList<>();
        adapter = new IssueSwipeAdapter(this, R.layout.issue_search_new_item, issueList);
        listView.setAdapter(adapter);
        cursor = 0;

        startAt = 0;
        maxResults = 10;

        // Reuses the operation and filter from onCreate; isRefreshing stays true until one of the
        // load callbacks clears it.
        loadIssues(operation, startAt, maxResults, jqlFilter);
    }

    @Override
    public void onSuccess(JSONObject response) {
        isRefreshing = false;
        updateAdapter(response);
    }

    @Override
    public void onSuccess(JSONArray response) {
        // Array responses only end the refreshing state; nothing is added to the list.
        isRefreshing = false;
    }

    @Override
    public void onFailure(int i, Throwable throwable, JSONObject jsonObject) {

        LogUtilities.logFailure("IssueSwipeActivity", i, null, throwable);

        isRefreshing = false;

        // If building or showing the dialog throws, a toast reports the error instead, and the
        // spinner is hidden in either case.
        try {
            showFailureDialog();
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.error_message), Toast.LENGTH_LONG).show();
        }

        hideSpinner();

    }

    private void showFailureDialog() {
        // No dialog is built while the activity is finishing, as it would be attached to a closing
        // window.
        if (this.isFinishing()) {
            return;
        }

        new AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage("Unable to retrieve issues")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    // Confirming the error closes the list screen.
                    public void onClick(DialogInterface dialog, int which) {
                        //end the activity
                        finish();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }


    /**
     * Parses a search response, reading an optional "total", the required "issues" array and an
     * optional "names" object, and appends each issue to issueList. Title, spinner, routing and
     * adapter updates then run in onPostExecute.
     */
    public void updateAdapter(JSONObject object) {

        // A null response or an object with no keys is treated as a failed load and shows the
        // error dialog.
        if (object == null || object.length() == 0) {
            showFailureDialog();
            return;
        }

        try {

            // Without a "total" key, the previous count stays in the title.
            if (object.has("total")) {
                totalIssues = object.getInt("total");
            }

            // getJSONArray throws when "issues" is missing, so the catch below is reached and
            // nothing is appended.
            JSONArray tempIssueArray = object.getJSONArray("issues");
            // Defaults to an empty object, so every issue is given a labels object even when the
            // response has no "names".
            JSONObject names = new JSONObject();

            if (object.has("names")) {
                names = object.getJSONObject("names");
            }


            for (int i = 0, size = tempIssueArray.length(); i < size; i++) {
                JSONObject o = tempIssueArray.getJSONObject(i);
                Issue issue = new Issue(o);
                issue.setCustomFieldLabels(names);
                issueList.add(issue);
            }

            // The task does no background work; its onPostExecute runs on the main thread after an
            // empty background step, where the view and title updates below take place.
            AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected Void doInBackground(Void... params) {
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                    setTitle(true);


                    hideSpinner();
                    if (routingIssueKey != null) {
                        for (Issue issue : issueList) {

                            String issueString = issue.getKey();

                            // Keys match without regard to case, so "abc-1" routes to "ABC-1"; the
                            // break opens only the first match.
                            if (issueString != null && issueString.toLowerCase().equals(routingIssueKey.toLowerCase())) {

                                Intent intent = new Intent(IssueSwipeActivity.this, net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailActivity.class);

                                MyApplication application = (MyApplication) getApplicationContext();
                                application.setData(issue);

                                intent.putExtra("issueKey", issue.getKey());

                                if (getIntent().hasExtra("isComingFromIssue")) {
                                    intent.putExtra("isComingFromIssue", getIntent().getBooleanExtra("isComingFromIssue", false));
                                }


                                // The extra defaults to false; when true, onResume finishes this
                                // activity once the detail screen returns.
                                finishAfterRouting = getIntent().getBooleanExtra("finishAfterRouting", false);
                                startActivityForResult(intent, 1);

                                break;
                            }
                        }
                    }

                    // When the activity is about to finish after routing, the adapter is not
                    // notified.
                    if (!finishAfterRouting) {
                        adapter.notifyDataSetChanged();
                    }
                }
            };

            task.execute();

        } catch (Exception e) {
            // On a JSON error, issues appended before the failing entry stay in the list, but the
            // title and adapter are not updated by this call.
            e.printStackTrace();
        }
    }

    private void hideSpinner() {

        // Does nothing while finishing; otherwise stops the pull-to-refresh indicator and hides
        // the progress bar.
        if (this.isFinishing()) {
            return;
        }

        swipeRefreshLayout.setRefreshing(false);

        ProgressBar bar = (ProgressBar) findViewById(R.id.progressBar);
        bar.setVisibility(View.GONE);
    }

    private void showSpinner() {

        // Only the progress bar is shown here; the pull-to-refresh indicator is driven by the
        // swipe gesture itself.
        if (this.isFinishing()) {
            return;
        }

        ProgressBar bar = (ProgressBar) findViewById(R.id.progressBar);
        bar.setVisibility(View.VISIBLE);
    }

    /**
     * Same key matching and routing as in updateAdapter's onPostExecute, run after each repository
     * page, so a matching key on any loaded page opens its detail screen.
     */
    private void checkForRoutingIssue () {
        if (routingIssueKey != null) {
            for (Issue issue : issueList) {

                String issueString = issue.getKey();

                if (issueString != null && issueString.toLowerCase().equals(routingIssueKey.toLowerCase())) {

                    Intent intent = new Intent(IssueSwipeActivity.this, net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailActivity.class);

                    MyApplication application = (MyApplication) getApplicationContext();
                    application.setData(issue);

                    intent.putExtra("issueKey", issue.getKey());

                    if (getIntent().hasExtra("isComingFromIssue")) {
                        intent.putExtra("isComingFromIssue", getIntent().getBooleanExtra("isComingFromIssue", false));
                    }


                    finishAfterRouting = getIntent().getBooleanExtra("finishAfterRouting", false);
                    startActivityForResult(intent, 1);

                    break;
                }
            }
        }
    }

    /**
     * Maps the operation string to a repository operation and requests one page starting at
     * startAt; results are appended to issueList in the callbacks.
     */
    public void loadIssues(String operation, int startAt, int maxResults, Filter item) {

        // A null operation only logs; client, query and the list are left unchanged and no request
        // is made.
        if (operation == null) {

            LogUtilities.log("can't load issues, operation == null");
            return;
        }

        client = AsyncRestClient.getInstance();
        // Makes this activity the client's response handler, which routes its JSON callbacks to
        // onSuccess and onFailure above.
        client.setResponseHandler(this);

        IssueDataSource.Operation operationType = null;
        // The first six operations match the text of localized string resources, so the
        // "operation" extra has to carry that exact text. If no branch matches, operationType
        // stays null and is passed to the repository as null.
        if (operation.equals(getString(R.string.reported_by_me))) {
            operationType = IssueDataSource.Operation.REPORTED_BY_ME;
        } else if (operation.equals(getString(R.string.assigned_to_me))) {
            operationType = IssueDataSource.Operation.ASSIGNED_TO_ME;
        } else if (operation.equals(getString(R.string.recently_updated))) {
            operationType = IssueDataSource.Operation.RECENTLY_UPDATED;
        } else if (operation.equals(getString(R.string.recent_issues))) {
            operationType = IssueDataSource.Operation.RECENT_ISSUES;
        } else if (operation.equals(getString(R.string.timer_running_issues))) {
            operationType = IssueDataSource.Operation.RUNNING_ISSUES;
        } else if (operation.equals(getString(R.string.watched_issues))) {
            operationType = IssueDataSource.Operation.WATCHED_ISSUES;
        } else if (operation.equals(OPERATION_FILTER) && item != null) {
            operationType = IssueDataSource.Operation.FILTER;
            operationType.setJqlFilter(item.getJql());
        } else if (operation.equals("JQL") && item != null) {
            operationType = IssueDataSource.Operation.JQL;
            operationType.setJqlFilter(item.getJql());
        } else if (operation.equals("BASIC_SEARCH")) {
            operationType = IssueDataSource.Operation.BASIC_SEARCH;
            operationType.setSearch(search);
        }

        final ArrayList<Issue> requestList = issueList;
        // Effectively final copy of operationType, needed to capture it in the lambda below.
        final IssueDataSource.Operation finalOperationType = operationType;
        // The repository call is posted to the view's queue, so it runs in a later UI-thread turn.
        // The callbacks below are ignored if issueList has been replaced since this call.
        noIssuesView.post(() -> IssueRepository.getInstance(IssueRemoteDataSource.getInstance(), IssueLocalDataSource.getInstance())
                .getIssues(finalOperationType, startAt, maxResults, new IssueDataSource.LoadIssuesCallback() {
                    @Override
                    public void onIssuesLoaded(List<Issue> issues, int totalCount) {
                        if (requestList != issueList) return;

                        noIssuesView.setVisibility(View.GONE);

                        // Each page is appended, so the list grows by page, while totalIssues is
                        // replaced by the count reported with this page.
                        issueList.addAll(issues);
                        totalIssues = totalCount;
                        isRefreshing = false;

                        setTitle(true);
                        hideSpinner();
                        // Runs on every page, so routing can happen after a later page loads if
                        // the key was not on the first one.
                        checkForRoutingIssue();

                        if (!finishAfterRouting) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onDataNotAvailable() {
                        // Data that is not available leaves already-loaded pages in place; the
                        // empty view appears only when the list has nothing in it.
                        if (requestList != issueList) return;
                        isRefreshing = false;
                        hideSpinner();

                        if (issueList == null || issueList.isEmpty()) {
                            noIssuesView.setVisibility(View.VISIBLE);
                        }
                    }
                }));

        // Stored after the request is posted; onScroll uses it for later pages.
        this.query = operation;

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when the last row is visible and the list has grown past cursor. After a first
        // page of 10 rows, first 4 plus visible 6 reaches 10, and cursor 0 is below 10, so a page
        // at offset 10 is requested and cursor becomes 10; further scrolling does nothing until
        // the list reaches 20 rows.
        if (visibleItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && cursor < totalItemCount) {
            loadIssues(query, totalItemCount, maxResults, jqlFilter);
            cursor = totalItemCount;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        //do nothing
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled; cancelled screens leave the list as it is.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Any completed issue action triggers a refetch of the selected issue.
        if (requestCode == JIRAConstant.ISSUE_ACTIONS_REQUEST_CODE) {
            reloadIssue(this);
        } else if (requestCode == JIRAConstant.LOCAL_SINGLE_PICKER_REQUEST_CODE) {
            int id = data.getIntExtra("fieldType", 0);
            String item = data.getStringExtra("selectedItem");
            String extras = data.getStringExtra("extras");


            // An empty or missing picked value ends handling without changes.
            if (item == null || item.equals("")) {
                return;
            }

            // For the transition picker, "extras" holds a JSON object of the fields the transition
            // asks for. A non-empty object opens TransitionActivity to fill them in; an empty one
            // runs the transition at once.
            if (id == LocalSinglePickerField.TRANSITION_PICKER) {
                try {
                    JSONObject jsonObject = new JSONObject(extras);
                    Issue issue = issueList.get(adapter.getSelected());
                    String key = issue.getKey();

                    if (jsonObject.length() != 0) {
                        Intent intent = new Intent(this, TransitionActivity.class);
                        intent.putExtra("fields", jsonObject.toString());
                        if (issue != null && issue.getFields() != null) {
                            intent.putExtra("issueFields", issue.getFields().toString());
                        }
                        intent.putExtra("issueKey", key);
                        intent.putExtra("transitionKey", item);

                        // The project id comes from the first issue in the list with the selected
                        // key and is added only if its fields include project.id.
                        for (Issue i : issueList) {
                            if (i.getKey().equals(key)) {
                                if (i.getFields() != null) {
                                    JSONObject fields = i.getFields();
                                    if (fields.has("project")) {
                                        JSONObject project = fields.getJSONObject("project");

                                        if (project.has("id")) {
                                            intent.putExtra("projectId", project.getString("id"));
                                        }
                                    }
                                }
                                break;
                            }
                        }
                        //the transition needs fields to be filled in
                        startActivityForResult(intent, JIRAConstant.ISSUE_ACTIONS_REQUEST_CODE);
                    } else {

                        // Quick transition with no fields to fill in; the issue is refetched only
                        // when it reports success.
                        IssueDetailActivity.executeQuickTransition(this, item, key, success -> {
                            if (success) reloadIssue(this); //reload the issue
                        });
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == JIRAConstant.SINGLE_PICKER_REQUEST_CODE) {
            int id = data.getIntExtra("fieldType", 0);
            String value = data.getStringExtra("selectedItem");
            String extras = data.getStringExtra("extras");


            // The picked user is wrapped as {"reporter" or "assignee": {internalKey: result}} and
            // sent as a partial edit of the issue.
            JSONObject fields = new JSONObject();
            JSONObject assignee = new JSONObject();

            switch (id) {
                case SinglePickerField.REPORTER_PICKER:
                    try {
                        assignee.put(SinglePickerActivity.getInternalKey("name", value), SinglePickerActivity.getResult(value));
                        fields.put("reporter", assignee);

                        if (!checkInternetConnection(this)) {
                            return;
                        }
                        // The issue key is read from the "queryMap" extra returned by the picker,
                        // not from the selected row.
                        client.editIssue(this, (String) ((HashMap) data.getSerializableExtra("queryMap")).get("issueKey"), fields, new AsyncHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                Toast.makeText(IssueSwipeActivity.this, getString(R.string.success), Toast.LENGTH_LONG).show();
                                reloadIssue(IssueSwipeActivity.this);
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                Toast.makeText(IssueSwipeActivity.this, getString(R.string.error_message), Toast.LENGTH_LONG).show();
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case SinglePickerField.ASSIGNEE_PICKER:
                    try {
                        assignee.put(SinglePickerActivity.getInternalKey("name", value), SinglePickerActivity.getResult(value));
                        fields.put("assignee", assignee);

                        if (!checkInternetConnection(this)) {
                            return;
                        }
                        client.editIssue(this, (String) ((HashMap) data.getSerializableExtra("queryMap")).get("issueKey"), fields, new AsyncHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                Toast.makeText(IssueSwipeActivity.this, getString(R.string.assignee_action_success), Toast.LENGTH_LONG).show();
                                reloadIssue(IssueSwipeActivity.this);
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                Toast.makeText(IssueSwipeActivity.this, getString(R.string.error_message), Toast.LENGTH_LONG).show();
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else if (resultCode == RESULT_OK && requestCode == JIRAConstant.MULTI_PICKER_REQUEST_CODE) {
            int id = data.getIntExtra("fieldType", 0);
            String value = data.getStringExtra("selectedItemsJSON");

            // Only watcher picks with a non-null selection are handled; any other multi-picker
            // result is ignored.
            if (id != MultiPickerField.WATCHERS_PICKER) return;
            if (value == null) return;

            try {

                // "selectedItemsJSON" holds the final selection and "startValues" the watchers
                // present before picking; the lists below are the difference between the two.
                JSONArray usersArray = new JSONArray(value);
                JSONArray jsonArray = new JSONArray(data.getStringExtra("startValues"));

                ArrayList<String> toBeRemoved = new ArrayList<>();
                ArrayList<String> toBeKept = new ArrayList<>();
                ArrayList<String> toBeAdded = new ArrayList<>();
                // Example: start [a, b] and selection [b, c] give toBeRemoved [a] once the
                // selection is subtracted, and toBeAdded [c] once the kept b is dropped below.
                for (int i = 0; i < usersArray.length(); i++) toBeAdded.add(usersArray.getString(i));

                for (int i = 0; i < jsonArray.length(); i++) {
                    toBeRemoved.add(jsonArray.getString(i));
                    toBeKept.add(jsonArray.getString(i));
                }

                // watchers that are still selected are not removed
                toBeRemoved.removeAll(toBeAdded);

                // we don't want to re-add watchers that were already there
                Iterator<String> iterator = toBeAdded.iterator();
                // Removes from toBeAdded every user who was already watching, through the iterator
                // so the list can be changed during the loop.
                while (iterator.hasNext()) {
                    String add = iterator.next();
                    for (String keep : toBeKept) {
                        if (keep.equals(add)) {
                            iterator.remove();
                            break;
                        }
                    }
                }

                // get the current issue's key
                String originalKey = issueList.get(adapter.getSelected()).getKey();
                // The add and delete requests run merged; the issue is refetched only after both
                // complete, and an error from either one is printed.
                actionsInteractor.addWatchers(toBeAdded, originalKey)
                        .mergeWith(actionsInteractor.deleteWatchers(toBeRemoved, originalKey))
                        .subscribe(
                                () -> reloadIssue(IssueSwipeActivity.this),
                                Throwable::printStackTrace);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // Any other request code with RESULT_OK refetches the selected issue.
            reloadIssue(this);
        }
    }

    /**
     * EventBus delivers deletion events here; the list is reloaded from its first page unless the
     * activity is finishing or a refresh is already running.
     */
    public void onEvent(IssueDeteledEvent event) {
        if (event != null && !this.isFinishing()) {
            if (isRefreshing) {
                return;
            }

            refreshAction();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreate, so the bus stops delivering events to a
        // destroyed activity.
        if (bus.isRegistered(this)){
            bus.unregister(this);
        }
    }
}
