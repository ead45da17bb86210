/*
 * Shows the worklogs of the issue held by IssueDetailFragment through IssueWorklogArrayAdapter. It
 * gives the adapter two parallel lists, display worklogs and raw worklogs, and adds a blank
 * worklog to either list that is empty so the adapter has a row 0. On resume, if the host
 * activity's intent carries "reload", it fetches the issue again by key, stores the new issue,
 * refills both lists in place and notifies the adapter. The static editWorklogAction opens
 * EditWorklogActivity and is called by the adapter when the user's own worklog is touched.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import net.obrino.jiraconnectandroid.jiraconnect.edit.EditWorklogActivity;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAConstant;
import net.obrino.jiraconnectandroid.model.Issue;
import net.obrino.jiraconnectandroid.model.Worklog;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;

import org.json.JSONArray;
import org.json.JSONObject;

public class IssueWorklogFragment extends IssueDetailFragment implements AdapterView.OnItemClickListener {

    /**
     * These are the same list instances the adapter holds, so they are changed in place rather
     * than reassigned.
     */
    private ArrayList<Worklog> worklogs;
    private ArrayList<Worklog> rawWorklogs;

    /**
     * The worklog's JSON goes into the "worklog" extra only when present, while "key" is always
     * added. The context must be an Activity or the cast throws. The result comes back to that
     * activity under ISSUE_ACTIONS_REQUEST_CODE.
     */
    public static void editWorklogAction(Context context, String issueKey, Worklog worklog) {
        Intent intent = new Intent(context, EditWorklogActivity.class);
        if (worklog != null && worklog.getJson() != null) {
            String worklogJsonString = worklog.getJson().toString();
            intent.putExtra("worklog", worklogJsonString);
        }
        intent.putExtra("key", issueKey);
        ((Activity) context).startActivityForResult(intent, JIRAConstant.ISSUE_ACTIONS_REQUEST_CODE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        String issueKey = null;
        if (issue != null) {
            issueKey = issue.getKey();
            worklogs = issue.getWorklogs();
            rawWorklogs = issue.getRawWorklogs();
        }

        // The blank placeholder gives the list a row 0, which the adapter draws as the header.
        if (worklogs.size() == 0) {
            worklogs.add(new Worklog(new JSONObject()));
        }
        if (rawWorklogs.size() == 0) {
            rawWorklogs.add(new Worklog(new JSONObject()));
        }

        // Resource id 0 is passed because the adapter's getView inflates its own layouts.
        mAdapter = new IssueWorklogArrayAdapter(getActivity(), 0, worklogs, issueKey, rawWorklogs);
    }

    @Override
    public void onResume() {
        super.onResume();

        Intent i = getActivity().getIntent();
        // The flag is read from the activity's intent and is not cleared here, so every resume
        // refetches while it stays set.
        Boolean reload = i.getBooleanExtra("reload", false);

        if (reload) {

            final IssueWorklogFragment fragment = this;

            AsyncRestClient.getInstance().getIssueWithKey(MyApplication.getContext(), getIssue().getKey(), new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                    try {
                        String stringBody = new String(response, "UTF-8");

                        JSONObject jsonBody = new JSONObject(stringBody);
                        // The response must hold an "issues" array, of which only the first
                        // element is used, and a "names" object that supplies the custom field
                        // labels.
                        JSONArray issuesJsonArray = jsonBody.getJSONArray("issues");
                        JSONObject issueJson = (JSONObject) issuesJsonArray.get(0);

                        Issue issue = new Issue(issueJson);
                        JSONObject names = new JSONObject(stringBody).getJSONObject("names");
                        issue.setCustomFieldLabels(names);

                        fragment.setIssue(issue);

                        // The lists are cleared and refilled rather than replaced, because the
                        // adapter keeps references to these exact instances.
                        worklogs.clear();
                        rawWorklogs.clear();

                        worklogs.addAll(getWorklogs(issue));
                        rawWorklogs.addAll(getRawWorklogs(issue));

                        ((BaseAdapter)mAdapter).notifyDataSetChanged();

                    } catch (Exception ex) {
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                    // keep it cached version
                }
            });
        }
    }

    public ArrayList<Worklog> getWorklogs(Issue issue) {
        ArrayList<Worklog> worklogs = issue.getWorklogs();
        return getOrganizedWorklogs(worklogs);
    }

    public ArrayList<Worklog> getRawWorklogs(Issue issue) {
        ArrayList<Worklog> worklogs = issue.getRawWorklogs();
        return getOrganizedWorklogs(worklogs);
    }

    /**
     * For an empty input this returns a new list holding one blank Worklog, for example [] becomes
     * [Worklog({})]. Any other input is returned as the same instance.
     */
    private ArrayList<Worklog> getOrganizedWorklogs(ArrayList<Worklog> worklogs) {
        // Add empty Worklog to add an empty row where to add a new Worklog
        if (worklogs.size() == 0) {
            worklogs = new ArrayList<>();
            worklogs.add(new Worklog(new JSONObject()));
        }

        return worklogs;
    }
}
