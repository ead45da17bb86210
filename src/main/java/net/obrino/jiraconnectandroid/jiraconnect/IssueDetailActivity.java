/*
 * Shows one Jira issue on a screen with five section tabs that swap fragments into one container,
 * plus up to three quick transition buttons and an action dialog. The issue arrives through the
 * application object and is optionally reloaded by key through the REST client. Side data (epic
 * children, transition metadata, remote links, SLA data and field order) is fetched asynchronously
 * and written back onto the shared issue field, and bus events tell fragments to refresh. Editor
 * and picker screens report back through onActivityResult, which turns results into field edits,
 * transitions or reloads. Edits that pass through updateIssueFragment set a flag so that closing
 * the screen reports RESULT_OK.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.IssueTransitionRESTRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.utils.ApprovalTransitionHelper;
import net.obrino.jiraconnectandroid.jiraconnect.edit.EditCommentActivity;
import net.obrino.jiraconnectandroid.jiraconnect.edit.EditWorklogActivity;
import net.obrino.jiraconnectandroid.jiraconnect.events.FieldOrdersEvent;
import net.obrino.jiraconnectandroid.jiraconnect.events.IssueDeteledEvent;
import net.obrino.jiraconnectandroid.jiraconnect.events.ServiceDeskFieldsEvent;
import net.obrino.jiraconnectandroid.jiraconnect.events.UpdatedLinksEvent;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAComponentUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAConstant;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.LocalMultiPickerField;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.LocalSinglePickerField;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.MultiPickerField;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.SinglePickerField;
import net.obrino.jiraconnectandroid.model.Issue;
import net.obrino.jiraconnectandroid.model.Version;
import net.obrino.jiraconnectandroid.model.Watch;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;
import net.obrino.jiraconnectandroid.utils.BusOfCustomFragment;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;
import net.obrino.jiraconnectandroid.utils.IssueActionUtilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every asynchronous callback below reads the issue and fragment fields when it fires rather than
 * capturing copies, so it always acts on whichever issue and fragment are current at that moment.
 */
@Deprecated
public class IssueDetailActivity extends MasterActivity {

    /**
     * The issue being displayed. reloadIssue replaces this object outright, so side-data responses
     * still in flight write into the new instance, because the anonymous handlers dereference the
     * field when they run.
     */
    private Issue issue;

    /**
     * Tab headers. Exactly one is marked selected at a time, always together with the blue variant
     * of its icon; onCreate sets the initial state and SectionsClickListener changes it.
     */
    private RelativeLayout detailSectionLayout;
    private RelativeLayout commentSectionLayout;
    private RelativeLayout historySectionLayout;
    private RelativeLayout customSectionLayout;
    private RelativeLayout worklogSectionLayout;

    /**
     * Each icon has a white and a blue drawable, and blue marks the selected tab.
     */
    private ImageView detailSectionIcon;
    private ImageView customSectionIcon;
    private ImageView worklogSectionIcon;
    private ImageView historySectionIcon;
    private ImageView commentSectionIcon;
    /**
     * Badge on the comment tab showing the comment count; see setCommentIndicatorText.
     */
    private TextView commentIndicatorText;
    /**
     * Fragment currently placed in R.id.container. Every section fragment is assigned to this
     * field, so they are all IssueDetailFragment types. It is only created on a fresh start, so
     * after recreation from saved state it stays null until a tab is tapped or a reload supplies
     * one.
     */
    private IssueDetailFragment fragment;
    /**
     * Pull-to-refresh wrapper. Its spinner is stopped in the onFinish of the reload request,
     * whatever the outcome.
     */
    private SwipeRefreshLayout swipeRefreshLayout;



    // whether the issue has to be reloaded from the server on start
    private boolean needToReloadIssue = false;

    // set when the issue was changed; reported as the activity result
    private boolean isIssueUpdated = false;


    /**
     * Default greenrobot bus, used both for the deletion subscription and for posting link and
     * service desk events to fragments.
     */
    private EventBus bus = EventBus.getDefault();

    /**
     * The null check covers calls made before onCreate has assigned the layout.
     */
    public void setSwipeRefreshLayoutEnable(boolean enable) {
        if (swipeRefreshLayout != null) swipeRefreshLayout.setEnabled(enable);
    }

    /**
     * Builds the tabs, takes the issue from the application object, shows the detail tab and
     * starts the background downloads. The bus is registered only at the end, so the early finish
     * path taken when no issue is available never registers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        detailSectionLayout = findViewById(R.id.detailLayout);
        customSectionLayout = findViewById(R.id.customLayout);
        worklogSectionLayout = findViewById(R.id.worklogLayout);
        historySectionLayout = findViewById(R.id.historyLayout);
        commentSectionLayout = findViewById(R.id.commentLayout);

        detailSectionIcon = findViewById(R.id.detailIcon);
        customSectionIcon = findViewById(R.id.customIcon);
        worklogSectionIcon = findViewById(R.id.worklogIcon);
        historySectionIcon = findViewById(R.id.historyIcon);
        commentSectionIcon = findViewById(R.id.commentIcon);

        commentIndicatorText = findViewById(R.id.commentIndicatorText);

        // One listener instance serves all five tabs and the actions button, and dispatches on the
        // view id.
        SectionsClickListener clickListener = new SectionsClickListener();
        detailSectionLayout.setOnClickListener(clickListener);
        customSectionLayout.setOnClickListener(clickListener);
        worklogSectionLayout.setOnClickListener(clickListener);
        historySectionLayout.setOnClickListener(clickListener);
        commentSectionLayout.setOnClickListener(clickListener);

        findViewById(R.id.actions_menu).setOnClickListener(clickListener);

        // The initial state matches the detail tab, which is the fragment added below on a fresh
        // start.
        detailSectionLayout.setSelected(true);
        historySectionLayout.setSelected(false);
        customSectionLayout.setSelected(false);
        worklogSectionLayout.setSelected(false);
        commentSectionLayout.setSelected(false);

        detailSectionIcon.setImageResource(R.drawable.ic_ios_location_pin_blue);
        customSectionIcon.setImageResource(R.drawable.ic_ios_wrench_white);
        worklogSectionIcon.setImageResource(R.drawable.ic_ios_clock_white);
        historySectionIcon.setImageResource(R.drawable.ic_ios_history_white);
        commentSectionIcon.setImageResource(R.drawable.ic_ios_chat_white);


        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.assignee_blue, R.color.watch_orange, R.color.worklog_yellow, R.color.comment_green);
        // Refresh reloads into the current fragment, so the same tab is shown again afterwards.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadIssue(IssueDetailActivity.this, fragment);

            }
        });

        Intent data = getIntent();


        // The field always starts null in onCreate. Clearing the application slot right after
        // reading it makes the hand-over single use. If nothing was waiting, the screen finishes
        // at once with RESULT_CANCELED, because isIssueUpdated is still false.
        if (issue == null) {
            MyApplication application = (MyApplication) getApplicationContext();

            // the issue is handed over through the application object
            issue = application.getData();
            application.setData(null);
            if (issue == null) {
                setResult(isIssueUpdated ? RESULT_OK : RESULT_CANCELED, null);
                finish();
                return;
            }
        }

        // Missing extra means false, so no reload.
        needToReloadIssue = data.getBooleanExtra("needsUpdate", false);

        // Only a fresh start adds the detail fragment. After recreation nothing is added here and
        // the fragment field remains null.
        if (savedInstanceState == null) {
            fragment = new IssueDetailFragment();
            fragment.setIssue(issue);
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitAllowingStateLoss();
            setCommentIndicatorText();
        }


        // When a reload is requested, the SLA and field order downloads are skipped. reloadIssue
        // only carries over whatever the old issue object already held.
        if (needToReloadIssue) {
            reloadIssue(this, fragment);
        } else {
            // ServiceDeskFieldsEvent is posted only if the SLA download flag ended up set. A
            // non-empty stored field order also triggers FieldOrdersEvent(true) on the
            // custom-fragment bus, so that bus is told whichever way the field order arrives.
            issue.downloadSLAFieldsData(new Issue.OnSlaFieldsResponse() {
                @Override
                public void onFinish() {
                    if (issue.isSlaFieldsDownloaded()) {
                        EventBus.getDefault().post(new ServiceDeskFieldsEvent(true));
                        if (issue.getFieldOrderResponse() != null && !issue.getFieldOrderResponse().isEmpty())
                            BusOfCustomFragment.getInstance().post(new FieldOrdersEvent(true));
                    }
                }
            });
            // Posts the outcome of the field order download on the custom-fragment bus, success or
            // not.
            issue.downloadFieldOrder(new Issue.FieldOrdersCallback() {
                @Override
                public void onFinished(boolean success) {
                    BusOfCustomFragment.getInstance().post(new FieldOrdersEvent(success));
                }
            });
        }

        // download the additional data of the issue

        AsyncRestClient client = AsyncRestClient.getInstance();

        // Epic children are fetched only for epics. onFinish runs after success or failure, so
        // UpdatedLinksEvent is posted in both cases.
        if (issue.isEpic()) {
            client.getIssuesInEpic(issue.getKey(), new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String result = new String(responseBody);
                    LogUtilities.logSuccess("IssueDetailActivity - getIssuesInEpic", statusCode, result);

                    issue.setIssuesInEpic(result);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    LogUtilities.logFailure("IssueDetailActivity - getIssuesInEpic", statusCode, responseBody, error);
                }

                @Override
                public void onFinish() {
                    EventBus.getDefault().post(new UpdatedLinksEvent(true));
                }
            });
        }

        // The transition metadata is stored on the issue for the action screens and also used
        // right away to fill the quick transition buttons.
        client.getTransitionMeta(this, issue.getKey(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                LogUtilities.logSuccess("IssueDetailActivity - getTransitionMeta", statusCode, result);

                issue.setTransitionMeta(result);

                loadQuickTransitionsView(result);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtilities.logFailure("IssueDetailActivity - getTransitionMeta", statusCode, responseBody, error);
            }
        });

        // Remote links are stored on the issue. In onFinish, which runs whether or not the request
        // succeeded, Confluence titles are resolved and UpdatedLinksEvent is posted once they are
        // done.
        client.getRemoteLinks(this, issue.getKey(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                LogUtilities.logSuccess("IssueDetailActivity - getRemoteLinks", statusCode, result);


                issue.setRemoteLinks(result);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtilities.logFailure("IssueDetailActivity - getRemoteLinks", statusCode, responseBody, error);
            }

            @Override
            public void onFinish() {
                issue.getConfluenceLinkTitles(new Issue.ConfluenceCallback() {
                    @Override
                    public void onFinished(boolean success) {
                        EventBus.getDefault().post(new UpdatedLinksEvent(true));
                    }
                });

            }
        });
        // The isRegistered guard keeps a second registration from happening if this code path runs
        // again on the same instance.
        if (!bus.isRegistered(this)) bus.register(this);
    }

    /**
     * Shows the comment count on the badge. For example, zero comments make it INVISIBLE, which
     * keeps its layout space, and five comments show "5".
     */
    private void setCommentIndicatorText() {
        if (issue != null) {
            if (commentIndicatorText != null) {

                int commentCount = issue.getComments().size();
                if (commentCount == 0) commentIndicatorText.setVisibility(View.INVISIBLE);
                else {
                    commentIndicatorText.setVisibility(View.VISIBLE);
                    commentIndicatorText.setText(commentCount + "");
                }
            }
        }
    }

    /**
     * Reloads the issue by key and shows mFragment afterwards, or a new detail fragment if
     * mFragment is null. The context is cast to Activity and MasterActivity, so callers pass this
     * activity. A LoadingFragment covers the container while the request runs.
     */
    private void reloadIssue(final Context context, final Fragment mFragment) {

        // A finishing or destroyed activity must not start a reload, because the callbacks commit
        // fragment transactions.
        if (((Activity) context).isFinishing()) {
            return;
        }

        if (((Activity) context).isDestroyed()) {
            return;
        }

        // With no connection the reload is abandoned and the current fragment stays in place.
        if (!checkInternetConnection(context)) {
            return;
        }

        // flush layout
        if (fragment != null) {
            // This local variable shadows the field only inside the block. The field still holds
            // the pre-reload fragment, so the failure paths below can put it back.
            Fragment fragment = new LoadingFragment();
            ((MasterActivity) context).getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
        }



        AsyncRestClient client = AsyncRestClient.getInstance();
        // The application context is used for the request, while fragment work in the callbacks
        // goes through this activity.
        client.getIssueWithKey(MyApplication.getContext(), issue.getKey(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                LogUtilities.logSuccess("IssueDetailActivity - getIssueWithKey", statusCode, responseBody);

                String response;
                try {
                    response = new String(responseBody, "UTF-8");
                    // The response is a search result and only its first hit is used. An empty
                    // "issues" array throws JSONException, which is caught below. The previous
                    // fragment is then shown again, and the refresh spinner is stopped in
                    // onFinish.
                    JSONObject issueJSON = (JSONObject) ((new JSONObject(response)).getJSONArray("issues").get(0));
                    // The SLA and field order values were downloaded separately onto the old
                    // object. They are captured here and copied onto the rebuilt issue so they
                    // survive the replacement.
                    String fieldOrders = null;
                    boolean isSLAFieldsParsed = false;
                    String targetResult = null, typesResult = null, requestTypeKey = null;
                    if (issue != null) {
                        fieldOrders = issue.getFieldOrderResponse();
                        isSLAFieldsParsed = issue.isSlaFieldsDownloaded();
                        targetResult = issue.getSlaTargetResponse();
                        typesResult = issue.getSlaRequestTypesResponse();
                        requestTypeKey = issue.getSlaRequestTypeChannel();
                    }
                    issue = new Issue(issueJSON);

                    if (fieldOrders != null) {
                        issue.setFieldOrderResponse(fieldOrders);
                    }
                    // The SLA flag is always copied, even when false, so the new object reports
                    // the same download state as the old one.
                    issue.setSlaFieldsDownloaded(isSLAFieldsParsed);
                    if (targetResult != null)
                        issue.setSlaTargetResponse(targetResult);
                    if (typesResult != null)
                        issue.setSlaRequestTypesResponse(typesResult);
                    if (requestTypeKey != null)
                        issue.setSlaRequestTypeChannel(requestTypeKey);


                    // The same response carries a "names" map, which supplies labels for custom
                    // fields.
                    JSONObject namesJSON = new JSONObject(response).getJSONObject("names");
                    issue.setCustomFieldLabels(namesJSON);

                    // The side data is fetched again for the new object, which replaced the one
                    // the onCreate requests wrote into.
                    AsyncRestClient client = AsyncRestClient.getInstance();
                    if (issue.isEpic()) {
                        client.getIssuesInEpic(issue.getKey(), new AsyncHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                String result = new String(responseBody);
                                LogUtilities.logSuccess("IssueDetailActivity - getIssuesInEpic", statusCode, result);

                                issue.setIssuesInEpic(result);
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                LogUtilities.logFailure("IssueDetailActivity - getIssuesInEpic", statusCode, responseBody, error);
                            }

                            @Override
                            public void onFinish() {
                                EventBus.getDefault().post(new UpdatedLinksEvent(true));
                            }

                        });

                    }
                    client.getTransitionMeta(context, issue.getKey(), new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            String result = new String(responseBody);
                            LogUtilities.logSuccess("IssueDetailActivity - getTransitionMeta", statusCode, result);


                            issue.setTransitionMeta(result);

                            loadQuickTransitionsView(result);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            LogUtilities.logFailure("IssueDetailActivity - getTransitionMeta", statusCode, responseBody, error);
                        }

                    });

                    client.getRemoteLinks(context, issue.getKey(), new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            String result = new String(responseBody);
                            LogUtilities.logSuccess("IssueDetailActivity - getRemoteLinks", statusCode, result);


                            issue.setRemoteLinks(result);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            LogUtilities.logFailure("IssueDetailActivity - getRemoteLinks", statusCode, responseBody, error);
                        }

                        @Override
                        public void onFinish() {
                            // The final fragment is installed only at the end of this chain, after
                            // remote links and Confluence titles are attached. The screen
                            // therefore leaves the loading fragment with link data in place,
                            // whether or not the title lookup succeeded.
                            issue.getConfluenceLinkTitles(new Issue.ConfluenceCallback() {
                                @Override
                                public void onFinished(boolean success) {

                                    // mFragment may be any section fragment, which is why the cast
                                    // to IssueDetailFragment holds. It receives the new issue
                                    // object before being shown again.
                                    fragment = (IssueDetailFragment) mFragment;
                                    if (fragment == null) {
                                        fragment = new IssueDetailFragment();
                                    }
                                    fragment.setIssue(issue);

                                    // The destroyed check comes after setIssue but before the
                                    // transaction, since committing on a destroyed activity must
                                    // be avoided.
                                    if (isDestroyed()) {
                                        return;
                                    }

                                    getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
                                    setCommentIndicatorText();
                                }
                            });

                        }
                    });
                } catch (Exception e) {
                    // Any failure while parsing or rebuilding puts the pre-reload fragment back,
                    // provided the activity is still alive.
                    e.printStackTrace();
                    if (fragment != null && !isFinishing() && !isDestroyed()) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
                        setCommentIndicatorText();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // On HTTP failure the old issue object remains and the previous fragment replaces
                // the loading fragment.
                LogUtilities.logFailure("IssueDetailActivity - getIssueWithKey", statusCode, responseBody, error);


                if (isDestroyed()) {
                    return;
                }

                if (fragment != null) {
                    if (!isFinishing() && (isDestroyed() == false)) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
                        setCommentIndicatorText();

                    }
                }

            }

            // Runs after both success and failure, so a pull-to-refresh spinner never stays on
            // after the request ends.
            @Override
            public void onFinish() {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                super.onFinish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.global, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The toolbar home button leaves with the same result rule as back: RESULT_OK only if
            // something was updated.
            case android.R.id.home:
                setResult(isIssueUpdated ? RESULT_OK : RESULT_CANCELED, null);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Sets the result before finishing. If the framework's back handling throws
     * IllegalStateException, the activity is finished through supportFinishAfterTransition
     * instead.
     */
    @Override
    public void onBackPressed() {
        setResult(isIssueUpdated ? RESULT_OK : RESULT_CANCELED, null);
        finish();
        try {
            super.onBackPressed();
        } catch (IllegalStateException e) {
            super.supportFinishAfterTransition();
        }

    }

    /**
     * Builds and shows the issue action dialog for any Activity context, because the context is
     * cast to Activity before showing. A null issue only shows an error toast.
     */
    public static void showAction(final Context context, final Issue mIssue) {

        if (mIssue == null) {
            Toast.makeText(context, context.getString(R.string.error_message), Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // An issue without watch data is treated as not watched, so the dialog offers "watch".
        Watch watch = mIssue.getWatch();
        if (watch == null) watch = new Watch(false, 0);

        // The label is chosen once, and the click handler compares against this same string, so it
        // matches whichever label was shown.
        final String watchActionString = context.getString(watch.isWatching() ? R.string.action_unwatch : R.string.action_watch);

        final List listOfItems = new ArrayList<String>();
        listOfItems.add(context.getString(R.string.action_edit));
        listOfItems.add(context.getString(R.string.action_worklog));
        listOfItems.add(context.getString(R.string.action_transition));
        listOfItems.add(context.getString(R.string.attachments));
        listOfItems.add(context.getString(R.string.create_subtask));
        listOfItems.add(context.getString(R.string.create_link));
        listOfItems.add(watchActionString);

        // The create entry is left out inside IssueSwipeActivity. There the list has 11 entries
        // instead of 12, and index 7 is "comment" rather than "create".
        if (!(context instanceof IssueSwipeActivity))
            listOfItems.add(context.getString(R.string.action_create));


        listOfItems.add(context.getString(R.string.action_comment));
        listOfItems.add(context.getString(R.string.action_add_watchers));
        listOfItems.add(context.getString(R.string.share));
        listOfItems.add(context.getString(R.string.delete));

        final String[] items = (String[]) listOfItems.toArray(new String[listOfItems.size()]);

        final IssueActionUtilities actionUtilities = new IssueActionUtilities(context, mIssue);
        // Clicks are dispatched by comparing the clicked label with each action label rather than
        // by position, so the optional create entry does not shift the other actions.
        builder.setItems(items,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {

                        if (listOfItems.get(item).equals(context.getString(R.string.action_edit)))
                            actionUtilities.editIssueAction();

                        if (listOfItems.get(item).equals(context.getString(R.string.action_worklog)))
                            actionUtilities.startWorklogAction();

                        if (listOfItems.get(item).equals(context.getString(R.string.action_transition)))
                            actionUtilities.startTransitionAction();

                        if (listOfItems.get(item).equals(context.getString(R.string.attachments)))
                            actionUtilities.startAttachmentAction();

                        if (listOfItems.get(item).equals(context.getString(R.string.create_subtask)))
                            actionUtilities.startCreateSubtaskAction();

                        if (listOfItems.get(item).equals(context.getString(R.string.create_link)))
                            actionUtilities.startCreateLinkAction();

                        if (listOfItems.get(item).equals(watchActionString))
                            actionUtilities.startWatchAction();

                        if (listOfItems.get(item).equals(context.getString(R.string.action_create)))
                            actionUtilities.createIssueAction();

                        if (listOfItems.get(item).equals(context.getString(R.string.action_comment)))
                            actionUtilities.startCommentAction();

                        if (listOfItems.get(item).equals(context.getString(R.string.action_add_watchers)))
                            actionUtilities.addWatchersAction();
                        if (listOfItems.get(item).equals(context.getString(R.string.share))) {
                            actionUtilities.startShareAction();
                        }

                        if (listOfItems.get(item).equals(context.getString(R.string.delete)))
                            actionUtilities.deleteIssueAction();
                    }

                }).setNegativeButton(context.getString(R.string.action_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        // Title removal must be requested before the dialog is shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is not shown while the host activity is finishing.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Opens the comment editor for this issue. A RESULT_OK return reaches onActivityResult under
     * ISSUE_DETAIL_ACTIONS_REQUEST_CODE, which reloads into a comment fragment.
     */
    public void onClickAddButton(View view) {
        Intent intent = new Intent(this, EditCommentActivity.class);
        intent.putExtra("key", issue.getKey());
        intent.putExtra("isServiceDesk", issue.isServiceDeskIssue());
        startActivityForResult(intent, JIRAConstant.ISSUE_DETAIL_ACTIONS_REQUEST_CODE);
    }

    /**
     * Opens the worklog editor. Its RESULT_OK return reloads into a worklog fragment through the
     * same request code.
     */
    public void onClickAddWorklogButton(View view) {
        Intent intent = new Intent(this, EditWorklogActivity.class);
        intent.putExtra("key", issue.getKey());
        startActivityForResult(intent, JIRAConstant.ISSUE_DETAIL_ACTIONS_REQUEST_CODE);
    }

    /**
     * Clears the text and click handlers of the three quick buttons and the "more" button, so none
     * of them can fire until loadQuickTransitionsView fills them again.
     */
    private void resetQuickTransitionsView() {

        ArrayList<TextView> buttons = new ArrayList<TextView>();
        buttons.add((TextView) findViewById(R.id.quickTransition1));
        buttons.add((TextView) findViewById(R.id.quickTransition2));
        buttons.add((TextView) findViewById(R.id.quickTransition3));
        buttons.add((TextView) findViewById(R.id.moreTransition));

        for (TextView button : buttons) {
            button.setOnClickListener(null);
            button.setText(null);
        }
    }

    /**
     * Fills the quick buttons from transition metadata after the approval helper has merged
     * approval transitions into it. For example, 5 transitions fill buttons 1 to 3 and show "..."
     * for the rest; 2 transitions fill two buttons and leave the others cleared. A null result
     * from the helper leaves the buttons unchanged.
     */
    private void loadQuickTransitionsView(String result) {

        ApprovalTransitionHelper approvalService = new ApprovalTransitionHelper(issue);
        try {
            result = approvalService.getTransitionMetaWithApprovals(result);
            if (result != null) {

                // A missing "transitions" array throws before the reset, so the buttons keep their
                // previous content.
                JSONArray transitions = (new JSONObject(result)).getJSONArray("transitions");

                resetQuickTransitionsView();
                ArrayList<TextView> buttons = new ArrayList<TextView>();
                buttons.add((TextView) findViewById(R.id.quickTransition1));
                buttons.add((TextView) findViewById(R.id.quickTransition2));
                buttons.add((TextView) findViewById(R.id.quickTransition3));

                int textViewCount = transitions.length() < 3 ? transitions.length() : 3;

                for (int i = 0; i < textViewCount; i++) {
                    JSONObject transition = transitions.getJSONObject(i);
                    final String transitionName = transition.getString("name");
                    final String transitionKey = transition.getString("id");
                    // getString returns the "fields" value as JSON text. performTransition parses
                    // it again to decide whether a form is needed.
                    final String transitionExtras = transition.getString("fields");

                    final TextView button = buttons.get(i);
                    button.setText(transitionName);
                    button.setOnClickListener((v) -> performTransition(transitionKey, transitionExtras));

                }

                // Exactly three transitions fit the quick buttons, so "..." appears only from the
                // fourth transition on, and it opens the full transition action.
                if (transitions.length() > 3) {
                    TextView button = (TextView) findViewById(R.id.moreTransition);
                    button.setText("...");
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IssueActionUtilities actionUtilities = new IssueActionUtilities(IssueDetailActivity.this, issue);
                            actionUtilities.startTransitionAction();
                        }
                    });
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes results from editors and pickers. Branches that end in return skip the final block,
     * so they neither set the "reload" extra nor set isIssueUpdated there; edits sent through
     * editIssue set the flag in updateIssueFragment instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // After our activity sent a request, check for activity's result
        LogUtilities.log("IssueDetailActivity - resuming");

        Intent intent = getIntent();
        Fragment loadFragment;

        // Results from the comment and worklog editors reload the issue into the tab matching the
        // editor that answered.
        if (requestCode == JIRAConstant.ISSUE_DETAIL_ACTIONS_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                String className = "";
                if (data == null) {
                    className = "";
                } else {
                    // The short class name is relative to the application package. A returned
                    // intent naming the comment editor yields ".edit.EditCommentActivity".
                    className = data.getComponent().getShortClassName();
                }

                switch (className) {
                    case ".edit.EditCommentActivity":
                        loadFragment = new IssueCommentFragment();
                        break;

                    case ".edit.EditWorklogActivity":
                        loadFragment = new IssueWorklogFragment();
                        break;

                    default:
                        // Any other answering class reloads into the current fragment.
                        loadFragment = fragment;
                        break;
                }
                reloadIssue(this, loadFragment);
            }
        }

        // Transition forms and link searches are started with this code, and a successful result
        // reloads the issue.
        if (resultCode == RESULT_OK && requestCode == JIRAConstant.ISSUE_ACTIONS_REQUEST_CODE) {
            reloadIssue(this, fragment);
        }

        if (resultCode == RESULT_OK && requestCode == JIRAConstant.LOCAL_SINGLE_PICKER_REQUEST_CODE) {
            int fieldType = data.getIntExtra("fieldType", 0);
            final String priorityId = data.getStringExtra("selectedItem");

            final String priorityText = data.getStringExtra("extras");

            // A null or empty selection ends handling here, before the final block.
            if (priorityId == null || priorityId.equals(""))
                return;

            // The security level is sent as {"name": id}.
            if (fieldType == LocalSinglePickerField.SECURITY_LEVEL_PICKER) {
                JSONObject assigneeJson = new JSONObject();

                try {
                    assigneeJson.put("name", priorityId);
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                editIssue("security", assigneeJson.toString(), data);
                return;

            } else if (fieldType == LocalSinglePickerField.LINK_TYPE_PICKER) {
                // Link creation continues in SearchActivity with the chosen link type. NO_HISTORY
                // keeps that screen off the back stack. With no return here, the final block still
                // runs.
                Intent intent1 = new Intent(this, SearchActivity.class);
                intent1.putExtra("sourceIssue", issue.getKey());
                intent1.putExtra("linkData", priorityText);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivityForResult(intent1, JIRAConstant.ISSUE_ACTIONS_REQUEST_CODE);
            } else if (fieldType == LocalSinglePickerField.JSD_REQUEST_TYPE_PICKER) {
                AsyncRestClient client = AsyncRestClient.getInstance();
                // The request type is set through the numeric issue id, not the key. On success
                // the chosen label is stored locally and the detail fragment is rebuilt with the
                // same steps as updateIssueFragment.
                client.setSlaRequestType(this, issue.getId_(), priorityId, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        LogUtilities.logSuccess("IssueDetailActivity - setSlaRequestType", statusCode, responseBody);
                        issue.setServiceDeskRequestTypeKey(priorityText);

                        String editMeta = null;
                        if (fragment instanceof IssueDetailFragment) {
                            editMeta = fragment.getEditMeta();
                        }

                        fragment = new IssueDetailFragment();
                        fragment.setIssue(issue);
                        if (editMeta != null) {
                            fragment.setEditMeta(editMeta);
                        }
                        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
                        setCommentIndicatorText();
                        isIssueUpdated = true;
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        LogUtilities.logFailure("IssueDetailActivity - setSlaRequestType", statusCode, responseBody, error);

                        String message = CommonUtilities.getErrorMessage(IssueDetailActivity.this, responseBody);

                        Toast.makeText(IssueDetailActivity.this, message, Toast.LENGTH_LONG).show();
                    }
                });
                return;
            } else if (fieldType == LocalSinglePickerField.ISSUE_TYPE_PICKER) {
                // Issue type is sent by {"id": id}, whereas priority and security are sent by
                // name.
                JSONObject assigneeJson = new JSONObject();

                try {
                    assigneeJson.put("id", priorityId);
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                editIssue("issuetype", assigneeJson.toString(), data);
                return;

            } else if (fieldType == LocalSinglePickerField.PRIORITY_PICKER) {
                JSONObject assigneeJson = new JSONObject();

                try {
                    assigneeJson.put("name", priorityId);
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                editIssue("priority", assigneeJson.toString(), data);
                return;

            } else if (fieldType == LocalSinglePickerField.TRANSITION_PICKER) {
                // The picked transition id and its field JSON go through the same path as a quick
                // button tap. With no return here, the final block runs afterwards.
                performTransition(priorityId, priorityText);
            }
        }

        // Multiselect of rows
        if (resultCode == RESULT_OK && requestCode == JIRAConstant.LOCAL_MULTI_PICKER_REQUEST_CODE) {
            final String selectedItems = data.getStringExtra("selectedItemsJSON");

            if (CommonUtilities.isEmptyJSON(selectedItems)) return;

            final int fieldType = data.getIntExtra("fieldType", 0);

            // Version names become name objects. For example, ["1.0","2.0"] becomes
            // [{"name":"1.0"},{"name":"2.0"}], which is sent as fixVersions.
            if (fieldType == LocalMultiPickerField.FIX_VERSIONS) {
                JSONArray jsonArray = new JSONArray();
                try {
                    JSONArray items = new JSONArray(selectedItems);
                    for (int i = 0; i < items.length(); i++) {
                        jsonArray.put(new JSONObject().put("name", items.get(i)));
                    }

                    // The plain name list is put back into the intent as "text" so that editIssue
                    // can update the local Version list.
                    data.putExtra("text", items.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                editIssue("fixVersions", jsonArray.toString(), data);
                return;
            } else if (fieldType == LocalMultiPickerField.AFFECT_VERSIONS) {
                JSONArray jsonArray = new JSONArray();
                try {
                    JSONArray items = new JSONArray(selectedItems);
                    for (int i = 0; i < items.length(); i++) {
                        jsonArray.put(new JSONObject().put("name", items.get(i)));
                    }

                    data.putExtra("text", items.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                editIssue("versions", jsonArray.toString(), data);
                return;
            }
        }

        // Both extras are required, otherwise the result is ignored.
        if (resultCode == RESULT_OK && requestCode == JIRAConstant.ACTIVITY_FIELD_REQUEST_CODE) {
            if (!data.hasExtra("text")) return;
            if (!data.hasExtra("labelText")) return;

            String returnString = data.getStringExtra("labelText");
            String currentText = data.getStringExtra("text");


            // The label is normalised before comparing with the localized names. For example,
            // "Summary *" becomes "Summary".
            returnString = returnString.replace("*", "");
            returnString = returnString.trim();

            if (returnString.equals(getString(R.string.summary))) {
                // Newlines are stripped because the summary is single-line, while the description
                // is sent as entered.
                String newSummary = currentText.replace("\n", "");
                editIssue("summary", newSummary, data);
                return;
            } else if (returnString.equals(getString(R.string.description))) {
                editIssue("description", currentText, data);
                return;
            }

        }

        //Text completion
        if (resultCode == RESULT_OK && requestCode == JIRAConstant.SINGLE_PICKER_REQUEST_CODE) {
            int fieldType = data.getIntExtra("fieldType", 0);
            String autoCompleteValue = data.getStringExtra("selectedItem");
            String additionalData = data.getStringExtra("extras");


            JSONObject fieldJson = new JSONObject();
            // Assignee and reporter are both sent as {"name": value}.
            if (fieldType == SinglePickerField.ASSIGNEE_PICKER) {

                try {
                    fieldJson.put("name", autoCompleteValue);
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                editIssue("assignee", fieldJson.toString(), data);
                return;

            } else if (fieldType == SinglePickerField.REPORTER_PICKER) {
                try {
                    fieldJson.put("name", autoCompleteValue);
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                editIssue("reporter", fieldJson.toString(), data);
                return;
            }

        }

        if (resultCode == RESULT_OK && requestCode == JIRAConstant.MULTI_PICKER_REQUEST_CODE) {
            final int fieldType = data.getIntExtra("fieldType", 0);

            String selectedItems = data.getStringExtra("selectedItemsJSON");

            // Watcher changes are worked out as a diff between the start values and the new
            // selection.
            if (fieldType == MultiPickerField.WATCHERS_PICKER) {
                if (selectedItems == null) return;

                try {

                    JSONArray valuesJSONArray = new JSONArray(selectedItems);
                    JSONArray startValuesJSONArray = new JSONArray(data.getStringExtra("startValues"));

                    // collect additions and removals
                    ArrayList<String> startValues = new ArrayList<String>();
                    ArrayList<String> removals = new ArrayList<String>();
                    ArrayList<String> additions = new ArrayList<String>();

                    for (int i = 0; i < valuesJSONArray.length(); i++) {
                        additions.add(valuesJSONArray.getString(i));
                    }

                    for (int i = 0; i < startValuesJSONArray.length(); i++) {
                        startValues.add(startValuesJSONArray.getString(i));
                        removals.add(startValuesJSONArray.getString(i));
                    }

                    // Worked example: start [a,b] and selection [b,c]. Removals start as [a,b] and
                    // additions as [b,c]; removeAll leaves removals as [a].
                    removals.removeAll(additions);

                    // Each addition already among the start values is dropped, so additions [b,c]
                    // become [c].
                    for (Iterator<String> iterator = additions.iterator(); iterator.hasNext(); ) {
                        String value = iterator.next();

                        for (String startValue : startValues) {
                            if (startValue.equals(value)) {
                                iterator.remove();
                                break;
                            }
                        }
                    }

                    AsyncRestClient client = AsyncRestClient.getInstance();

                    AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            LogUtilities.logSuccess("IssueDetailActivity - watcher", statusCode, responseBody);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            LogUtilities.logFailure("IssueDetailActivity - watcher", statusCode, responseBody, error);
                        }
                    };

                    for (String name : additions) {
                    }

                    for (String name : removals) {
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            } else if (fieldType == MultiPickerField.REQUEST_PARTICIPANTS_PICKER) {
                try {
                    String startValues = data.getStringExtra("startValues");
                    AsyncRestClient client = AsyncRestClient.getInstance();
                    AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            LogUtilities.logSuccess("IssueDetailActivity - request participant", statusCode, responseBody);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            LogUtilities.logFailure("IssueDetailActivity - request participant", statusCode, responseBody, error);
                        }

                        @Override
                        public void onFinish() {
                            updateIssueFragment();
                            reloadIssue(IssueDetailActivity.this, fragment);
                        }
                    };
                    client.updateRequestParticipants(this, startValues, selectedItems, issue.getKey(), handler);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        // Reached only by paths without an early return. The extra is written to this activity's
        // own launching intent.
        if (resultCode == RESULT_OK) {
            intent.putExtra("reload", true);
            isIssueUpdated = true;
        } else {
            intent.putExtra("reload", false);
        }
    }

    /**
     * The first argument is a transition id and the second is that transition's field requirements
     * as JSON text.
     */
    private void performTransition(final String priorityId, String priorityText) {
        final ApprovalTransitionHelper approvalService = new ApprovalTransitionHelper(issue);

        // The buttons are cleared before anything else. They are filled again only when a reload
        // brings fresh transition metadata.
        resetQuickTransitionsView();

        final String approvalDecision = approvalService.getApprovalDecision(priorityId);

        final String approvalId = approvalService.getApprovalIDForTransactionId(priorityId);

        // Without both an approval id and a decision, the transition is an ordinary one rather
        // than an approval.
        if (approvalId == null || approvalDecision == null) {

            try {
                final JSONObject fieldsRequest = new JSONObject(priorityText);

                // A transition with no required fields runs directly and reloads on success. One
                // with fields opens TransitionActivity, whose RESULT_OK under
                // ISSUE_ACTIONS_REQUEST_CODE triggers the reload in onActivityResult.
                if (fieldsRequest.length() == 0) {
                    executeQuickTransition(this, priorityId, issue.getKey(), new OnTransitionCallback() {
                        @Override
                        public void onTransitionActionFinished(boolean success) {
                            if (success) {
                                reloadIssue(IssueDetailActivity.this, fragment);
                            }
                        }
                    });
                } else {
                    Intent intent1 = new Intent(this, TransitionActivity.class);
                    intent1.putExtra("fields", fieldsRequest.toString());
                    if (issue != null && issue.getFields() != null)
                        intent1.putExtra("issueFields", issue.getFields().toString());
                    intent1.putExtra("issueKey", issue.getKey());

                    // The project id is included only when the issue fields contain a project
                    // object that has an id.
                    if (issue.getFields() != null) {
                        JSONObject issueFields = issue.getFields();
                        if (issueFields.has("project")) {
                            JSONObject project = issueFields.getJSONObject("project");
                            if (project.has("id"))
                                intent1.putExtra("projectId", project.getString("id"));
                        }
                    }

                    intent1.putExtra("transitionKey", priorityId);
                    startActivityForResult(intent1, JIRAConstant.ISSUE_ACTIONS_REQUEST_CODE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // The issue is reloaded when the decision is submitted. On failure a message is shown
            // and the issue is reloaded so the quick transition buttons are filled again.
            IssueTransitionRESTRepository.submitApprovalDesision(approvalId, approvalDecision).subscribe(
                    () -> reloadIssue(IssueDetailActivity.this, fragment),
                    (error) -> {
                        Toast.makeText(IssueDetailActivity.this, getString(R.string.failure), Toast.LENGTH_LONG).show();
                        reloadIssue(IssueDetailActivity.this, fragment);
                    });
        }
    }

    /**
     * Sends one field edit and mirrors it into the local issue first, so the screen updates before
     * the server answers. The second argument is the new value as a JSON object, a JSON array or
     * plain text.
     */
    private void editIssue(final String field, String priorityId, final Intent data) {

        JIRAComponentUtilities util = new JIRAComponentUtilities(this);


        AsyncRestClient client = AsyncRestClient.getInstance();
        String key = issue.getKey();

        // Offline edits are dropped, and neither the local issue nor the screen changes.
        if (!checkInternetConnection(this)) {
            return;
        }

        JSONObject priority = new JSONObject();

        try {

            if (CommonUtilities.isEmptyJSON(priorityId)) {

                return;
            }

            // The value keeps its JSON shape. For example, field "priority" with {"name":"High"}
            // gives {"priority":{"name":"High"}}, and plain text gives {"summary":"text"}.
            if (util.isValidJSONObject(priorityId)) {
                priority.put(field, new JSONObject(priorityId));
            } else if (util.isValidJSONArray(priorityId)) {
                priority.put(field, new JSONArray(priorityId));
            } else {
                priority.put(field, priorityId);
            }

            if (priority.length() == 0) {
                return;
            }

            // Updates local display values for each field. "description" has no case here and is
            // shown after the reload that follows a successful edit. A JSONException in this
            // switch is only logged, and the edit is still sent.
            switch (field) {
                case "versions":
                    if (data.hasExtra("text")) {
                        JSONArray names = new JSONArray(data.getStringExtra("text"));
                        ArrayList<Version> serverVersion = new ArrayList<Version>();
                        for (int i = 0; i < names.length(); i++) {
                            Version version = new Version();
                            version.setName(names.getString(i));
                            serverVersion.add(version);
                        }
                        issue.setAffectVersions(serverVersion);
                    }
                    break;
                case "fixVersions":
                    if (data.hasExtra("text")) {
                        JSONArray names = new JSONArray(data.getStringExtra("text"));
                        ArrayList<Version> serverVersion = new ArrayList<Version>();
                        for (int i = 0; i < names.length(); i++) {
                            Version version = new Version();
                            version.setName(names.getString(i));
                            serverVersion.add(version);
                        }
                        issue.setFixVersions(serverVersion);
                    }
                    break;
                case "issuetype":
                    if (data.hasExtra("imageUrl")) {
                        issue.setUrlIssueType(data.getStringExtra("imageUrl"));
                    }
                    if (data.hasExtra("text")) {
                        try {
                            issue.getFields().getJSONObject(field).put("name", data.getStringExtra("text"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "reporter":
                    if (data.hasExtra("imageUrl")) {
                        issue.setUrlReporter(data.getStringExtra("imageUrl"));
                    }
                    if (data.hasExtra("text")) {
                        issue.setReporter(data.getStringExtra("text"));
                    }
                    break;
                case "assignee":
                    if (data.hasExtra("imageUrl")) {
                        issue.setUrlAssignee(data.getStringExtra("imageUrl"));
                    }
                    if (data.hasExtra("text")) {
                        issue.setAssignee(data.getStringExtra("text"));
                    }
                    break;
                // The value was built as {"name": id} for security, so the name is read back from
                // it.
                case "security":
                    issue.setSecurity(new JSONObject(priorityId).getString("name"));
                    break;
                case "priority":
                    if (data.hasExtra("imageUrl")) {
                        issue.setUrlPriority(data.getStringExtra("imageUrl"));
                    }
                    if (data.hasExtra("text")) {
                        issue.setPriority(data.getStringExtra("text"));
                    }
                    break;
                case "summary":
                    issue.setSummary(priorityId);
                    break;
            }

        } catch (JSONException e1) {
            e1.printStackTrace();

        }

        // Rebuilds the fragment with the locally changed issue and marks the issue updated before
        // the request goes out.
        updateIssueFragment();

        AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                LogUtilities.logSuccess("IssueDetailActivity - editIssue", statusCode, responseBody);

                // Only the description edit triggers a reload on success, because it had no local
                // update above.
                if (field.equals("description"))
                    reloadIssue(IssueDetailActivity.this, fragment);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtilities.logFailure("IssueDetailActivity - editIssue", statusCode, responseBody, error);

                String message = CommonUtilities.getErrorMessage(IssueDetailActivity.this, responseBody);

                Toast.makeText(IssueDetailActivity.this, message, Toast.LENGTH_LONG).show();
            }
        };

        // When the chosen assignee name is the literal "{null}", no request is sent, and the local
        // changes applied above stay in place.
        if (priority.has("assignee")) {
            try {
                JSONObject assignee = priority.getJSONObject("assignee");

                if (assignee.has("name") && assignee.getString("name").equals("{null}")) {
                    return;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        client.editIssue(this, key, priority, handler);
    }

    /**
     * Replaces the current fragment with a new detail fragment for the current issue, carrying
     * over any edit metadata the old one held. It also refreshes the comment badge and marks the
     * issue updated.
     */
    private void updateIssueFragment() {
        String editMeta = null;
        if (fragment instanceof IssueDetailFragment) {
            editMeta = fragment.getEditMeta();
        }

        fragment = new IssueDetailFragment();
        fragment.setIssue(issue);
        if (editMeta != null) {
            fragment.setEditMeta(editMeta);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
        setCommentIndicatorText();
        isIssueUpdated = true;
    }


    /**
     * Reports whether a direct transition request succeeded. It is never called when
     * executeQuickTransition returns early because there is no connection.
     */
    public interface OnTransitionCallback {
        void onTransitionActionFinished(boolean success);
    }


    /**
     * Posts {"transition": {"id": transitionId}} for the issue key and toasts the outcome on the
     * given context before calling the callback.
     */
    public static void executeQuickTransition(final Context context, String priorityId, String key, final OnTransitionCallback callback) {
        JSONObject priority = new JSONObject();


        try {
            JSONObject value = new JSONObject();
            value.put("id", priorityId);
            priority.put("transition", value);
        } catch (JSONException e) {
            e.printStackTrace();

        }

        AsyncRestClient client = AsyncRestClient.getInstance();
        if (!CommonUtilities.isConnectingToInternet(context)) {
            return;
        }
        client.startTransitionAction(context, key, priority, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                LogUtilities.logSuccess("IssueDetailActivity - startTransitionAction", statusCode, responseBody);
                Toast.makeText(context, context.getString(R.string.success), Toast.LENGTH_LONG).show();

                callback.onTransitionActionFinished(true);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtilities.logFailure("IssueDetailActivity - startTransitionAction", statusCode, responseBody, error);

                Toast.makeText(context, context.getString(R.string.failure), Toast.LENGTH_LONG).show();

                callback.onTransitionActionFinished(false);

            }

        });
    }

    /**
     * Switches the container to a new fragment for the tapped tab and moves the selected state and
     * blue icon to it.
     */
    class SectionsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            boolean needsToSetContent = true;

            switch (view.getId()) {
                case R.id.detailLayout:
                    fragment = new IssueDetailFragment();
                    detailSectionLayout.setSelected(true);
                    customSectionLayout.setSelected(false);
                    worklogSectionLayout.setSelected(false);
                    historySectionLayout.setSelected(false);
                    commentSectionLayout.setSelected(false);

                    detailSectionIcon.setImageResource(R.drawable.ic_ios_location_pin_blue);
                    customSectionIcon.setImageResource(R.drawable.ic_ios_wrench_white);
                    worklogSectionIcon.setImageResource(R.drawable.ic_ios_clock_white);
                    historySectionIcon.setImageResource(R.drawable.ic_ios_history_white);
                    commentSectionIcon.setImageResource(R.drawable.ic_ios_chat_white);

                    break;
                case R.id.customLayout:
                    fragment = new IssueCustomFragment();
                    detailSectionLayout.setSelected(false);
                    customSectionLayout.setSelected(true);
                    worklogSectionLayout.setSelected(false);
                    historySectionLayout.setSelected(false);
                    commentSectionLayout.setSelected(false);

                    detailSectionIcon.setImageResource(R.drawable.ic_ios_location_pin_white);
                    customSectionIcon.setImageResource(R.drawable.ic_ios_wrench_blue);
                    worklogSectionIcon.setImageResource(R.drawable.ic_ios_clock_white);
                    historySectionIcon.setImageResource(R.drawable.ic_ios_history_white);
                    commentSectionIcon.setImageResource(R.drawable.ic_ios_chat_white);

                    break;
                case R.id.worklogLayout:
                    fragment = new IssueWorklogFragment();
                    detailSectionLayout.setSelected(false);
                    customSectionLayout.setSelected(false);
                    worklogSectionLayout.setSelected(true);
                    historySectionLayout.setSelected(false);
                    commentSectionLayout.setSelected(false);

                    detailSectionIcon.setImageResource(R.drawable.ic_ios_location_pin_white);
                    customSectionIcon.setImageResource(R.drawable.ic_ios_wrench_white);
                    worklogSectionIcon.setImageResource(R.drawable.ic_ios_clock_blue);
                    historySectionIcon.setImageResource(R.drawable.ic_ios_history_white);
                    commentSectionIcon.setImageResource(R.drawable.ic_ios_chat_white);

                    break;
                case R.id.historyLayout:
                    fragment = new IssueHistoryFragment();
                    detailSectionLayout.setSelected(false);
                    customSectionLayout.setSelected(false);
                    worklogSectionLayout.setSelected(false);
                    historySectionLayout.setSelected(true);
                    commentSectionLayout.setSelected(false);

                    detailSectionIcon.setImageResource(R.drawable.ic_ios_location_pin_white);
                    customSectionIcon.setImageResource(R.drawable.ic_ios_wrench_white);
                    worklogSectionIcon.setImageResource(R.drawable.ic_ios_clock_white);
                    historySectionIcon.setImageResource(R.drawable.ic_ios_history_blue);
                    commentSectionIcon.setImageResource(R.drawable.ic_ios_chat_white);

                    break;
                case R.id.commentLayout:
                    fragment = new IssueCommentFragment();

                    detailSectionLayout.setSelected(false);
                    customSectionLayout.setSelected(false);
                    worklogSectionLayout.setSelected(false);
                    historySectionLayout.setSelected(false);
                    commentSectionLayout.setSelected(true);


                    detailSectionIcon.setImageResource(R.drawable.ic_ios_location_pin_white);
                    customSectionIcon.setImageResource(R.drawable.ic_ios_wrench_white);
                    worklogSectionIcon.setImageResource(R.drawable.ic_ios_clock_white);
                    historySectionIcon.setImageResource(R.drawable.ic_ios_history_white);
                    commentSectionIcon.setImageResource(R.drawable.ic_ios_chat_blue);

                    break;
                // After showing the action dialog, control falls into default, which clears
                // needsToSetContent, so the current fragment stays in place.
                case R.id.actions_menu:
                    showAction(IssueDetailActivity.this, issue);
                default:
                    needsToSetContent = false;
                    break;

            }

            // Each newly created fragment receives the current issue before the replace
            // transaction.
            if (needsToSetContent) {
                if (fragment != null) {
                    fragment.setIssue(issue);
                    getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
                    setCommentIndicatorText();

                }
            }
        }
    }

    /**
     * Greenrobot calls this by its onEvent name when an issue deletion is posted, and the screen
     * then closes.
     */
    public void onEvent(IssueDeteledEvent issueDeletedEvent) {
        if (issueDeletedEvent != null && !isFinishing())
            finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard makes this safe when onCreate finished early and never registered.
        if (bus.isRegistered(this)) bus.unregister(this);
    }
}
