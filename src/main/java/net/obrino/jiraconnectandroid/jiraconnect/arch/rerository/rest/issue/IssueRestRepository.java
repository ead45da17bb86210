/*
 * Wraps the Jira REST endpoints for single issues and issue searches in RxJava sources, so callers
 * get raw JSON strings back. Each method builds a URL and sometimes a JSON body, sends it through
 * a RestWrapper, and turns the asynchronous success or failure callback into an emission on its
 * emitter. The search methods share one cached JQL suffix built from the user's hide options and
 * the cached status list, plus a per-server sort key read from the "JiraPrefs" preferences.
 * getIssuesByJQL first waits for the SLA field keys and then asks for those fields in its search.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.HttpResponseHelper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.MaybeHttpResponseHelper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.RestWrapper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.SingleHttpResponseHelper;
import net.obrino.jiraconnectandroid.model.Issue;
import net.obrino.jiraconnectandroid.utils.CacheUtilities;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * No request is sent when a method is called; each create lambda runs only on subscription, so
 * every subscription sends the request again.
 */
public class IssueRestRepository {
    /**
     * Static cache of the hide-options JQL suffix, shared by all instances. It is rebuilt only
     * while null or empty, so assigning an empty string forces the next search to rebuild it from
     * current preferences.
     */
    public static String userPreferencesJQL = "";
    /**
     * Supplies the SLA custom field keys that getIssuesByJQL adds to its field list; the injected
     * constructor replaces this default instance.
     */
    private SLAFieldsProvider slaFieldsProvider = new SLAFieldsProvider();
    /**
     * Used directly by the search methods and getUsers. It stays null when no account exists at
     * construction and no wrapper has been emitted yet.
     */
    private RestWrapper restWrapper;
    private Context context = MyApplication.getContext();
    /**
     * Appended right after the startAt value in the search URLs, which is why it begins with an
     * ampersand; it asks for rendered fields, edit metadata and transitions along with all fields.
     */
    private String expand = "&expand=renderedFields,editmeta,names,schema,transitions,transitions.fields&fields=*all";

    /**
     * Binds to the current account only if one exists, leaving restWrapper null otherwise.
     */
    public IssueRestRepository() {
        if (MyApplication.getCurrentAccount() != null) {
            restWrapper = RestWrapper.with(MyApplication.getCurrentAccount());
        }
    }

    /**
     * Runs the no-argument constructor first to get a default wrapper, then overrides context and
     * SLA provider. Each RestWrapper the observable emits replaces the field, so later searches
     * use the latest account.
     */
    @Inject
    public IssueRestRepository(Context context, Observable<RestWrapper> restWrapper, SLAFieldsProvider slaFieldsProvider) {
        this();
        this.context = context;
        this.slaFieldsProvider = slaFieldsProvider;
        restWrapper.subscribe(restWrapper1 -> this.restWrapper = restWrapper1);
    }

    /**
     * Builds the narrower field list used by getIssuesByJQL. For keys ["customfield_1",
     * "customfield_2"] the result ends "...,status,fixVersions,customfield_1,customfield_2".
     */
    private String getExpandQuery(List<String> slaFields) {
        return "&fields=summary,issuetype,priority,assignee,reporter," +
                "status,fixVersions," + StringUtils.join(slaFields, ",");
    }

    /**
     * Fetches the edit metadata of one issue from the absolute /rest/api/latest path. On success
     * it emits the body once and then completes; on failure it emits the FuelError, and the later
     * onComplete has no effect because onError already ended the stream.
     */
    public Observable<String> getMeta(String issueKey) {
        return Observable.create(emitter -> RestWrapper.with(context, rw -> rw.get(rw.basicUrl() + String.format("/rest/api/latest/issue/%s/editmeta", issueKey)).responseString(new HttpResponseHelper<String>() {
            @Override
            public void success(Request request, Response response, String s) {
                super.success(request, response, s);

                if (!emitter.isDisposed()) {
                    emitter.onNext(s);
                }
                emitter.onComplete();
            }

            @Override
            public void failure(Request request, Response response, FuelError error) {
                super.failure(request, response, error);

                if (!emitter.isDisposed()) {
                    emitter.onError(error);
                }
                emitter.onComplete();
            }
        })));
    }

    /**
     * Wraps the changed values under a "fields" key and PUTs them to issue/KEY/. For key ABC-1 and
     * request {"summary":"x"} the body is {"fields":{"summary":"x"}}. If building the wrapper
     * throws, the exception is only printed and the body sent is "{}".
     */
    public Completable updateIssue(String key, JSONObject request) {
        return Completable.create(emitter -> RestWrapper.with(context, rw -> {
            final String addr = String.format("issue/%s/", key);
            final JSONObject fields = new JSONObject();
            try {
                fields.put("fields", request);
                LogUtilities.d("editIssue: %s", fields.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // fullUrl is always paired with relative paths such as "issue/...", while basicUrl
            // takes absolute "/rest/..." paths.
            rw.put(rw.fullUrl() + addr).body(fields.toString(), Charset.forName("UTF-8")).responseString(new HttpResponseHelper<String>() {
                @Override
                public void success(final Request request, final Response response, String result1) {
                    super.success(request, response, result1);
                    LogUtilities.logSuccess("EDIT ISSUE ", response.getStatusCode(), result1);

                    if (!emitter.isDisposed()) {
                        emitter.onComplete();
                    }
                }

                @Override
                public void failure(final Request request, final Response response, final FuelError error) {
                    super.failure(request, response, error, true);
                    LogUtilities.log("EDIT ISSUE FAIL");

                    if (!emitter.isDisposed()) {
                        emitter.onError(error);
                    }
                }
            });
        }));
    }

    /**
     * Asks the jiraconnect plugin for the screen field ordering of an operation, project and issue
     * type. It never signals an error: a missing project key or issue type id, or any failed
     * request, yields an empty string, so callers must treat "" as "no ordering known".
     */
    public Single<String> getFieldsOrdering(Issue issue, final String operation) {
        String project = issue.getProjectKey();
        String issueType = issue.getIssueTypeId();
        return Single.create(emitter -> RestWrapper.with(rw -> {
            if (project != null && issueType != null) {
                // The locale query parameter falls back to "en" when the app language is null or
                // empty.
                String locale = MyApplication.getLang();
                if (locale == null || locale.isEmpty())
                    locale = "en";
                String url = rw.basicUrl() + "/rest/jiraconnect/1.0/screen/" + operation + "/" + project + "/" + issueType + ".json?locale=" + locale;
                // The Content-Type header is removed before this GET; the other requests keep it.
                rw.removeHeader("Content-Type").get(url).responseString(new HttpResponseHelper<String>() {
                    @Override
                    public void success(Request req, Response res, String result) {
                        super.success(req, res, result);

                        if (!emitter.isDisposed()) {
                            emitter.onSuccess(result);
                        }
                    }

                    @Override
                    public void failure(Request req, Response res, FuelError err) {
                        super.failure(req, res, err);

                        if (!emitter.isDisposed()) {
                            emitter.onSuccess("");
                        }
                    }
                });
            } else {
                if (!emitter.isDisposed()) {
                    emitter.onSuccess("");
                }
            }
        }));
    }

    /**
     * Loads one issue with rendered fields, edit metadata, schema, names and transitions, emitting
     * the body or the FuelError.
     */
    public Single<String> getIssue(String key) {
        return Single.create(emitter -> RestWrapper.with(context, rw -> {
            String url = rw.fullUrl() + "issue/" + key + "?expand=renderedFields,editmeta,schema,names,transitions,transitions.fields";
            LogUtilities.log("GET ISSUE %s request %s", key, url);
            rw.get(url).responseString(new HttpResponseHelper<String>() {
                @Override
                public void success(final Request request, final Response response, final String result) {
                    super.success(request, response, result);

                    if (!emitter.isDisposed()) {
                        emitter.onSuccess(result);
                    }
                }

                @Override
                public void failure(final Request request, final Response response, final FuelError error) {
                    super.failure(request, response, error, true);

                    if (!emitter.isDisposed()) {
                        emitter.onError(error);
                    }
                }
            });
        }));
    }

    /**
     * POSTs {"rtId": requestTypeId} to the service desk request-types endpoint of the numeric
     * issue id. A JSON error is only printed, which would leave the body as "{}".
     */
    public Completable updateSLARequestType(int issueId, String requestTypeId) {
        return Completable.create(emitter -> RestWrapper.with(context, rw -> {
            final String addr = "/rest/servicedesk/1/servicedesk/request/" + issueId + "/request-types";
            final JSONObject inputJson = new JSONObject();
            try {
                inputJson.put("rtId", requestTypeId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            rw.post(rw.basicUrl() + addr).body(inputJson.toString(), Charset.forName("UTF-8")).responseString(new HttpResponseHelper<String>() {
                @Override
                public void success(final Request request, final Response response, final String result) {
                    super.success(request, response, result);

                    if (!emitter.isDisposed()) {
                        emitter.onComplete();
                    }
                }

                @Override
                public void failure(final Request request, final Response response, final FuelError error) {
                    super.failure(request, response, error);

                    if (!emitter.isDisposed()) {
                        emitter.onError(error);
                    }
                }
            });
        }));
    }

    /**
     * Builds the comment body before any request. With isServiceDesk set and a non-null roleName,
     * the comment gets an "sd.public.comment" property whose internal flag is true only when
     * roleName is exactly "internal". Without isServiceDesk, a non-empty roleName limits
     * visibility to that role. Otherwise only "body" is sent.
     */
    public Completable createComment(String key, String comment, boolean isServiceDesk, String roleName) {
        return Completable.create(emitter -> {
            final String addr = String.format("issue/%s/comment", key);
            final JSONObject request = new JSONObject();
            try {
                request.put("body", comment);
                if (isServiceDesk) {
                    if (roleName != null) {
                        JSONObject serviceDeskComment = new JSONObject();
                        serviceDeskComment.put("key", "sd.public.comment");
                        JSONObject value = new JSONObject();
                        // Example: roleName "internal" gives
                        // {"key":"sd.public.comment","value":{"internal":true}}; any other
                        // non-null name, such as "public", gives internal false.
                        boolean internal = roleName.equals("internal");
                        value.put("internal", internal);
                        serviceDeskComment.put("value", value);
                        JSONArray arr = new JSONArray();
                        arr.put(serviceDeskComment);
                        request.put("properties", arr);
                    }
                } else {
                    if (!TextUtils.isEmpty(roleName)) {
                        JSONObject visObj = new JSONObject();
                        visObj.put("type", "role");
                        visObj.put("value", roleName);
                        request.put("visibility", visObj);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Uses the application context instead of the injected one.
            RestWrapper.with(MyApplication.getContext(), rw -> rw.post(rw.fullUrl() + addr).body(request.toString(), Charset.forName("UTF-8")).responseString(new HttpResponseHelper<String>() {
                @Override
                public void success(final Request request, final Response response, final String result) {
                    super.success(request, response, result);

                    if (!emitter.isDisposed()) {
                        emitter.onComplete();
                    }
                }

                @Override
                public void failure(final Request request, final Response response, final FuelError error) {
                    super.failure(request, response, error, true);

                    if (!emitter.isDisposed()) {
                        emitter.onError(error);
                    }
                }
            }));
        });
    }

    /**
     * Sends a timetracking edit of the remaining estimate. For estimation "2h" the body is
     * {"update": {"timetracking": [ { "edit": { "remainingEstimate": "2h" } } ] } }; the value is
     * inserted as-is, so it must already be valid inside a JSON string.
     */
    public Completable updateEstimation(String issueKey, final String estimation) {
        return Completable.create(emitter -> RestWrapper.with(MyApplication.getContext(), rw -> rw.put(rw.basicUrl() + "/rest/api/latest/issue/" + issueKey)
                .body(String.format("{\"update\": {\"timetracking\": [ { \"edit\": { \"remainingEstimate\": \"%s\"  } } ] } }", estimation), Charset.forName("UTF-8"))
                .responseString(new HttpResponseHelper<String>() {
                    @Override
                    public void success(final Request request, final Response response, final String result) {
                        super.success(request, response, result);

                        if (!emitter.isDisposed()) {
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void failure(final Request request, final Response response, final FuelError error) {
                        super.failure(request, response, error, true);

                        if (!emitter.isDisposed()) {
                            emitter.onError(error);
                        }
                    }
                })));
    }

    /**
     * Requests the issue with its changelog expanded, for building a history view, and emits the
     * body or the FuelError.
     */
    public Single<String> getIssueWithHistory(String issueKey) {
        return Single.create(emitter -> RestWrapper.with(context, rw -> {
            String url = rw.fullUrl() + String.format("issue/%s?expand=changelog&fields=\"\"", issueKey);
            LogUtilities.log("GET ISSUE %s request %s", issueKey, url);

            rw.get(url).responseString(new HttpResponseHelper<String>() {
                @Override
                public void success(final Request request, final Response response, final String result) {
                    super.success(request, response, result);

                    if (!emitter.isDisposed()) {
                        emitter.onSuccess(result);
                    }
                }

                @Override
                public void failure(final Request request, final Response response, final FuelError error) {
                    super.failure(request, response, error, true);

                    if (!emitter.isDisposed()) {
                        emitter.onError(error);
                    }
                }
            });
        }));
    }

    /**
     * The remaining Single lookups hand their emitter to SingleHttpResponseHelper, which emits the
     * result; the boolean passed differs by endpoint and is kept as each call has it.
     */
    public Single<String> getVoters(String issueKey) {
        return Single.create(emitter -> {
            String relativeURL = String.format("issue/%s/votes", issueKey);
            RestWrapper.with(rw -> rw.get(rw.fullUrl().concat(relativeURL)).responseString(new SingleHttpResponseHelper(emitter, true)));
        });
    }

    /**
     * Both ids are formatted with %d into the query of the jmwe plugin endpoint, on the absolute
     * basicUrl path.
     */
    public Single<String> getJmweRequiredFields(int issueId, int transitionId) {
        return Single.create(emitter -> {
            String relativeURL = String.format("/rest/jmwe/1/validators/required-fields?issueId=%d&transitionId=%d", issueId, transitionId);
            RestWrapper.with(rw -> rw.get(rw.basicUrl().concat(relativeURL)).responseString(new SingleHttpResponseHelper(emitter, false)));
        });
    }

    /**
     * Fetches a single transition of the issue, with its fields expanded, by passing transitionId
     * as a query parameter.
     */
    public Single<String> getIssueTransition(String issueKey, String transitionId) {
        return Single.create(emitter -> {
            String relativeURL = String.format("/rest/api/latest/issue/%s/transitions?expand=transitions.fields&transitionId=%s", issueKey, transitionId);
            RestWrapper.with(rw -> rw.get(rw.basicUrl().concat(relativeURL)).responseString(new SingleHttpResponseHelper(emitter, false)));
        });
    }

    public Single<String> getWatchers(String issueKey) {
        return Single.create(emitter -> {
            String url = String.format("issue/%s/watchers", issueKey);
            RestWrapper.with(rw -> rw.get(rw.fullUrl().concat(url)).responseString(new SingleHttpResponseHelper(emitter, true)));
        });
    }

    /**
     * Flattens queryParams into "&key=value" pairs in the map's iteration order. Example:
     * {"issueKey":"ABC-1"} with projectKey "PRJ" on a server instance gives
     * user/assignable/search?username=PRJ&issueKey=ABC-1&startAt=0&maxResults=50 for startAt 0 and
     * maxResults 50.
     */
    public Single<String> getAssignableUsers(Map<String, String> queryParams, String projectKey, int startAt, int maxResults) {
        return Single.create(emitter -> {
            String queryParamString = "";
            final Iterator<String> iter = queryParams.keySet().iterator();
            while (iter.hasNext()) {
                final String key = iter.next();
                queryParamString += "&" + key + "=" + queryParams.get(key);
            }
            // Copied to an effectively final local so the inner lambda can capture it.
            String finalQueryParamString = queryParamString;

            RestWrapper.with(rw -> {
                String query;
                // Cloud sites take the search text as "query" and other sites as "username"; the
                // same split appears in getUsers.
                if (CommonUtilities.isCloud(rw.basicUrl())) {
                    query = String.format("user/assignable/search?query=%s%s&startAt=%d&maxResults=%d",
                            projectKey, finalQueryParamString, startAt, maxResults);
                } else {
                    query = String.format("user/assignable/search?username=%s%s&startAt=%d&maxResults=%d",
                            projectKey, finalQueryParamString, startAt, maxResults);
                }

                rw.get(rw.fullUrl().concat(query)).responseString(new SingleHttpResponseHelper(emitter, true));
            });
        });
    }

    /**
     * The typed name is percent-encoded before use. A non-empty url replaces the built user search
     * entirely, with the encoded name appended to its end. The cloud check reads the restWrapper
     * field, while the request goes through the wrapper passed to the lambda.
     */
    public Single<String> getUsers(String typedName, String url, int startAt, int maxResults) {
        return Single.create(emitter -> {
            String userName = Uri.encode(typedName);
            String query;
            if (CommonUtilities.isCloud(restWrapper.basicUrl())) {
                query = String.format("user/search?query=%s&startAt=%d&maxResults=%d", userName, startAt, maxResults);
            } else {
                query = String.format("user/search?username=%s&startAt=%d&maxResults=%d", userName, startAt, maxResults);
            }
            RestWrapper.with(rw -> rw.get(TextUtils.isEmpty(url) ? rw.fullUrl().concat(query) : url.concat(userName)).responseString(new SingleHttpResponseHelper(emitter, true)));
        });
    }

    /**
     * Checks every permission in the fixed list in one mypermissions call scoped to the issue.
     */
    public Single<String> getMyPermissions(String issueKey) {
        return Single.create(emitter -> {
            String allPermissions = "EDIT_OWN_COMMENTS,DELETE_OWN_COMMENTS,ASSIGN_ISSUES,ASSIGNABLE_USER,WORK_ON_ISSUES,DELETE_OWN_ATTACHMENTS,MODIFY_REPORTER,SET_ISSUE_SECURITY,EDIT_ALL_WORKLOGS,VIEW_VOTERS_AND_WATCHERS,EDIT_OWN_WORKLOGS,SCHEDULE_ISSUES,LINK_ISSUES,MANAGE_WATCHERS,EDIT_ALL_COMMENTS,CREATE_ATTACHMENTS,TRANSITION_ISSUES,RESOLVE_ISSUES,CLOSE_ISSUES,DELETE_ALL_COMMENTS,DELETE_OWN_WORKLOGS,DELETE_ALL_WORKLOGS,EDIT_ISSUES,DELETE_ISSUES,ADD_COMMENTS,DELETE_ALL_ATTACHMENTS";
            String url = String.format("mypermissions?issueKey=%s&permissions=" + allPermissions, issueKey);
            RestWrapper.with(rw -> rw.get(rw.fullUrl().concat(url)).responseString(new SingleHttpResponseHelper(emitter, true)));
        });
    }

    /**
     * Builds the hide-options suffix once and caches it in the static field. Every clause starts
     * with " and " so it can follow a base condition. With statuses cached, a status named exactly
     * "Done" or "Closed" adds a matching clause when hideClosed is set, and hideResolved adds one
     * clause, chosen by whether the first named status has a statusCategory. Without the status
     * cache, fixed lowercase status names are used instead.
     */
    private String getUserPreferencesJQL() {
        HashMap<String, Boolean> hideOptions = CommonUtilities.getHideOptions(context);
        boolean hideResolved = hideOptions.get("hideresolved");
        boolean hideClosed = hideOptions.get("hideclosed");

        // The cached suffix is reused even if the hide options have changed since it was built.
        // When both options are off the result stays empty, so the build repeats on every call.
        if ((userPreferencesJQL == null || userPreferencesJQL.isEmpty())) {
            userPreferencesJQL = "";
            String statuses = CacheUtilities.getStatusesCache();

            if (statuses != null) {
                try {
                    JSONArray statusList = new JSONArray(statuses);
                    boolean resolvedAdded = false;
                    for (int i = 0; i < statusList.length(); i++) {
                        JSONObject statusObject = statusList.getJSONObject(i);
                        if (!statusObject.isNull("name")) {
                            String statusName = statusObject.getString("name");
                            if (hideClosed) {
                                if (statusName.equals("Done")) {
                                    userPreferencesJQL += " and status!=Done";
                                }
                                if (statusName.equals("Closed")) {
                                    userPreferencesJQL += " and status!=Closed";
                                }
                            }
                            // resolvedAdded makes the resolution clause appear only once. Example:
                            // statuses [{"name":"Done","statusCategory":{}},{"name":"Closed"}]
                            // with both options on give " and status!=Done and statusCategory !=
                            // done and status!=Closed".
                            if (!resolvedAdded) {
                                if (hideResolved) {
                                    if (!statusObject.isNull("statusCategory")) {
                                        userPreferencesJQL += " and statusCategory != done";
                                    } else {
                                        userPreferencesJQL += " and resolution is EMPTY";
                                    }
                                    resolvedAdded = true;
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                userPreferencesJQL = "";
                if (hideResolved) {
                    userPreferencesJQL += " and status!=resolved";
                }

                if (hideClosed) {
                    userPreferencesJQL += " and status!=closed";
                }
            }
        }

        return userPreferencesJQL;
    }

    /**
     * Fails with IllegalArgumentException when the account has no identifier. Otherwise it
     * searches reporter='id' plus the hide suffix and an optional order by, all URL-encoded. The
     * sort key is stored per server under "SORT_BY_KEY" plus basicUrl.
     */
    public Maybe<String> getIssuesReportedByMe(int startAt, int maxResults) {
        return Maybe.create(emitter -> {
            if (restWrapper.getAccountIdentifier() != null) {
                SharedPreferences prefs = MyApplication.getContext().getSharedPreferences("JiraPrefs", context.MODE_PRIVATE);
                String sortingSelection = prefs.getString("SORT_BY_KEY" + restWrapper.basicUrl(), "");

                String jql = String.format("reporter='%s'", restWrapper.getAccountIdentifier()).trim() + getUserPreferencesJQL();

                if (sortingSelection != null && !sortingSelection.equals("")) {
                    // Example: identifier "jdoe", suffix " and status!=Done", sort "priority" give
                    // reporter='jdoe' and status!=Done order by 'priority'.
                    jql += String.format(" order by '%s'", sortingSelection);
                }

                LogUtilities.d("getIssuesReportedByMe - JQL: %s", jql);

                String url = "search?jql=" + java.net.URLEncoder.encode(jql, "UTF-8") +
                        "&maxResults=" + maxResults +
                        "&startAt=" + startAt + expand;

                LogUtilities.d("getIssuesReportedByMe - URL: %s", restWrapper.fullUrl() + url);

                // MaybeHttpResponseHelper ends the Maybe from the response, the same path every
                // search method below takes.
                restWrapper.get(restWrapper.fullUrl() + url).responseString(new MaybeHttpResponseHelper(emitter, false));
            } else {
                LogUtilities.d("getIssuesReportedByMe - userName is null!");

                emitter.onError(new IllegalArgumentException("getIssuesReportedByMe - userName is null!"));
            }
        });
    }

    /**
     * Same as getIssuesReportedByMe but matches assignee, and raises the missing-identifier error
     * only while the emitter is not disposed.
     */
    public Maybe<String> getIssuesAssignedToMe(int startAt, int maxResults) {
        return Maybe.create(emitter -> {
            if (restWrapper.getAccountIdentifier() != null) {
                SharedPreferences prefs = MyApplication.getContext().getSharedPreferences("JiraPrefs", context.MODE_PRIVATE);
                String sortingSelection = prefs.getString("SORT_BY_KEY" + restWrapper.basicUrl(), "");

                String jql = String.format("assignee='%s'", restWrapper.getAccountIdentifier()).trim() + getUserPreferencesJQL();

                if (sortingSelection != null && !sortingSelection.equals("")) {
                    jql += String.format(" order by '%s'", sortingSelection);
                }

                LogUtilities.d("getIssuesAssignedToMe - JQL: %s", jql);

                String url = "search?jql=" + java.net.URLEncoder.encode(jql, "UTF-8") +
                        "&maxResults=" + maxResults +
                        "&startAt=" + startAt + expand;

                LogUtilities.d("getIssuesAssignedToMe - URL: %s", restWrapper.fullUrl() + url);

                restWrapper.get(restWrapper.fullUrl() + url).responseString(new MaybeHttpResponseHelper(emitter, false));
            } else {
                LogUtilities.d("getIssuesAssignedToMe - userName is null!");

                if (!emitter.isDisposed()) {
                    emitter.onError(new IllegalArgumentException("getIssuesAssignedToMe - userName is null!"));
                }
            }
        });
    }

    /**
     * The suffix starts with "and", which cannot open a query, so the first "and" is removed.
     * Example: " and status!=Done" becomes "status!=Done", giving jql=status!=Done order by
     * updated, 'priority' when "priority" is the stored sort. With no suffix the query is only the
     * order clause.
     */
    public Maybe<String> getIssuesRecentlyUpdated(int startAt, int maxResults) {
        return Maybe.create(emitter -> {
            String jql = ("" + getUserPreferencesJQL()).trim();
            jql = jql.startsWith("and") ? jql.replaceFirst("and", "") : jql;
            jql = jql.trim();
            SharedPreferences prefs = context.getSharedPreferences("JiraPrefs", context.MODE_PRIVATE);
            String storedOrder = prefs.getString("SORT_BY_KEY" + restWrapper.basicUrl(), "");
            // The stored sort key only breaks ties after updated; it never replaces it.
            storedOrder = TextUtils.isEmpty(storedOrder) ? " order by updated" : " order by updated, '" + storedOrder + "'";
            String url = String.format("search?jql=%s%s&maxResults=%d&startAt=%d%s", jql, storedOrder, maxResults, startAt, expand);

            LogUtilities.d("getIssuesRecentlyUpdated - URL: %s", restWrapper.fullUrl() + url);
            restWrapper.get(restWrapper.fullUrl() + url).responseString(new MaybeHttpResponseHelper(emitter, false));
        });
    }

    /**
     * Searches issues from the user's issue history. A non-empty suffix gets one leading space
     * after trimming, giving for example issuekey in issueHistory() and status!=Done order by
     * lastViewed DESC.
     */
    public Maybe<String> getRecentIssues(int startAt, int maxResults) {
        return Maybe.create(emitter -> {
            String jql = ("" + getUserPreferencesJQL()).trim();
            jql = TextUtils.isEmpty(jql) ? jql : " " + jql;

            SharedPreferences prefs = context.getSharedPreferences("JiraPrefs", context.MODE_PRIVATE);
            String storedOrder = prefs.getString("SORT_BY_KEY" + restWrapper.basicUrl(), "");
            storedOrder = TextUtils.isEmpty(storedOrder) ? " order by lastViewed DESC" : " order by lastViewed DESC, '" + storedOrder + "'";
            String url = String.format("search?jql=issuekey in issueHistory()%s%s&maxResults=%d&startAt=%d%s", jql, storedOrder, maxResults, startAt, expand);

            LogUtilities.d("getRecentIssues - URL: %s", restWrapper.fullUrl() + url);
            restWrapper.get(restWrapper.fullUrl() + url).responseString(new MaybeHttpResponseHelper(emitter, false));
        });
    }

    /**
     * Searches the issues whose keys are stored under "timer_issue_keys" in the default
     * preferences, with the hide suffix and lastViewed ordering added after the key group.
     */
    public Maybe<String> getRunningIssues(int startAt, int maxResults) {
        return Maybe.create(emitter -> {
            LogUtilities.log("GET Running issues");
            String jql = "";
            String userPreferencesCriteria = ("" + getUserPreferencesJQL()).trim();
            userPreferencesCriteria = TextUtils.isEmpty(userPreferencesCriteria) ? userPreferencesCriteria : " " + userPreferencesCriteria;
            SharedPreferences prefs = context.getSharedPreferences("JiraPrefs", context.MODE_PRIVATE);
            String storedOrder = prefs.getString("SORT_BY_KEY" + restWrapper.basicUrl(), "");
            storedOrder = TextUtils.isEmpty(storedOrder) ? " order by lastViewed DESC" : " order by lastViewed DESC, '" + storedOrder + "'";

            SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            String serializedIssuesString = defaultPrefs.getString("timer_issue_keys", "");

            // An empty value is only logged here; the empty check on the built JQL below is what
            // stops the request.
            if (serializedIssuesString.isEmpty()) {
                LogUtilities.log("Running issue ERROR, no running issues found");
            }

            LogUtilities.log("Running issues, %s", serializedIssuesString);
            // Running issue keys are stored joined by ":&". Example: "ABC-1:&ABC-2" becomes
            // "(issuekey=ABC-1 OR issuekey=ABC-2)". With no stored key nothing is requested and
            // the Maybe completes empty.
            String issuesArray[] = serializedIssuesString.split(":&");

            for (int i = 0; i < issuesArray.length; i++) {
                String s = issuesArray[i];

                // Empty pieces are skipped and " OR " is added by position. split drops trailing
                // empty strings, so "A:&:&B" gives ["A", "", "B"] and still yields issuekey=A OR
                // issuekey=B.
                if (!TextUtils.isEmpty(s)) {
                    jql = jql.concat("issuekey=").concat(s);
                    if (i < issuesArray.length - 1) {
                        jql = jql.concat(" OR ");
                    }
                }
            }

            if (jql.isEmpty()) {
                emitter.onComplete();
                return;
            }
            // The parentheses keep the OR group separate from the " and " clauses appended after
            // it.
            jql = "(" + jql + ")";

            LogUtilities.log("RUNNING issues, result jql=%s", jql);
            String url = String.format("search?jql=%s%s%s&maxResults=%d&startAt=%d%s", jql, userPreferencesCriteria, storedOrder, maxResults, startAt, expand);

            LogUtilities.d("getRecentIssues - URL: %s", restWrapper.fullUrl() + url);
            restWrapper.get(restWrapper.fullUrl() + url).responseString(new MaybeHttpResponseHelper(emitter, false));
        });
    }

    /**
     * Searches watcher=currentUser() with the hide suffix and optional sort. Unlike the reporter
     * and assignee searches it needs no account identifier.
     */
    public Maybe<String> getIssuesWatched(int startAt, int maxResults) {
        return Maybe.create(emitter -> {
            String jql = String.format("watcher=currentUser()").trim() + getUserPreferencesJQL();

            SharedPreferences prefs = MyApplication.getContext().getSharedPreferences("JiraPrefs", context.MODE_PRIVATE);
            String sortingSelection = prefs.getString("SORT_BY_KEY" + restWrapper.basicUrl(), "");

            if (sortingSelection != null && !sortingSelection.equals("")) {
                jql += String.format(" order by '%s'", sortingSelection);
            }
            LogUtilities.d("getIssuesWatched - JQL: %s", jql);

            String url = "search?jql=" + java.net.URLEncoder.encode(jql, "UTF-8") +
                    "&maxResults=" + maxResults +
                    "&startAt=" + startAt + expand;

            LogUtilities.d("getIssuesWatched - URL: %s", restWrapper.fullUrl() + url);

            restWrapper.get(restWrapper.fullUrl() + url).responseString(new MaybeHttpResponseHelper(emitter, false));
        });
    }

    /**
     * Waits for the SLA field keys, then runs the caller's JQL with the narrower field list from
     * getExpandQuery. With disregardUserPreferences the query is sent as given; otherwise the
     * stored sort replaces any existing order clause, double quotes become single quotes, and the
     * hide suffix is placed before the order clause.
     */
    public Maybe<String> getIssuesByJQL(String jql, int startAt, int maxResults, boolean disregardUserPreferences) {
        return slaFieldsProvider.getSlaFieldsKeys().flatMapMaybe(slaFields -> Maybe.create(emitter -> {
            String query = jql;
            if (!disregardUserPreferences) {
                String userPreferencesCriteria = "" + getUserPreferencesJQL();
                SharedPreferences prefs = MyApplication.getContext().getSharedPreferences("JiraPrefs", context.MODE_PRIVATE);
                String sortingSelection = prefs.getString("SORT_BY_KEY" + restWrapper.basicUrl(), "");

                LogUtilities.d("IssueRestRepository - getIssuesByJQL - Hide options: %s, Sort by key: %s", userPreferencesCriteria, sortingSelection);

                if (sortingSelection != null && !sortingSelection.equals("")) {
                    // Everything from the first "order" (any case) onward is cut. Example:
                    // "project = X order by created" with sort "priority" becomes "project = X
                    // ORDER BY 'priority'".
                    if (query.toLowerCase().contains("order")) {
                        query = query.substring(0, query.toLowerCase().split("order")[0].length()).trim();
                    }
                    query += String.format(" ORDER BY '%s'", sortingSelection);
                }
                query = query.replace("\"", "'").trim();

                if (query != null && !query.trim().equals("")) {
                    // the user preference criteria go before any ORDER BY clause
                    if (query.toLowerCase().contains("order")) {
                        StringBuilder jqlBuffer = new StringBuilder(query);
                        // Inserts at the length of the text before the first "order". Continuing
                        // the example with suffix " and status!=Done": "project = X " + " and
                        // status!=Done" + " " + "ORDER BY 'priority'".
                        jqlBuffer.insert(query.toLowerCase().split("order")[0].length(), userPreferencesCriteria + " ");
                        query = jqlBuffer.toString().trim();
                    } else {
                        query += userPreferencesCriteria;
                    }
                }

                query = query.trim();
            }

            LogUtilities.d("IssueRestRepository - getIssuesByJQL - JQL: %s", query);

            // The query is URL-encoded here, unlike in the recently updated, recent and running
            // searches, which send their JQL as built.
            String url = "search?jql=" + (query != null ? (java.net.URLEncoder.encode(query, "UTF-8")) : query) +
                    "&maxResults=" + maxResults +
                    "&startAt=" + startAt + getExpandQuery(slaFields);

            LogUtilities.d("IssueRestRepository - getIssuesByJQL - URL: %s", restWrapper.fullUrl() + url);

            restWrapper.get(restWrapper.fullUrl() + url).responseString(new MaybeHttpResponseHelper(emitter, false));
        }));
    }
}
