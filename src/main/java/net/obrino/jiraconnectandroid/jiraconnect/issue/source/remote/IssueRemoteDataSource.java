/*
 * Loads issue lists and single issues from the remote server and passes them to callbacks.
 * getIssues maps an Operation to a repository query, using getBasicSearchJql to build JQL for
 * basic searches. It then makes the request on an I/O thread and parses the JSON on the main
 * thread into Issue objects, which IssuesContainer carries along with the total count. getIssue
 * uses AsyncRestClient instead and reports only the first issue in the response. getInstance hands
 * out one shared instance, and request failures and parse errors are reported through the
 * callback's onDataNotAvailable.
 */
package net.obrino.jiraconnectandroid.jiraconnect.issue.source.remote;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.SearchActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.IssueRestRepository;
import net.obrino.jiraconnectandroid.jiraconnect.issue.source.IssueDataSource;
import net.obrino.jiraconnectandroid.model.Issue;
import net.obrino.jiraconnectandroid.model.Search;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;

import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IssueRemoteDataSource implements IssueDataSource {

    /**
     * Shared instance, created lazily by getInstance and cleared by destroyInstance.
     */
    private static IssueRemoteDataSource INSTANCE;
    private IssueRestRepository rest;

    /**
     * The instance is created once, but every call assigns it a fresh IssueRestRepository. Callers
     * already holding the instance therefore also switch to the new repository.
     */
    public static IssueRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new IssueRemoteDataSource();
        }
        INSTANCE.rest = new IssueRestRepository();
        return INSTANCE;
    }

    /**
     * After this, the next getInstance call builds a new instance.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    // Prevent direct instantiation.
    private IssueRemoteDataSource() {}

    @Override
    public void getIssues(Operation operation, int startAt, int maxResults, final LoadIssuesCallback callback) {
        // A null operation reports no data without making any request.
        if(operation == null) {
            callback.onDataNotAvailable();
            return;
        }
        MyApplication.getContext();

        Maybe<String> responseMaybe;

        // Each preset operation maps to its own repository call, and all of them take the same
        // paging arguments.
        switch (operation) {
            case REPORTED_BY_ME:
                responseMaybe = rest.getIssuesReportedByMe(startAt, maxResults);
                break;
            case ASSIGNED_TO_ME:
                responseMaybe = rest.getIssuesAssignedToMe(startAt, maxResults);
                break;
            case RECENTLY_UPDATED:
                responseMaybe = rest.getIssuesRecentlyUpdated(startAt, maxResults);
                break;
            case RECENT_ISSUES:
                responseMaybe = rest.getRecentIssues(startAt, maxResults);
                break;
            case RUNNING_ISSUES:
                responseMaybe = rest.getRunningIssues(startAt, maxResults);
                break;
            case WATCHED_ISSUES:
                responseMaybe = rest.getIssuesWatched(startAt, maxResults);
                break;
            // FILTER and JQL both pass the operation's JQL string and differ only in the last
            // argument to getIssuesByJQL.
            case FILTER:
                responseMaybe = rest.getIssuesByJQL(operation.getJqlFilter(), startAt, maxResults, false);
                break;
            case JQL:
                responseMaybe = rest.getIssuesByJQL(operation.getJqlFilter(), startAt, maxResults, true);
                break;
            case BASIC_SEARCH:
                // A null Search yields an empty JQL string from getBasicSearchJql.
                String basicSearchJql = getBasicSearchJql(operation.getSearch());
                responseMaybe = rest.getIssuesByJQL(basicSearchJql, startAt, maxResults, true);
                break;
            default:
                // An empty Maybe completes without a value, so the completion handler below
                // reports onDataNotAvailable.
                responseMaybe = Maybe.empty();
                break;

        }

        // The request is subscribed on the I/O scheduler and the body is parsed into a JSONObject
        // there. Everything after observeOn, including the callbacks, runs on the main thread.
        // Invalid JSON or any JSONException raised in flatMap ends in the error handler.
        responseMaybe
                .subscribeOn(Schedulers.io())
                .map(JSONObject::new)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> {
                    int totalCount = 0;

                    // An empty object "{}" counts as no data and completes empty.
                    if(response == null || response.length() == 0) {
                        return Maybe.empty();
                    }

                    // When "total" is missing the reported total stays 0, even if issues are
                    // returned.
                    if (response.has("total")) {
                        totalCount = response.getInt("total");
                    }

                    // A missing or JSON-null "issues" entry also completes empty, so the callback
                    // gets onDataNotAvailable.
                    if (!response.isNull("issues")) {
                        List<Issue> issues = new ArrayList<>();
                        JSONArray jsonArray = response.getJSONArray("issues");
                        // Defaults to an empty object so setCustomFieldLabels always receives a
                        // non-null argument when "names" is absent.
                        JSONObject namesObject = new JSONObject();
                        if (!response.isNull("names")) {
                            namesObject = response.getJSONObject("names");
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Issue issue = new Issue(jsonArray.getJSONObject(i));
                            issue.setCustomFieldLabels(namesObject);
                            issues.add(issue);
                        }
                        // The list and the total travel together as one value, because a Maybe
                        // emits at most one item.
                        return Maybe.just(new IssuesContainer(issues, totalCount));
                    } else {
                        return Maybe.empty();
                    }
                })
                .subscribe(container -> callback.onIssuesLoaded(container.getIssues(), container.getTotalCount()),
                        throwable -> {
                            // Errors are logged by message only, then reported as no data.
                            LogUtilities.log(throwable.getMessage());
                    callback.onDataNotAvailable();
                        },
                        callback::onDataNotAvailable);
    }

    @Override
    public void getIssue(String issueKey, final LoadIssueCallback callback) {
        Context context = MyApplication.getContext();

        // The response handler is called back by the HTTP client. It only reports to the callback
        // and returns nothing to this method.
        AsyncRestClient.getInstance().getIssueWithKey(context, issueKey, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                // A null body is treated like a failed request.
                if (response == null) {
                    callback.onDataNotAvailable();
                    return;
                }
                try {
                    JSONObject responseObject;
                    String result;
                    // The body is decoded as UTF-8. An unsupported encoding or malformed JSON
                    // falls into the catch below.
                    result = new String(response, "UTF-8");
                    responseObject = new JSONObject(result);
                    JSONObject namesObject = new JSONObject();
                    if (!responseObject.isNull("names")) {
                        namesObject = responseObject.getJSONObject("names");
                    }
                    // The response is read as a search result: only element 0 of "issues" is used,
                    // and an empty array reports no data.
                    if (!responseObject.isNull("issues")) {
                        JSONArray jsonArray = responseObject.getJSONArray("issues");
                        if (jsonArray.length() == 0) {
                            callback.onDataNotAvailable();
                            return;
                        }
                        Issue issue = new Issue(jsonArray.getJSONObject(0));
                        issue.setCustomFieldLabels(namesObject);
                        callback.onIssueLoaded(issue);
                    }

                } catch (Exception e) {
                    // Any exception while decoding or building the Issue is printed and reported
                    // as no data.
                    e.printStackTrace();
                    callback.onDataNotAvailable();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // Any failure status or transport error reports no data, whatever the status code.
                callback.onDataNotAvailable();
            }
        });
    }

    @Override
    public void saveIssues(List<Issue> issues) {

    }

    @Override
    public void saveIssue(Issue issue) {

    }

    @Override
    public void deleteIssues() {

    }

    /**
     * Pairs the parsed issues with the server's total count so both can pass through the Rx chain
     * as a single value.
     */
    private class IssuesContainer  {
        List<Issue> issues;
        int totalCount;

        public IssuesContainer(List<Issue> issues, int totalCount) {
            this.issues = issues;
            this.totalCount = totalCount;
        }

        public List<Issue> getIssues() {
            return issues;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }

    /**
     * Builds JQL from the basic search form by joining non-null field clauses with AND, then
     * optionally appending ORDER BY. For example, project "ABC", status "Open", sort "created" and
     * order DESC give "project='ABC' AND status='Open' ORDER BY created DESC". A null search, or
     * one with no fields and no sort, yields an empty string.
     */
    private String getBasicSearchJql(Search search) {
        StringBuilder jql = new StringBuilder();
        if(search == null) {
            return jql.toString();
        }
        String queryField = search.getQueryField();
        String projectField = search.getProjectField();
        String versionField = search.getVersionField();
        String issueTypeField = search.getTypeField();
        String statusField = search.getStatusField();
        String assigneeField = search.getAssigneeField();
        String componentField = search.getComponentsField();
        String sortBy = search.getSortByField();

        Search.Order order = search.getOrder();


        List<String> fields = new ArrayList<>();

        // queryField holds a JSON array of phrases, and "[]" is the empty array.
        if (!TextUtils.isEmpty(queryField) && !queryField.equals("[]")) {
            StringBuilder queryFieldJQL = new StringBuilder();

            try {
                // Each array element is appended with a trailing comma. On a parse error nothing
                // further is appended, and the partial text is used.
                JSONArray filters = new JSONArray(queryField);
                for (int i = 0;  i < filters.length(); i++) {
                    queryFieldJQL.append(filters.getString(i)).append(",");
                }
            } catch (JSONException e) {
                e.printStackTrace();;
            }

            // Requires at least one character plus the trailing comma. For example, [""] produces
            // just "," and adds no query clause.
            if (queryFieldJQL.length() > 1) {
                // Drops the trailing comma. The joined text is split on commas again below, so a
                // phrase that itself contains a comma becomes several phrases.
                String doString = queryFieldJQL.toString().substring(0, queryFieldJQL.length() - 1);

                //Is it a JIRA-Key?
                String jiraKey = SearchActivity.getJIRAKey(doString);
                if (jiraKey != null) {
                    fields.add(String.format("key in (\"%s\")", jiraKey));
                } else {
                    // Otherwise search the text fields for each phrase
                    String[] phraseSplit = doString.split(",");
                    // Collects one OR-joined group of description/summary/text matches, one per
                    // non-blank phrase.
                    StringBuilder q = new StringBuilder();
                    for (String phraseFilter : phraseSplit) {
                        if (phraseFilter.trim().equals("")) {
                            continue;
                        }
                        // Only the first non-blank phrase goes in without an OR prefix,
                        // e.g. "foo,bar" gives (…"foo"…)OR (…"bar"…).
                        if (q.length() == 0) {
                            q.append(String.format("(description~\"%s\" OR summary~\"%s\" OR text~\"%s\")", phraseFilter, phraseFilter, phraseFilter));
                        } else {
                            q.append(String.format("OR (description~\"%s\" OR summary~\"%s\" OR text~\"%s\")", phraseFilter, phraseFilter, phraseFilter));
                        }
                    }
                    // If every phrase was blank, q stays empty and no text clause is added.
                    if (q.length() > 1) {
                        fields.add("(" + q.toString() + ")");
                    }
                }
            }
        }

        if (projectField != null) {
            // Field values are inserted verbatim between single quotes.
            fields.add(String.format("project='%s'", projectField));
        }
        if (versionField != null) {
            // A version matches either the fix version or the affected version.
            fields.add(String.format("(fixVersion='%s' OR affectedVersion='%s')", versionField, versionField));
        }
        if (issueTypeField != null) {
            fields.add(String.format("issuetype='%s'", issueTypeField));
        }
        if (statusField != null) {
            fields.add(String.format("status='%s'", statusField));
        }
        if (assigneeField != null) {
            fields.add(String.format("assignee='%s'", assigneeField));
        }
        if (componentField != null) {
            fields.add(String.format("component='%s'", componentField));
        }
        // Clauses are appended in the order added above, with " AND " between them.
        for (String field : fields) {
            jql.append(field);
            if (fields.indexOf(field) != fields.size() - 1) {
                jql.append(" AND ");
            }
        }
        if (sortBy != null) {
            jql.append(String.format(" ORDER BY %s", sortBy));
            // With a null or other order value, only the sort field is appended and the server
            // default applies.
            if (order == Search.Order.ASC) {
                jql.append(" ASC");
            } else if (order == Search.Order.DESC) {
                jql.append(" DESC");
            }
        }
        // Special case for exactly two clauses with the project set: if every query item is
        // numeric, the whole JQL built so far, including any ORDER BY, is replaced by a key list.
        // For example, project "ABC" and query ["12", "34"] give key in ("ABC-12","ABC-34").
        if (fields.size() == 2 && queryField != null) {
            // Removing all whitespace lets the next replace strip empty entries. For example, ["",
            // "12"] becomes ["","12"] and then ["12"].
            String formattedQuery = queryField.replaceAll("\\s+", "");
            if (projectField != null && !formattedQuery.equals("[]")) {
                try {
                    formattedQuery = formattedQuery.replace("\"\",", "");
                    JSONArray jsonArray = new JSONArray(formattedQuery);
                    boolean isOnlyNumbers = true;
                    StringBuilder jiraIss = new StringBuilder();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String curItem = jsonArray.getString(i).trim();
                        // NumberUtils.isNumber decides what counts as numeric. The first
                        // non-numeric item stops the loop and leaves the JQL unchanged.
                        if (NumberUtils.isNumber(curItem)) {
                            jiraIss.append("\"" + projectField + "-" + curItem + "\",");
                        } else {
                            isOnlyNumbers = false;
                            break;
                        }
                    }
                    if (isOnlyNumbers) {
                        // substring drops the trailing comma left by the loop.
                        jql = new StringBuilder(String.format("key in (%s)", jiraIss.substring(0, jiraIss.length() - 1)));
                    }

                } catch (JSONException e) {
                    //parsing not possible
                    e.printStackTrace();;
                }
            }
        }
        return jql.toString();
    }
}
