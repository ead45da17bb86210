/*
 * Builds REST requests for issues, searches, worklogs, comments, attachments, avatars,
 * service-desk data and push-notification settings, and sends them through loopj HTTP clients held
 * in static fields. getInstance creates one shared instance with an async client and a sync
 * client, and getClient picks the sync one whenever the calling thread has no Looper.
 * initializeWithAccount sets the base URL, headers, cookie, build number and SSL socket factory,
 * which later requests rely on. The base URL, user name, profile id and cookie are static and are
 * read lazily from the "JiraPrefs" preferences when not yet set. Requests sent with this object as
 * handler have their response bodies parsed in onSuccess/onFailure and passed as JSON to the
 * AsyncRestClientResponse given to setResponseHandler.
 */
package net.obrino.jiraconnectandroid.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.SyncHttpClient;
import com.scottyab.aescrypt.AESCrypt;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.entity.FileEntity;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.obrino.jiraconnectandroid.core.CoreApp;
import net.obrino.jiraconnectandroid.core.network.utils.KeyHelper;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.User;
import net.obrino.jiraconnectandroid.model.Worklog;

import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Extends AsyncHttpResponseHandler so that it can be passed as the handler of its own requests,
 * and implements Cloneable so that callers can copy it and give the copy a different response
 * handler.
 */
@Deprecated
public class AsyncRestClient extends AsyncHttpResponseHandler implements Cloneable {
    /**
     * Client for threads that have a Looper. getInstance replaces it whenever it builds a new
     * instance, and initializeWithAccount clears and refills its headers.
     */
    private static AsyncHttpClient client;
    /**
     * Separate client for avatar uploads, so that the Content-Type and token headers it adds and
     * removes do not change the shared client. It is built lazily by getUploadAvatarClient and
     * dropped by resetInstance.
     */
    private static AsyncHttpClient uploadAvatarClient;
    /**
     * Blocking client that runs a request on the calling thread. It is used for threads without a
     * Looper and for the overloads that take async=false or runAsync=false.
     */
    private static SyncHttpClient syncClient;

    /**
     * Kept without surrounding blanks or a trailing slash (see cleanBaseUrl), so that callers can
     * append paths that begin with "/".
     */
    private static String baseUrl;
    private static String userName;
    /**
     * A value of 0 means "not loaded yet"; getProfileId then reads the stored value.
     */
    private static int profileId;
    /**
     * Compared with 72000 and 74000 to choose between older and newer service-desk endpoint forms.
     * It stays 0 when no numeric build number is stored for the account URL.
     */
    private static long buildNumber;
    /**
     * Null until setCookie or getCookie fills it. An empty string is cached as it is and is not
     * read again.
     */
    private static String cookie;
    /**
     * Base used instead of the account URL for device and plugin-message endpoints when the
     * account URL is a cloud one.
     */
    public static final String JIRA_CLOUD_BASE_URL = "https://api.fenbenia.com";

    /**
     * Receives the parsed JSON for every request sent with this object as handler. It must be set
     * before such a request completes.
     */
    private AsyncRestClientResponse responseHandler;
    private static AsyncRestClient mInstance;

    /**
     * Suffix appended after the paging parameters of each search path. It starts with "&", so it
     * must follow other query parameters and cannot begin a query string.
     */
    private String expand = "&expand=renderedFields,editmeta,names,schema,transitions&fields=*all";


    /**
     * Cache for the " and ..." clauses built by getUserPreferencesJQL. An empty value means
     * "rebuild on next use", and getInstance clears it on every call.
     */
    public static String userPreferencesJQL = "";


    private AsyncRestClient() {
    }

    /**
     * The async client posts its callbacks to the caller's Looper. A plain worker thread has none,
     * so requests from such a thread go through the sync client and complete before the call
     * returns.
     */
    private static AsyncHttpClient getClient() {
        if (Looper.myLooper() == null) {
            return syncClient;
        }
        return client;
    }

    /**
     * Drops the instance and the avatar client, so that the next getInstance builds fresh clients
     * with no headers, cookie or SSL factory. initializeWithAccount has to run again before
     * authenticated calls.
     */
    public static AsyncRestClient resetInstance() {
        uploadAvatarClient = null;
        mInstance = null;
        return getInstance();
    }

    /**
     * Creates the clients only when no instance exists; later calls return the same object. Each
     * call also clears the cached preference JQL, so the next search rebuilds it from the current
     * hide options.
     */
    public static AsyncRestClient getInstance() {
        if (mInstance == null) {
            mInstance = new AsyncRestClient();
            client = new AsyncHttpClient() {
                // loopj hands its one HttpContext to every request and HttpClient keeps each request's connection in it, so
                // concurrent requests (CacheUtilities.cache starts six) read one another's released connection: each gets its own
                @Override
                protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest request,
                                                               String contentType, ResponseHandlerInterface handler, Context context) {
                    return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), request, contentType, handler, context);
                }
            };
            syncClient = new SyncHttpClient();
            // The timeout is in milliseconds, so 36000 gives each request 36 seconds to connect
            // and respond.
            client.setTimeout(36000);
            syncClient.setTimeout(36000);
            // Adds SocketTimeoutException to the exceptions that loopj retries, so a timed-out
            // request is repeated instead of failing at once.
            AsyncHttpClient.allowRetryExceptionClass(SocketTimeoutException.class);
            SyncHttpClient.allowRetryExceptionClass(SocketTimeoutException.class);
        }
        mInstance.resetUserPreferencesJQL();
        return mInstance;
    }

    /**
     * Affects only the client that getClient picks for the current thread; the other main client
     * and the avatar client keep the header.
     */
    public static void removeHeader(String header) {
        getClient().removeHeader(header);
    }


    /**
     * Since the instance is shared, the handler set last receives the results of every pending
     * request that was sent with this object as handler, including requests started before the
     * change.
     */
    public void setResponseHandler(AsyncRestClientResponse handler) {
        this.responseHandler = handler;
        setImageAuth();

    }

    /**
     * Cancels the requests that were started with this context on both main clients and interrupts
     * those already running. Requests sent without a context are not matched.
     */
    public void cancelRequests(Context context) {
        client.cancelRequests(context, true);
        syncClient.cancelRequests(context, true);

    }

    /**
     * Switches all shared state to the given account. The base URL is set first so that the avatar
     * client, which may be built inside initUploadAvatarClient, creates its SSL factory for the
     * new URL.
     */
    public void initializeWithAccount(Account account) {
        setBaseUrl(account.getUrl());
        initUploadAvatarClient(account);
        SharedPreferences prefs = MyApplication.getContext().getSharedPreferences("JiraPrefs", Context.MODE_PRIVATE);
        // Stores the cookie-based-auth flag under a key that includes the account uid; it is true
        // only for auth type 3.
        PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).edit()
                .putBoolean(MyApplication.USE_COOKIE_BASED_AUTH + account.getUid(), (account.getAuthType() == 3)).apply();
        if (account.getAuthType() == 2) {
            // For auth type 2 the stored value is the cookie followed by "url=" and the account
            // URL. commit writes it synchronously, before the method goes on.
            prefs.edit().putString("url_cookie" + account.getUid(), account.getCookie() + "url=" + account.getUrl()).commit();
        }
        setProfileId(account.getUid());
        // The profile index is written to both the default and the "JiraPrefs" stores, so readers
        // of either store see the same account.
        PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).edit().putInt("indexOfProfile", account.getUid()).commit();
        prefs.edit().putInt("indexOfProfile", account.getUid()).commit();

        if (!TextUtils.isEmpty(account.getAccountIdentifier())) {
            setUserName(account.getAccountIdentifier());
        }

        // Clearing before adding keeps headers of a previously active account from staying on
        // requests for this one.
        client.removeAllHeaders();
        syncClient.removeAllHeaders();
        // The build number is stored per account URL, with "0" as the default. For example, a
        // stored "74012" gives 74012, while a missing entry or a value such as "abc" gives 0.
        String buildNumberString = CoreApp.getSharedPreferences().getString("jira-build-number" + account.getUrl(), "0");
        setBuildNumber(NumberUtils.isNumber(buildNumberString) ? Long.valueOf(buildNumberString) : 0);

        for (Map.Entry<String, String> entry : account.getHeadersArrayMap().entrySet()) {
            client.addHeader(entry.getKey(), entry.getValue());
            syncClient.addHeader(entry.getKey(), entry.getValue());
        }

        // Auth type 1 does not use the cookie, so for it the previous cookie stays in the field
        // and in preferences.
        if (!TextUtils.isEmpty(account.getCookie()) && account.getAuthType() != 1) {
            setCookie(account.getCookie());
        }

        // The factory is built from an empty key store (load with null initialises it empty) and
        // the account URL. Any exception is ignored, so both clients keep whatever factory they
        // had.
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustStore.load(null, null);

            MySSLSocketFactory sf = new MySSLSocketFactory(trustStore, account.getUrl());
            sf.setHostnameVerifier(MySSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

            client.setSSLSocketFactory(sf);
            syncClient.setSSLSocketFactory(sf);
        } catch (Exception e1) {
        }

    }

    /**
     * apply writes to preferences in the background, while the static field changes at once for
     * the next getProfileId.
     */
    public void setProfileId(int profileId) {
        this.profileId = profileId;
        MyApplication.getContext().getSharedPreferences("JiraPrefs", Context.MODE_PRIVATE).edit().putInt("profileId", profileId).apply();
    }

    /**
     * Falls back to the stored "profileId", with a default of 1, only while the field is 0.
     */
    public int getProfileId() {
        if (profileId == 0)
            profileId = MyApplication.getContext().getSharedPreferences("JiraPrefs", Context.MODE_PRIVATE).getInt("profileId", 1);
        return profileId;
    }

    /**
     * Loaded lazily from the "url" preference. A stored "" gives an empty, non-null base URL,
     * which is not reloaded on later calls.
     */
    public String getBaseUrl() {
        if (baseUrl == null) {
            SharedPreferences prefs = MyApplication.getContext().getSharedPreferences("JiraPrefs", Context.MODE_PRIVATE);
            setBaseUrl(prefs.getString("url", ""));
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
        }

        return baseUrl;
    }

    /**
     * Rewrites a page URL into the content REST URL. For example,
     * "base/pages/viewpage.action?pageId=123" becomes "base/rest/api/content/123". Without a
     * pageId match no request is sent and the handler is not called. searchUrl must contain
     * "/pages/viewpage.action", or substring throws.
     */
    public void getConfluencePageTitle(Context context, String searchUrl, AsyncHttpResponseHandler handler) {
        String url = searchUrl.substring(0, searchUrl.indexOf("/pages/viewpage.action")) + "/rest/api/content/";
        Pattern p =
                Pattern.compile("\\bpageId=(\\d+)\\b");
        Matcher m = p.matcher(searchUrl);
        if (m.find()) {
            url += m.group(1);
            getClient().get(context, url, handler);
        }
    }

    /**
     * bU must not be null, because cleanBaseUrl trims it.
     */
    public void setBaseUrl(String bU) {
        baseUrl = cleanBaseUrl(bU);
    }

    /**
     * Removes one trailing slash after trimming. For example, " host/jira/ " becomes "host/jira",
     * and "host//" becomes "host/".
     */
    public String cleanBaseUrl(String bU) {
        bU = bU.trim();
        if (bU.endsWith("/")) {
            bU = bU.substring(0, bU.length() - 1);
        }
        return bU;
    }

    /**
     * Loaded lazily from the "userName" preference. A value that looks Base64-encoded is decrypted
     * with the auth-credentials key. If decryption fails, the stored text stays as the user name.
     */
    public String getUserName() {
        if (userName == null) {
            SharedPreferences prefs = MyApplication.getContext().getSharedPreferences("JiraPrefs", Context.MODE_PRIVATE);
            userName = prefs.getString("userName", "");
            if (userName.isEmpty() || !CommonUtilities.isBase64Encoded(userName)) {
                //do nothing, userName set
            } else {
                try {
                    userName = AESCrypt.decrypt(KeyHelper.getInstance().getAuthCredentialsKey(), userName);

                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }
            }
        }
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setBuildNumber(long buildNumber) {
        this.buildNumber = buildNumber;
    }

    /**
     * Loaded lazily from the "cookie" preference, with "" when absent.
     */
    public String getCookie() {
        if (cookie == null) {
            SharedPreferences prefs = MyApplication.getContext().getSharedPreferences("JiraPrefs", Context.MODE_PRIVATE);
            cookie = prefs.getString("cookie", "");
        }
        return cookie;
    }

    /**
     * Persists first and then updates the field, so getCookie and new requests see the new value.
     */
    public void setCookie(String cookie) {
        MyApplication.getContext().getSharedPreferences("JiraPrefs", Context.MODE_PRIVATE).edit().putString("cookie", cookie).apply();
        this.cookie = cookie;
    }

    /**
     * Relative REST paths built by the methods below are appended to this prefix.
     */
    public String getFullUrl() {
        return getBaseUrl() + "/rest/api/latest/";
    }

    /**
     * Uses a new client that has none of the shared headers. Its only credential is a Cookie
     * header taken from the static cookie field, which is sent only when the field is non-empty,
     * so a cookie that exists only in preferences is not sent until getCookie or setCookie has
     * filled the field.
     */
    public void checkSession(Context context, AsyncHttpResponseHandler responseHandler) {
        String sessionUrl = getBaseUrl() + "/rest/auth/1/session";
        AsyncHttpClient httpClient = new AsyncHttpClient();

        MySSLSocketFactory sf = null;
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustStore.load(null, null);

            sf = new MySSLSocketFactory(trustStore, getBaseUrl());
        } catch (Exception e1) {
        }
        sf.setHostnameVerifier(MySSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

        httpClient.setSSLSocketFactory(sf);
        httpClient.setTimeout(36000);
        AsyncHttpClient.allowRetryExceptionClass(SocketTimeoutException.class);
        // Logs only whether a cookie is present, not its value.
        LogUtilities.d("Checking session with cookie: %s", (cookie != null && !cookie.isEmpty()) ? "present" : "none");
        if(cookie != null && !cookie.isEmpty()) {
            httpClient.addHeader("Cookie", cookie);
        }
        httpClient.get(context, sessionUrl, responseHandler);
    }

    /**
     * Unlike checkSession, this goes through the shared client, so the account headers and SSL
     * factory from initializeWithAccount apply.
     */
    public void getUsernameFromSession(AsyncHttpResponseHandler asyncHttpResponseHandler) {
        String sessionUrl = getBaseUrl() + "/rest/auth/1/session";
        getClient().get(MyApplication.getContext(), sessionUrl, asyncHttpResponseHandler);
    }

    /**
     * Sends a one-result search for "key=KEY" with preferences disabled, so the hide-resolved and
     * hide-closed options cannot filter out the requested issue. A null key sends nothing.
     */
    public void getIssueWithKey(Context context, String key, AsyncHttpResponseHandler responseHandler) {
        if (key != null) {
            getIssuesByJQL(context, String.format("key=%s", key), null, 0, 1, true, responseHandler);
        }
    }

    public void getIssueHistoryWithKey(Context context, String key, AsyncHttpResponseHandler responseHandler) {
        if (key != null) {
            // Asks for the changelog together with an empty field list, so the response carries
            // history rather than field values.
            String path = String.format("issue/%s?expand=changelog&fields=\"\"", key);
            getClient().get(context, getFullUrl() + path, responseHandler);
        }
    }

    /**
     * This is a plain substring test, so any URL that contains either string counts as cloud.
     */
    public boolean isCloudURL(String baseUrl) {
        return baseUrl.contains("atlassian.net") || baseUrl.contains("jira.com");
    }

    public boolean isCloud() {
        String baseUrl = getBaseUrl();
        return isCloudURL(baseUrl);
    }

    public void getPluginMessage(Account account, String guid, AsyncHttpResponseHandler responseHandler) {
        String url = account.getUrl();
        boolean isCloud = isCloudURL(url);
        if (isCloud) url = JIRA_CLOUD_BASE_URL;
        if (guid != null) {
            String path = String.format("/rest/jiraconnect/1.0/device/info.json?guid=%s", guid);
            if (isCloud) {
                String cloudUrl = getBaseUrl();
                String[] splitted = cloudUrl.split("//");
                String baseUrl = splitted.length > 1 ? splitted[1] : cloudUrl;
                path += String.format("&baseUrl=%s", baseUrl);
            }
            try {
                LogUtilities.d("AsyncRestClient - getPluginMessage: %s", url + path);
                getClient().get(url + path, responseHandler);
            } catch (IllegalArgumentException e) {
                LogUtilities.d("AsyncRestClient - getPluginMessage - exception: %s", e.getMessage());
                responseHandler.onFailure(400, null, null, e);
            }

        }
    }
    public void resetUserPreferencesJQL() {
        userPreferencesJQL = "";
    }
    /**
     * Returns clauses that each start with " and ", so they can follow an existing condition. They
     * are built from the cached statuses and the hide options, and the result is cached until it
     * is reset; an empty result is rebuilt on every call. For example, with both options on and
     * statuses [{"name":"Open","statusCategory":{}},{"name":"Done"}], the result is " and
     * statusCategory != done and status!=Done".
     */
    public String getUserPreferencesJQL(Context context) {
        HashMap<String, Boolean> hideOptions = CommonUtilities.getHideOptions(context);
        boolean hideResolved = hideOptions.get("hideresolved");
        boolean hideClosed = hideOptions.get("hideclosed");

        if (userPreferencesJQL == null || userPreferencesJQL.isEmpty()) {
            userPreferencesJQL = "";
            String statuses = CacheUtilities.getStatusesCache();
            if (statuses != null) {
                // found limits the hide-resolved clause to one, taken from the first status that
                // has a name: a statusCategory on that status selects the category test, and
                // otherwise the resolution test is used.
                boolean found = false;
                try {
                    JSONArray slist = new JSONArray(statuses);
                    for (int i = 0; i < slist.length(); i++) {
                        JSONObject item = slist.getJSONObject(i);

                        if (!item.isNull("name")) {
                            String sName = item.getString("name");
                            if (hideClosed) {
                                if (sName.equals("Done")) {
                                    userPreferencesJQL += " and status!=Done";
                                }
                                if (sName.equals("Closed")) {
                                    userPreferencesJQL += " and status!=Closed";
                                }
                            }
                            if (!found && hideResolved) {
                                if (!item.isNull("statusCategory")) {
                                    userPreferencesJQL += " and statusCategory != done";
                                } else {
                                    userPreferencesJQL += " and resolution is EMPTY";
                                }
                                found = true;
                            }

                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Without a status cache, status names are used directly: "status!=resolved" and
                // "status!=closed".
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
     * Builds, for example, userName "ann", preferences " and status!=closed" and sort "priority"
     * into "reporter='ann' and status!=closed order by 'priority'". It URL-encodes this and sends
     * it with this object as handler, so the result reaches the AsyncRestClientResponse. A null
     * userName only logs.
     */
    public void getIssuesReportedByMe(Context context, String userName, String sortByKey, int startAt, int maxResults) {
        if (userName != null) {
            String path;

            String jql = String.format("reporter='%s'", userName).trim() + getUserPreferencesJQL(context);

            if (sortByKey != null && !sortByKey.equals("")) {
                jql += String.format(" order by '%s'", sortByKey);
            }
            LogUtilities.d("getIssuesReportedByMe - JQL: %s", jql);
            try {
                path = "search?jql=" + URLEncoder.encode(jql, "UTF-8") + "&maxResults=" + maxResults + "&startAt=" + startAt + expand;
            } catch (UnsupportedEncodingException e) {
                LogUtilities.d("getIssuesReportedByMe - UnsupportedEncodingException: %s", e.getMessage());
                e.printStackTrace();
                path = null;
            }
            LogUtilities.d("getIssuesReportedByMe - URL: %s", getFullUrl() + path);
            getClient().get(getFullUrl() + path, this);
        } else {
            LogUtilities.d("getIssuesReportedByMe - userName is null!");
        }
    }

    /**
     * Same construction as getIssuesReportedByMe, with an assignee condition instead of reporter.
     */
    public void getIssuesAssignedToMe(Context context, String userName, String sortByKey, int startAt, int maxResults) {
        if (userName != null) {
            String path;

            String jql = String.format("assignee='%s'", userName).trim() + getUserPreferencesJQL(context);

            if (sortByKey != null && !sortByKey.equals("")) {
                jql += String.format(" order by '%s'", sortByKey);
            }
            LogUtilities.d("getIssuesAssignedToMe - JQL: %s", jql);
            try {
                path = "search?jql=" + URLEncoder.encode(jql, "UTF-8") + "&maxResults=" + maxResults + "&startAt=" + startAt + expand;
            } catch (UnsupportedEncodingException e) {
                LogUtilities.d("getIssuesAssignedToMe - UnsupportedEncodingException: %s", e.getMessage());
                e.printStackTrace();
                path = null;
            }
            LogUtilities.d("getIssuesAssignedToMe - URL: %s", getFullUrl() + path);
            getClient().get(getFullUrl() + path, this);
        } else {
            LogUtilities.d("getIssuesAssignedToMe - userName is null!");
        }
    }

    /**
     * The preference clauses become the whole condition, so their leading "and" is removed. For
     * example, " and status!=resolved and status!=closed" becomes "status!=resolved and
     * status!=closed order by updated". The sort key is read per base URL from "SORT_BY_KEY", and
     * the JQL is placed in the path without URL encoding.
     */
    public void getIssuesRecentlyUpdated(Context context, int startAt, int maxResults) {
        String jql = "";
        jql += getUserPreferencesJQL(context);
        jql = jql.trim();
        if (jql.startsWith("and")) {
            jql = jql.replaceFirst("and", "");
        }
        jql = jql.trim();
        String sortByKey = context.getSharedPreferences("JiraPrefs", Context.MODE_PRIVATE).getString("SORT_BY_KEY" + getBaseUrl(), "");
        String path = String.format("search?jql=%s%s&maxResults=%d&startAt=%d%s", jql, !TextUtils.isEmpty(sortByKey) ? " order by updated, '" + sortByKey + "'" : " order by updated", maxResults, startAt, expand);
        LogUtilities.d("getIssuesRecentlyUpdated - URL: %s", getFullUrl() + path);
        getClient().get(getFullUrl() + path, this);
    }

    /**
     * Keeps the preference clauses with one leading space, so that they follow the issueHistory()
     * condition. For example: "issuekey in issueHistory() and status!=closed order by lastViewed
     * DESC".
     */
    public void getRecentIssues(Context context, int startAt, int maxResults) {
        String jql = "";
        jql += getUserPreferencesJQL(context);
        jql = jql.trim();
        if (!TextUtils.isEmpty(jql)) {
            jql = " " + jql;
        }
        String sortByKey = context.getSharedPreferences("JiraPrefs", Context.MODE_PRIVATE).getString("SORT_BY_KEY" + getBaseUrl(), "");

        String path = String.format("search?jql=issuekey in issueHistory()%s%s&maxResults=%d&startAt=%d%s", jql, !TextUtils.isEmpty(sortByKey) ? " order by lastViewed DESC, '" + sortByKey + "'" : " order by lastViewed DESC", maxResults, startAt, expand);
        LogUtilities.d("getRecentIssues - URL: %s", getFullUrl() + path);
        getClient().get(getFullUrl() + path, this);
    }

    /**
     * Builds an OR list from the "timer_issue_keys" preference, whose entries are separated by
     * ":&". For example, "A-1:&:&B-2" splits into ["A-1","","B-2"]. The empty entry is skipped,
     * and the list becomes "issuekey=A-1 OR issuekey=B-2". The preference clauses and the order
     * clause follow the list.
     */
    public void getRunningIssues(Context context, int startAt, int maxResults) {
        LogUtilities.log("GET Running issues");
        String jql = "";
        jql += getUserPreferencesJQL(context);
        jql = jql.trim();
        if (!TextUtils.isEmpty(jql)) {
            jql = " " + jql;
        }
        String sortByKey = context.getSharedPreferences("JiraPrefs", Context.MODE_PRIVATE).getString("SORT_BY_KEY" + getBaseUrl(), "");

        String orderBy = !TextUtils.isEmpty(sortByKey) ? " order by lastViewed DESC, '" + sortByKey + "'" : " order by lastViewed DESC";
        String keysConcatened = "";
        String value = PreferenceManager.getDefaultSharedPreferences(context).getString("timer_issue_keys", "");
        if(value.isEmpty()){
            LogUtilities.log("Running issue ERROR, no running issues found");
        }
        LogUtilities.log("Running issues, %s", value);
        String[] keys = value.split(":&");

        for(int i = 0; i < keys.length; i++) {
            String key = keys[i];

            if(TextUtils.isEmpty(key))
                continue;

            keysConcatened = keysConcatened.concat("issuekey=").concat(key);

            // The separator is added after every entry but the last array slot. Because empty
            // entries are skipped before this point, a blank slot between two keys does not
            // produce a doubled " OR ".
            if(i < keys.length - 1) {
                keysConcatened = keysConcatened.concat(" OR ");
            }
        }

        String runningJql = "".concat(keysConcatened);
        LogUtilities.log("RUNNING issues, result jql=%s", runningJql);
        String path = String.format("search?jql=%s%s%s&maxResults=%d&startAt=%d%s", runningJql, jql, orderBy,maxResults, startAt, expand);
        LogUtilities.d("getRecentIssues - URL: %s", getFullUrl() + path);
        getClient().get(getFullUrl() + path, this);
    }

    /**
     * Matches issues that the authenticated user watches, so no user name is needed.
     */
    public void getIssuesWatched(Context context, String sortByKey, int startAt, int maxResults) {
        String path;
        String jql = String.format("watcher=currentUser()").trim() + getUserPreferencesJQL(context);
        if (sortByKey != null && !sortByKey.equals("")) {
            jql += String.format(" order by '%s'", sortByKey);
        }
        LogUtilities.d("getIssuesWatched - JQL: %s", jql);
        try {
            path = "search?jql=" + URLEncoder.encode(jql, "UTF-8") + "&maxResults=" + maxResults + "&startAt=" + startAt + expand;
        } catch (UnsupportedEncodingException e) {
            LogUtilities.d("getIssuesWatched - UnsupportedEncodingException: %s", e.getMessage());
            e.printStackTrace();
            path = null;
        }
        LogUtilities.d("getIssuesWatched - URL: %s", getFullUrl() + path);
        getClient().get(getFullUrl() + path, this);
    }

    public void getFilters() {
        String path = String.format("filter/favourite");
        LogUtilities.d("AsyncRestClient - getFilters: %s", getFullUrl() + path);
        getClient().get(getFullUrl() + path, this);
    }

    /**
     * The path is absolute, so it is appended to the base URL rather than to the REST API prefix.
     */
    public void getGadgetFilters(AsyncHttpResponseHandler responseHandler) {
        String path;
        path = String.format("/rest/gadget/1.0/pickers/filters");
        LogUtilities.d("AsyncRestClient - getGadgetFilters: %s", getFullUrl() + path);
        getClient().get(getBaseUrl() + path, responseHandler);
    }

    /**
     * Expands issueTypes, so each project arrives with its issue types in the same response.
     */
    public void getProjects(AsyncHttpResponseHandler responseHandler) {
        String path;
        path = String.format("project?expand=issueTypes");
        LogUtilities.d("AsyncRestClient - getProjects: %s", getFullUrl() + path);
        getClient().get(getFullUrl() + path, responseHandler);
    }

    public void getVersions(String projectKey, AsyncHttpResponseHandler responseHandler) {
        String path = String.format("project/%s/versions", projectKey);
        LogUtilities.d("AsyncRestClient - getVersions: %s", getFullUrl() + path);
        getClient().get(getFullUrl() + path, responseHandler);
    }

    public void getIssueLinkTypes(AsyncHttpResponseHandler responseHandler) {
        String path = String.format("issueLinkType");
        LogUtilities.d("AsyncRestClient - getIssueLinkTypes: %s", getFullUrl() + path);
        getClient().get(getFullUrl() + path, responseHandler);
    }

    public void getIssueTypes(AsyncHttpResponseHandler responseHandler) {
        String path;
        path = String.format("issuetype");
        LogUtilities.d("AsyncRestClient - getIssueTypes: %s", getFullUrl() + path);
        getClient().get(getFullUrl() + path, responseHandler);
    }

    public void getStatus(AsyncHttpResponseHandler responseHandler) {
        String path;
        path = String.format("status");
        LogUtilities.d("AsyncRestClient - getStatus: %s", getFullUrl() + path);
        getClient().get(getFullUrl() + path, responseHandler);
    }

    public void getFields(AsyncHttpResponseHandler responseHandler) {
        String path;
        path = String.format("field");
        LogUtilities.d("AsyncRestClient - getFields: %s", getFullUrl() + path);
        getClient().get(getFullUrl() + path, responseHandler);
    }

    public void getComponents(String projectKey, AsyncHttpResponseHandler responseHandler) {
        String path;
        if (projectKey != null) {
            path = String.format("project/%s/components", projectKey);
            LogUtilities.d("AsyncRestClient - getComponents: %s", getFullUrl() + path);
            getClient().get(getFullUrl() + path, responseHandler);
        } else {
            LogUtilities.d("AsyncRestClient - getComponents: projectKey is null");
        }
    }

    /**
     * Returns users who can be assigned in the given project, one page at a time. The project key
     * is placed in the query unencoded.
     */
    public void getAssignee(String projectKey, int startAt, int maxResults, AsyncHttpResponseHandler responseHandler) {
        String path;
        path = String.format("user/assignable/multiProjectSearch?projectKeys=%s&startAt=%d&maxResults=%d", projectKey, startAt, maxResults);
        LogUtilities.d("AsyncRestClient - getAssignee: %s", getFullUrl() + path);
        getClient().get(getFullUrl() + path, responseHandler);
    }

    /**
     * Asks for the first 1000 users in a single page.
     */
    public void getAssignee(String projectKey, AsyncHttpResponseHandler responseHandler) {
        getAssignee(projectKey, 0, 1000, responseHandler);
    }

    /**
     * Applies the user's hide options and sends the result to this object, and from there to the
     * AsyncRestClientResponse.
     */
    public void getIssuesByJQL(Context context, String jql, String sortByKey, int startAt, int maxResults) {
        this.getIssuesByJQL(context, jql, sortByKey, startAt, maxResults, false, this);
    }

    /**
     * Skips the hide options and the sort key, so the JQL is sent as given apart from URL
     * encoding.
     */
    public void getIssuesByJQLWithoutUserPrefs(Context context, String jql, int startAt, int maxResults) {
        this.getIssuesByJQL(context, jql, "", startAt, maxResults, true, this);
    }

    /**
     * When preferences are on and a context is given, a non-empty sortByKey replaces everything
     * from the first "order" (in any case) with ORDER BY 'key'. Double quotes become single
     * quotes, and the preference clauses go before the order clause. For example, "project = X
     * ORDER BY created", with no sort key and prefs " and status!=closed", becomes "project = X
     * and status!=closed ORDER BY created".
     */
    public void getIssuesByJQL(Context context, String jql, String sortByKey, int startAt, int maxResults, boolean disabledSetting, AsyncHttpResponseHandler responseHandler) {
        if (!disabledSetting && context != null) {
            String userPrefJql = "";

            userPrefJql += getUserPreferencesJQL(context);

            LogUtilities.d("AsyncRestClient - getIssuesByJQL - Hide options: %s, Sort by key: %s", userPrefJql, sortByKey);
            if (sortByKey != null && !sortByKey.equals("")) {
                if (jql.toLowerCase().contains("order")) {
                    // The text before the first "order" in the lower-cased copy has the same
                    // length as the prefix in the original, so the cut uses that length on the
                    // original JQL.
                    jql = jql.substring(0, jql.toLowerCase().split("order")[0].length()).trim();
                }
                jql += String.format(" ORDER BY '%s'", sortByKey);
            }

            // Quote replacement happens only in this branch, so callers that disable settings
            // (such as getIssuesInEpic) send their double quotes unchanged.
            jql = jql.replace("\"", "'").trim();

            if (jql != null && !jql.trim().equals("")) {
                if (jql.toLowerCase().contains("order")) {
                    StringBuilder sb = new StringBuilder(jql);
                    // user preference conditions go before the ORDER BY clause
                    sb.insert(jql.toLowerCase().split("order")[0].length(), userPrefJql + " ");
                    jql = sb.toString().trim();
                } else {
                    jql += userPrefJql;
                }
            }
            jql = jql.trim();
        }

        String path;
        LogUtilities.d("AsyncRestClient - getIssuesByJQL - JQL: %s", jql);
        // The encoded JQL replaces the plain one, so the log line above shows the readable form
        // and the path carries the encoded form.
        if (jql != null) {
            try {
                jql = URLEncoder.encode(jql, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                LogUtilities.d("AsyncRestClient - getIssuesByJQL - UnsupportedEncodingException: %s", e.getMessage());
                e.printStackTrace();
            }
        }

        path = "search?jql=" + jql + "&maxResults=" + maxResults + "&startAt=" + startAt + expand;
        LogUtilities.d("AsyncRestClient - getIssuesByJQL - URL: %s", getFullUrl() + path);
        getClient().get(context, getFullUrl() + path, responseHandler);
    }

    public void getActivityStream(AsyncHttpResponseHandler responseHandler) {
        String path = String.format("/activity");
        LogUtilities.d("AsyncRestClient - getActivityStream: %s", getFullUrl() + path);
        getClient().get(getBaseUrl() + path, responseHandler);
    }

    /**
     * Asks the activity feed for up to maxIssues issue entries updated before startTime. With a
     * project, a second streams filter restricts the feed to that key.
     */
    public void getActivityStream(Context context, long startTime, String project, int maxIssues, AsyncHttpResponseHandler responseHandler) {
        String path = String.format("/activity");
        String basePath = String.format("?streams=update-date+BEFORE+%d&maxResults=%d&providers=issues&os_authType=basic&title=Activity Stream", startTime, maxIssues);
        String projectFilter = project != null ? "&streams=key+IS+" + project : "";
        LogUtilities.d("AsyncRestClient - getActivityStream: %s", getBaseUrl() + path + basePath);
        getClient().get(context, getBaseUrl() + path + basePath + projectFilter, responseHandler);
    }

    /**
     * For a service-desk project, a non-null visibility adds the sd.public.comment property, with
     * internal true only for exactly "internal"; a null visibility sends the body alone. Otherwise
     * a role visibility is added when visibility is non-blank, and visibility must not be null in
     * that branch because it is trimmed.
     */
    public void setComment(Context context, String issueKey, String text, boolean serviceDeskProject, String visibility, AsyncHttpResponseHandler responseHandler) {
        String path;
        path = String.format("issue/%s/comment", issueKey);
        JSONObject params = new JSONObject();
        StringEntity entity = null;
        try {
            params.put("body", text);
            if (serviceDeskProject) {
                if (visibility != null) {
                    JSONObject properties = new JSONObject();
                    properties.put("key", "sd.public.comment");
                    JSONObject value = new JSONObject();
                    boolean internal = visibility.equals("internal");
                    value.put("internal", internal);
                    properties.put("value", value);
                    JSONArray propertiesArray = new JSONArray();
                    propertiesArray.put(properties);
                    params.put("properties", propertiesArray);
                }
            } else {
                JSONObject visibilityObject = new JSONObject();
                visibilityObject.put("type", "role");
                visibilityObject.put("value", visibility);
                if (!visibility.trim().equals("")) {
                    params.put("visibility", visibilityObject);
                }
            }
            entity = new StringEntity(params.toString(), "UTF-8");
            entity.setContentType("application/json");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        getClient().post(context, getFullUrl() + path, entity, "application/json", responseHandler);
    }

    /**
     * Replaces the worklog with the given id (PUT), sending the same three fields that setWorklog
     * posts.
     */
    public void editWorklog(Context context, String issueKey, int worklogId, Worklog worklog, AsyncHttpResponseHandler responseHandler) {
        String path;
        path = String.format("issue/%s/worklog/%d", issueKey, worklogId);
        JSONObject params = new JSONObject();
        StringEntity entity = null;
        try {
            params.put("timeSpent", worklog.getTimeSpentStandardFormat());
            params.put("started", worklog.getStarted());
            params.put("comment", worklog.getComment());
            LogUtilities.d("AsyncRestClient - editWorklog: %s", params.toString());
            entity = new StringEntity(params.toString(), "UTF-8");
            entity.setContentType("application/json");
        } catch (Exception ex) {
            LogUtilities.d("AsyncRestClient - editWorklog - exception: %s", ex.getMessage());
            ex.printStackTrace();
        }

        getClient().put(context, getFullUrl() + path, entity, "application/json", responseHandler);
    }

    /**
     * Posts a new worklog with the time spent in the form the Worklog produces, its start value
     * and its comment.
     */
    public void setWorklog(Context context, String issueKey, Worklog worklog, AsyncHttpResponseHandler responseHandler) {
        String path;
        path = String.format("issue/%s/worklog", issueKey);
        JSONObject params = new JSONObject();
        StringEntity entity = null;
        try {
            params.put("timeSpent", worklog.getTimeSpentStandardFormat());
            params.put("started", worklog.getStarted());
            params.put("comment", worklog.getComment());
            LogUtilities.d("AsyncRestClient - setWorklog: %s", params.toString());
            entity = new StringEntity(params.toString(), "UTF-8");
            entity.setContentType("application/json");
        } catch (Exception ex) {
            LogUtilities.d("AsyncRestClient - setWorklog - exception: %s", ex.getMessage());
            ex.printStackTrace();
        }

        getClient().post(context, getFullUrl() + path, entity, "application/json", responseHandler);
    }

    public void deleteWorklog(Context context, String issueKey, String uid, AsyncHttpResponseHandler responseHandler) {
        String path;
        path = String.format("issue/%s/worklog/%s", issueKey, uid);
        getClient().delete(context, getFullUrl() + path, responseHandler);
    }

    /**
     * Registers the push token. The body carries an accountId when the user has one and otherwise
     * the user name with spaces removed. For cloud accounts the body also includes the base URL
     * without its protocol, and the request goes to the fixed cloud base with the cookie in
     * X-JIRA-COOKIE; the token is appended to the path as well.
     */
    public void registerDevice(Context context, String regid, AsyncHttpResponseHandler asyncHttpResponseHandler) {
        String path;
        path = String.format("/rest/jiraconnect/1.0/device/");
        JSONObject params = new JSONObject();
        StringEntity entity = null;
        try {
            params.put("deviceId", regid);
            params.put("deviceType", "Android");
            params.put("appId", "net.obrino.jiraconnectandroid.jiraconnect");
            User user = MyApplication.getCurrentAccount().getUser();
            if (user.hasAccountId()) {
                params.put("accountId", user.getAccountIdentifier());
            } else {
                params.put("userName", getUserName().replace(" ", ""));
            }
            params.put("profileId", getProfileId());
            if (isCloud()) {
                params.put("url", CommonUtilities.getProtocolPrefixRemovedUrl(getBaseUrl()));
            }
            entity = new StringEntity(params.toString(), "UTF-8");
            entity.setContentType("application/json");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        LogUtilities.log("register device with params = " + params);
        String base = isCloud() ? JIRA_CLOUD_BASE_URL : getBaseUrl();
        // The header is added to the shared client, so later requests on that client also send it
        // until initializeWithAccount removes all headers.
        if (isCloud()) {
            getClient().addHeader("X-JIRA-COOKIE", getCookie());
        }
        getClient().post(context, base + path + regid, entity, "application/json", asyncHttpResponseHandler);
    }

    /**
     * A POST with no body adds the authenticated user as a watcher.
     */
    @Deprecated
    public void watchIssue(Context context, String key, AsyncHttpResponseHandler responseHandler) {
        String path = String.format("issue/%s/watchers", key);
        getClient().post(context, getFullUrl() + path, null, "application/json", responseHandler);
    }

    /**
     * The watcher removed is the current account: its identifier, URL-encoded, under the query
     * parameter name that the account supplies.
     */
    public void unwatchIssue(Context context, String key, String userName, AsyncHttpResponseHandler responseHandler) {
        String path = null;
        try {
            path = String.format("issue/%s/watchers?%s=%s", key, MyApplication.getCurrentAccount().getUserNameUrlPrefix(), URLEncoder.encode(MyApplication.getCurrentAccount().getAccountIdentifier(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getClient().delete(context, getFullUrl() + path, responseHandler);
    }

    /**
     * Narrows the create metadata to one project and one issue type, and expands the field
     * definitions.
     */
    public void createMeta(Context context, String projectName, String issueTypeId, AsyncHttpResponseHandler responseHandler) {
        RequestParams requestParams = new RequestParams();
        String path = String.format("issue/createmeta");

        requestParams.put("projectKeys", projectName);
        requestParams.put("issuetypeIds", issueTypeId);
        requestParams.put("expand", "projects.issuetypes.fields");

        getClient().get(context, getFullUrl() + path, requestParams, responseHandler);
    }

    public void createMeta(Context context, AsyncHttpResponseHandler responseHandler) {
        String path = String.format("issue/createmeta");

        getClient().get(context, getFullUrl() + path, responseHandler);
    }

    public void createMetaDetails(Context context, AsyncHttpResponseHandler responseHandler) {
        String path = String.format("issue/createmeta");
        RequestParams requestParams = new RequestParams();
        requestParams.put("expand", "projects.issuetypes.fields");

        getClient().get(context, getFullUrl() + path, requestParams, responseHandler);
    }

    /**
     * With runAsync false the sync client is used directly on any thread, so the call blocks until
     * the handler has run.
     */
    public void createMetaDetails(Context context, String projectKey, AsyncHttpResponseHandler responseHandler, boolean runAsync) {
        String path = String.format("issue/createmeta");
        RequestParams requestParams = new RequestParams();
        requestParams.put("projectKeys", projectKey);
        requestParams.put("expand", "projects.issuetypes.fields");
        if (runAsync) {
            getClient().get(context, getFullUrl() + path, requestParams, responseHandler);
        } else {
            syncClient.get(context, getFullUrl() + path, requestParams, responseHandler);
        }
    }

    public void editMeta(Context context, String issueKey, AsyncHttpResponseHandler responseHandler) {
        String path = String.format("issue/%s/editmeta", issueKey);

        getClient().get(context, getFullUrl() + path, responseHandler);
    }

    /**
     * Links inward to outward under the named link type.
     */
    public void createIssueLink(Context context, String inward, String outward, String type, AsyncHttpResponseHandler responseHandler) {
        String path = String.format("issueLink");
        JSONObject params = new JSONObject();
        StringEntity entity = null;
        try {
            JSONObject typeobj = new JSONObject();
            typeobj.put("name", type);
            params.put("type", typeobj);

            JSONObject inwardIssue = new JSONObject();
            inwardIssue.put("key", inward);
            params.put("inwardIssue", inwardIssue);

            JSONObject outwardIssue = new JSONObject();
            outwardIssue.put("key", outward);
            params.put("outwardIssue", outwardIssue);

            entity = new StringEntity(params.toString(), "UTF-8");
            entity.setContentType("application/json");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        getClient().post(context, getFullUrl() + path, entity, "application/json", responseHandler);
    }

    /**
     * Wraps the given field values in a "fields" object, which is the body form for issue
     * creation.
     */
    public void createIssue(Context context, JSONObject paramsObj, AsyncHttpResponseHandler responseHandler) {
        String path;
        path = String.format("issue");
        JSONObject params = new JSONObject();
        StringEntity entity = null;
        try {
            params.put("fields", paramsObj);
            LogUtilities.d("AsyncRestClient - createIssue: %s", params.toString());
            entity = new StringEntity(params.toString(), "UTF-8");
            entity.setContentType("application/json");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        getClient().post(context, getFullUrl() + path, entity, "application/json", responseHandler);
    }

    /**
     * Sends a PUT that changes only the fields present in paramsObj.
     */
    public void editIssue(Context context, String key, JSONObject paramsObj, AsyncHttpResponseHandler responseHandler) {
        String path;
        path = String.format("issue/%s/", key);
        JSONObject params = new JSONObject();
        StringEntity entity = null;
        try {
            params.put("fields", paramsObj);
            LogUtilities.d("AsyncRestClient - editIssue: %s", params.toString());
            entity = new StringEntity(params.toString(), "UTF-8");
            entity.setContentType("application/json");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        getClient().put(context, getFullUrl() + path, entity, "application/json", responseHandler);
    }

    /**
     * The projectKey argument is used as the search text: under query= for cloud and username=
     * otherwise, as chosen by CommonUtilities.isCloud. Optional pairs are appended unencoded, with
     * projectId renamed to project. For example, on a server with text "jo" and {projectId:10000},
     * the path is "user/assignable/search?username=jo&project=10000&startAt=0&maxResults=50".
     */
    public void getAssignableUsers(Context context, String projectKey, HashMap<String, String> optionals, int startAt, int maxResult, AsyncHttpResponseHandler responseHandler, boolean async) {
        String optionalsStr = "";
        for (String key : optionals.keySet()) {
            String value = optionals.get(key);
            if (key.equals("projectId")) {
                key = "project";
            }
            optionalsStr += "&" + key + "=" + value;

        }
        String path;
        if (CommonUtilities.isCloud(getBaseUrl())) {
            path = String.format("user/assignable/search?query=%s%s&startAt=%d&maxResults=%d", encodeQueryValue(projectKey), optionalsStr, startAt, maxResult);
        } else {
            path = String.format("user/assignable/search?username=%s%s&startAt=%d&maxResults=%d", encodeQueryValue(projectKey), optionalsStr, startAt, maxResult);
        }
        if (async) {
            LogUtilities.log("GET assignable users %s", getFullUrl() + path);
            getClient().get(context, getFullUrl() + path, responseHandler);
        } else {
            syncClient.get(context, getFullUrl() + path, responseHandler);
        }
    }


    public void getAssignableUsers(Context context, String projectKey, HashMap<String, String> optionals, int startAt, int maxResult, AsyncHttpResponseHandler responseHandler) {
        getAssignableUsers(context, projectKey, optionals, startAt, maxResult, responseHandler, true);
    }

    /**
     * The projectKey value is the picker query. startAt and maxResult are not added to the URL.
     */
    public void getUsers(Context context, String projectKey, HashMap<String, String> optionals, int startAt, int maxResult, AsyncHttpResponseHandler responseHandler) {
        String optionalsStr = "";
        for (String key : optionals.keySet()) {
            String value = optionals.get(key);
            optionalsStr += "&" + key + "=" + value;
        }
        String path;
        path = String.format("/rest/api/1.0/users/picker?query=%s%s&showAvatar=true", encodeQueryValue(projectKey), optionalsStr);
        String url = getBaseUrl().concat(path);
        LogUtilities.log("GET Users url=" + url);
        getClient().get(context, url, responseHandler);
    }

    /**
     * Changes the caller's map: it puts in a default query ("_" for cloud, "." otherwise) when
     * there is none, and a non-blank projectKey replaces the query. Each pair starts with "&", so
     * the URL reads "participants?&query=...".
     */
    public void getAvailableRequestParticipants(String projectKey, HashMap<String, String> optionals, int startAt, int maxResult, AsyncHttpResponseHandler responseHandler) {
        if (!optionals.containsKey("query")) {
            optionals.put("query", isCloud() ? "_" : ".");
        }
        if (projectKey != null && projectKey.trim().length() > 0) {
            optionals.put("query", projectKey);
        }
        String optionalsStr = "";
        for (String key : optionals.keySet()) {
            String value = optionals.get(key);
            optionalsStr += "&" + key + "=" + value;
        }
        String path;
        path = String.format("/rest/servicedesk/1/servicedesk/sd-user-search/participants?%s", optionalsStr);
        String url = getBaseUrl() + path;
        getClient().get(url, responseHandler);
    }

    /**
     * Compares the old and new participant name lists. For example, old ["a","b"] and new
     * ["b","c"] give ["c"] to add and ["a"] to remove.
     */
    public void updateRequestParticipants(Context context, String oldValues, String newValues, String issueKey, AsyncHttpResponseHandler responseHandler) {
        Gson gson = new Gson();
        ArrayList<String> newUsernames = getJSDUsernames(newValues);
        ArrayList<String> oldUsernames = getJSDUsernames(oldValues);
        ArrayList<String> remove = new ArrayList<>(oldUsernames);
        remove.removeAll(newUsernames);
        ArrayList<String> add = new ArrayList<>(newUsernames);
        add.removeAll(oldUsernames);
        if (add.isEmpty() && remove.isEmpty()) { // nothing to send: the handler hears of success and finish all the same
            responseHandler.sendSuccessMessage(200, null, null);
            responseHandler.sendFinishMessage();
            return;
        }
        try {
            // The names to add go into arrRemove and are passed as the first array, which the
            // overload treats as add. The removed names follow the same path as the second array,
            // so each list reaches the matching request.
            String arrRemove = gson.toJson(add);
            String arrAdd = gson.toJson(remove);
            updateRequestParticipants(context, new JSONArray(arrRemove), new JSONArray(arrAdd), issueKey, responseHandler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends up to two requests on the same handler, a POST for additions and a DELETE for
     * removals. When both lists are non-empty, the handler gets two sets of callbacks, and their
     * order is not fixed.
     */
    public void updateRequestParticipants(Context context, JSONArray add, JSONArray remove, String issueKey, AsyncHttpResponseHandler responseHandler) {

        StringEntity params = null;
        String path = String.format("/rest/servicedeskapi/request/%s/participant", issueKey);
        try {
            if (add != null && add.length() > 0) {
                JSONObject addPArams = new JSONObject().put("usernames", add);
                params = new StringEntity(addPArams.toString(), "UTF-8");
                params.setContentType("application/json");
                getClient().post(context, getBaseUrl() + path, params, "application/json", responseHandler);
            }

            if (remove != null && remove.length() > 0) {
                JSONObject removeParams = new JSONObject().put("usernames", remove);
                params = new StringEntity(removeParams.toString(), "UTF-8");
                params.setContentType("application/json");
                getClient().delete(context, getBaseUrl() + path, params, "application/json", responseHandler);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Accepts elements that are either plain names or objects with a "name", and that name may
     * itself be a JSON object string. For example, {"name":"{\"name\":\"bob\"}"} gives "bob".
     * Blank names are dropped, and a parse error returns the names read so far.
     */
    private ArrayList<String> getJSDUsernames(String newValues) {
        ArrayList<String> list = new ArrayList<>();
        if (newValues != null && !newValues.trim().isEmpty()) {
            try {
                JSONArray oldArr = new JSONArray(newValues);
                for (int i = 0; i < oldArr.length(); i++) {
                    String json = oldArr.get(i).toString();
                    String displayName = json;
                    if (displayName.startsWith("{")) {
                        JSONObject obj = new JSONObject(displayName);
                        if (obj.has("name")) {
                            displayName = obj.get("name").toString();
                            if (displayName.startsWith("{")) {
                                displayName = new JSONObject(obj.getString("name")).getString("name");
                            } else {
                                displayName = obj.getString("name");
                            }
                        }
                    }
                    if (!displayName.trim().isEmpty()) {
                        list.add(displayName);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Expands the transition fields, so each available transition comes with the fields it asks
     * for.
     */
    public void getTransitionMeta(Context context, String id, AsyncHttpResponseHandler responseHandler) {
        String path = String.format("issue/%s/transitions?expand=transitions.fields.", id);
        LogUtilities.d("AsyncRestClient - getTransitionMeta: %s", getFullUrl() + path);
        getClient().get(getFullUrl() + path, responseHandler);
    }

    public void startTransitionAction(Context context, String issueKey, JSONObject params, AsyncHttpResponseHandler responseHandler) {
        String path = String.format("issue/%s/transitions", issueKey);
        StringEntity entity = null;

        try {
            LogUtilities.d("AsyncRestClient - startTransitionAction - body: %s", params.toString());
            entity = new StringEntity(params.toString(), "UTF-8");
            entity.setContentType("application/json");
        } catch (Exception ex) {
            LogUtilities.d("AsyncRestClient - startTransitionAction - exception: %s", ex.getMessage());
            ex.printStackTrace();
        }

        getClient().post(context, getFullUrl() + path, entity, "application/json", responseHandler);
    }

    public void getGroups(Context context, String query, int limit, AsyncHttpResponseHandler responseHandler) {
        String path = "groups/picker?query=" + encodeQueryValue(query) + "&maxResults=" + limit;
        getClient().get(context, getFullUrl() + path, responseHandler);
    }

    /**
     * Goes to the greenhopper REST prefix instead of the standard API prefix.
     */
    public void getSprints(Context context, String query, int limit, AsyncHttpResponseHandler responseHandler) {
        String path = "sprint/picker?query=" + encodeQueryValue(query) + "&maxResults=" + limit;
        LogUtilities.d("AsyncRestClient - getSprints: %s", getBaseUrl() + "/rest/greenhopper/1.0/" + path);
        getClient().get(context, getBaseUrl() + "/rest/greenhopper/1.0/" + path, responseHandler);
    }

    /**
     * Optional pairs are appended unencoded after the encoded search text.
     */
    public void getEpics(Context context, String query, HashMap<String, String> optionals, int limit, AsyncHttpResponseHandler responseHandler) {
        String optionalsStr = "";
        for (String key : optionals.keySet()) {
            String value = optionals.get(key);
            optionalsStr += "&" + key + "=" + value;

        }

        String path = "epics?searchQuery=" + encodeQueryValue(query) + optionalsStr + "&maxResults=" + limit;

        LogUtilities.d("AsyncRestClient - getEpics: %s", getBaseUrl() + "/rest/greenhopper/1.0/" + path);
        getClient().get(context, getBaseUrl() + "/rest/greenhopper/1.0/" + path, responseHandler);
    }

    /**
     * Returns null for null, which String.format and concatenation then write as "null". For
     * example, "a b&c" becomes "a+b%26c". If the charset were unavailable, the raw value would be
     * returned.
     */
    private String encodeQueryValue(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Creates the filter and marks it as a favourite, so that it appears in later getFilters
     * results.
     */
    public void addFilter(Context context, String filterName, String jqlQuery, AsyncHttpResponseHandler responseHandler) {
        JSONObject json = new JSONObject();
        try {
            json.put("name", filterName);
            json.put("jql", jqlQuery);
            json.put("favourite", true);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        StringEntity entity = new StringEntity(json.toString(), "UTF-8");
        entity.setContentType("application/json");
        getClient().post(context, getFullUrl() + "filter?expand", entity, "application/json", responseHandler);
    }

    public void getRoles(String projectKey, AsyncHttpResponseHandler responseHandler) {
        String path = String.format("project/%s/role", projectKey);
        LogUtilities.d("AsyncRestClient - getRoles: %s", getFullUrl() + path);
        getClient().get(getFullUrl() + path, responseHandler);
    }

    /**
     * With async false the sync client runs the request on the calling thread, whether or not that
     * thread has a Looper.
     */
    public void getProject(String projectKey, AsyncHttpResponseHandler responseHandler, boolean async) {
        String path = String.format("project/%s", projectKey);
        if (async) {
            getClient().get(getFullUrl() + path, responseHandler);
        } else {
            syncClient.get(getFullUrl() + path, responseHandler);
        }
    }

    public void getProject(String projectKey, AsyncHttpResponseHandler responseHandler) {
        getProject(projectKey, responseHandler, true);
    }

    public void get(String URL, AsyncHttpResponseHandler asyncHttpResponseHandler) {
        getClient().get(URL, asyncHttpResponseHandler);
    }

    private void setImageAuth() {
    }

    /**
     * Writes the bytes to a file named filename in the app's files directory, replacing any file
     * with that name, and sends it as the multipart part "file". A write or close error is
     * reported to the handler with status 0, and nothing is sent.
     */
    public void uploadAttachment(Context context, String issueKey, byte[] data, String filename, AsyncHttpResponseHandler responseHandler) {
        String path = String.format("issue/%s/attachments", issueKey);
        File myFile = new File(context.getFilesDir(), filename);
        RequestParams params = new RequestParams();
        try {
            FileOutputStream fos = new FileOutputStream(myFile);
            try {
                fos.write(data);
            } finally {
                fos.close();
            }
            params.put("file", myFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            responseHandler.onFailure(0, null, null, e);
            return;
        }
        // The token header stays on the shared client after this upload until deleteUploadHeaders
        // or initializeWithAccount removes it.
        getClient().addHeader("X-Atlassian-Token", "nocheck");
        // the account's JSON Content-Type would replace the multipart one (as for the avatar upload)
        getClient().removeHeader("Content-Type");
        getClient().post(context, getFullUrl() + path, params, responseHandler);
    }

    /**
     * Copies the account headers onto the avatar client, building that client first if needed.
     */
    private void initUploadAvatarClient(Account account) {
        for (Map.Entry<String, String> entry : account.getHeadersArrayMap().entrySet()) {
            getUploadAvatarClient().addHeader(entry.getKey(), entry.getValue());
        }
    }

    /**
     * The SSL factory is built once, for the base URL current at creation. Any exception while
     * building it is ignored, and the client then has no custom factory.
     */
    private AsyncHttpClient getUploadAvatarClient() {
        if (uploadAvatarClient == null) {
            uploadAvatarClient = new AsyncHttpClient();

            try {
                KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
                trustStore.load(null, null);

                MySSLSocketFactory sf = new MySSLSocketFactory(trustStore, getBaseUrl());
                sf.setHostnameVerifier(MySSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

                uploadAvatarClient.setSSLSocketFactory(sf);
            } catch (Exception e1) {
            }
            uploadAvatarClient.setTimeout(36000);

            AsyncHttpClient.allowRetryExceptionClass(SocketTimeoutException.class);
        }
        return uploadAvatarClient;
    }

    /**
     * Sends the file as a raw entity rather than multipart. Its content type comes from the file
     * extension: for example, "me.png" gives "png" and then "image/png". Content-Type is removed
     * first, so the entity's own type applies. The user name is placed in the query unencoded.
     */
    public void storeTemporaryAvatar(Context context, byte[] data, String filename, AsyncHttpResponseHandler responseHandler) {
        String path = String.format("user/avatar/temporary?%s=%s&filename=%s", MyApplication.getCurrentAccount().getUserNameUrlPrefix(), getUserName(), filename);
        File myFile = new File(context.getFilesDir(), filename);
        try {
            FileOutputStream fos = new FileOutputStream(myFile);
            try {
                fos.write(data);
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            responseHandler.onFailure(0, null, null, e);
            return;
        }
        FileEntity entity = new FileEntity(myFile);
        String mimeType = MimeTypeMap.getFileExtensionFromUrl(filename);
        String mimeType2 = null;
        if (mimeType != null) {
            mimeType2 = MimeTypeMap.getSingleton().getMimeTypeFromExtension(mimeType);
        }
        getUploadAvatarClient().removeHeader("Content-Type");

        getUploadAvatarClient().addHeader("X-Atlassian-Token", "no-check");
        getUploadAvatarClient().post(context, getFullUrl() + path, entity, mimeType2, responseHandler);

    }

    /**
     * Turns the temporary avatar into a real one, cropped at width from offset (0, 0), with all
     * three values sent as strings. Content-Type is removed and then added again, so that only one
     * JSON value is present.
     */
    public void createAvatarFromTemporary(Context context, int width, AsyncHttpResponseHandler responseHandler) {
        getUploadAvatarClient().removeHeader("Content-Type");
        String path = String.format("user/avatar?%s=%s", MyApplication.getCurrentAccount().getUserNameUrlPrefix(), getUserName());
        JSONObject params = new JSONObject();
        try {
            params.put("cropperWidth", String.valueOf(width));
            params.put("cropperOffsetX", "0");
            params.put("cropperOffsetY", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringEntity entity = new StringEntity(params.toString(), "UTF-8");
        entity.setContentType("application/json");
        getUploadAvatarClient().addHeader("X-Atlassian-Token", "no-check");
        getUploadAvatarClient().addHeader("Content-Type", "application/json");
        getUploadAvatarClient().post(context, getFullUrl() + path, entity, "application/json", responseHandler);
    }

    /**
     * Selects an existing avatar by id with a PUT on the same endpoint that
     * createAvatarFromTemporary posts to.
     */
    public void updateAvatar(Context context, int avatarId, AsyncHttpResponseHandler responseHandler) {
        getUploadAvatarClient().removeHeader("Content-Type");
        String path = String.format("user/avatar?%s=%s", MyApplication.getCurrentAccount().getUserNameUrlPrefix(), getUserName());
        JSONObject params = new JSONObject();
        try {
            params.put("id", avatarId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringEntity entity = new StringEntity(params.toString(), "UTF-8");
        entity.setContentType("application/json");
        getUploadAvatarClient().addHeader("X-Atlassian-Token", "no-check");
        getUploadAvatarClient().addHeader("Content-Type", "application/json");
        getUploadAvatarClient().put(context, getFullUrl() + path, entity, "application/json", responseHandler);
    }

    /**
     * Differs from setComment outside service-desk projects: a visibility object is always sent,
     * and it is empty ({}) when visibility is blank. visibility must not be null in that branch.
     */
    public void editComment(Context context, String issueKey, String uid, String text, boolean serviceDeskProject, String visibility, AsyncHttpResponseHandler responseHandler) {
        String path = String.format("issue/%s/comment/%s", issueKey, uid);

        JSONObject params = new JSONObject();
        StringEntity entity = null;
        try {
            params.put("body", text);
            if (serviceDeskProject) {
                if (visibility != null) {
                    JSONObject properties = new JSONObject();
                    properties.put("key", "sd.public.comment");
                    JSONObject value = new JSONObject();
                    boolean internal = visibility.equals("internal");
                    value.put("internal", internal);
                    properties.put("value", value);
                    JSONArray propertiesArray = new JSONArray();
                    propertiesArray.put(properties);
                    params.put("properties", propertiesArray);
                }
            } else {
                JSONObject visibilityObject = new JSONObject();
                if (!visibility.trim().equals("")) {
                    visibilityObject.put("type", "role");
                    visibilityObject.put("value", visibility);
                }
                params.put("visibility", visibilityObject);
            }
            entity = new StringEntity(params.toString(), "UTF-8");
            entity.setContentType("application/json");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        getClient().put(context, getFullUrl() + path, entity, "application/json", responseHandler);
    }

    public void deleteComment(Context context, String key, String commentId, AsyncHttpResponseHandler responseHandler) {
        String path = String.format("issue/%s/comment/%s", key, commentId);
        LogUtilities.d("AsyncRestClient - deleteComment: %s", getFullUrl() + path);
        getClient().delete(context, getFullUrl() + path, responseHandler);
    }

    /**
     * Clears the upload headers from both main clients. The avatar client keeps its own headers.
     */
    public void deleteUploadHeaders() {
        client.removeHeader("X-Atlassian-Token");
        syncClient.removeHeader("X-Atlassian-Token");
        client.removeHeader("Content-Type");
        syncClient.removeHeader("Content-Type");

    }

    public String getAgileUrl() {
        return getBaseUrl() + "/rest/greenhopper/1.0/";
    }

    public void getRapidViews(AsyncHttpResponseHandler responseHandler) {
        getClient().get(getAgileUrl() + "rapidview", responseHandler);
    }

    /**
     * Asks for the configuration of one board, without falling back to a default board.
     */
    public void getBoardConfig(int boardId, AsyncHttpResponseHandler responseHandler) {
        String path = String.format("xboard/config.json?returnDefaultBoard=false&rapidViewId=%d", boardId);
        getClient().get(getAgileUrl() + path, responseHandler);
    }

    public void getDashboards(int startAt, int maxResults, AsyncHttpResponseHandler responseHandler) {
        String path = String.format("dashboard?&startAt=%d&maxResults=%d", startAt, maxResults);
        getClient().get(getFullUrl() + path, responseHandler);
    }

    public void getDashboard(String dashId, AsyncHttpResponseHandler responseHandler) {
        String path = String.format("/rest/dashboards/1.0/%s.json", dashId);
        getClient().get(getBaseUrl() + path, responseHandler);
    }

    public void getWallboard(String dashId, AsyncHttpResponseHandler responseHandler) {
        String path = "/plugins/servlet/Wallboard/?dashboardId=" + dashId;
        getClient().get(getBaseUrl() + path, responseHandler);
    }

    public void getWatchers(Context context, String key, AsyncHttpResponseHandler responseHandler) {
        String path = String.format("issue/%s/watchers", key);
        LogUtilities.d("AsyncRestClient - getWatchers: %s", getFullUrl() + path);
        getClient().get(context, getFullUrl() + path, responseHandler);
    }

    /**
     * Requests the field layout for one project and issue type in the app language, using "en"
     * when none is set. Without both projectKey and typeId nothing is sent and the handler is not
     * called.
     */
    public void getFieldOrder(Context context, String operation, String projectKey, String typeId, AsyncHttpResponseHandler asyncHttpResponseHandler) {
        if (projectKey != null && typeId != null) {
            String locale = MyApplication.getLang();
            if (locale == null || locale.isEmpty()) {
                locale = "en";
            }
            String url = getBaseUrl() + "/rest/jiraconnect/1.0/screen/" + operation + "/" + projectKey + "/" + typeId + ".json" + "?locale=" + locale;
            getClient().get(context, url, asyncHttpResponseHandler);
        }
    }


    /**
     * RequestParams puts doHealthCheck into the query string of the GET.
     */
    public void getServerInfo(Context context, boolean doHealthCheck, AsyncHttpResponseHandler responseHandler) {
        String url = getBaseUrl() + "/rest/api/2/serverInfo";
        RequestParams params = new RequestParams();
        params.put("doHealthCheck", doHealthCheck);
        LogUtilities.d("AsyncRestClient - getServerInfo: %s", url);

        getClient().get(context, url, params, responseHandler);
    }

    public void getSlaTarget(Context context, String key, AsyncHttpResponseHandler responseHandler) {
        String url = getBaseUrl() + "/rest/servicedesk/1/servicedesk/sla/issue/" + key;
        LogUtilities.d("AsyncRestClient - getSlaTarget: %s", url);

        getClient().get(context, url, responseHandler);
    }

    /**
     * Server instances with build number 74000 or higher use an "edit/" segment. For example,
     * issue 123 gives ".../request/edit/123/request-types". Cloud URLs and lower builds use
     * ".../request/123/request-types".
     */
    public void getSlaRequestTypes(Context context, String issueId, AsyncHttpResponseHandler responseHandler) {
        String issueIdTouse = issueId;
        if (!isCloud() && buildNumber >= 74000) {
            issueIdTouse = "edit/" + issueId;
        }
        String url = getBaseUrl() + "/rest/servicedesk/1/servicedesk/request/" + (issueIdTouse) + "/request-types";
        LogUtilities.d("AsyncRestClient - getSlaRequestTypes: %s", url);

        getClient().get(context, url, responseHandler);
    }

    public void getSlaRequestTypeChannel(Context context, String issueId, AsyncHttpResponseHandler responseHandler) {
        String url = getBaseUrl() + "/rest/api/latest/issue/" + (issueId) + "/properties/request.channel.type";
        LogUtilities.d("AsyncRestClient - getSlaRequestTypeChannel: %s", url);

        getClient().get(context, url, responseHandler);
    }

    public void setSlaRequestType(Context context, int id, String rtid, AsyncHttpResponseHandler responseHandler) {
        String url = getBaseUrl() + "/rest/servicedesk/1/servicedesk/request/" + (id) + "/request-types";
        JSONObject params = new JSONObject();
        StringEntity entity = null;
        try {
            params.put("rtId", rtid);
            entity = new StringEntity(params.toString(), "UTF-8");
            entity.setContentType("application/json");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getClient().post(context, url, entity, "application/json", responseHandler);
    }

    /**
     * Reads the sd.public.comment property of a comment, the same property that setComment and
     * editComment write.
     */
    public void getExistingServiceDeskCommentProperty(Context context, int commentId, AsyncHttpResponseHandler responseHandler) {
        String url = getBaseUrl() + "/rest/api/latest/comment/" + commentId + "/properties/sd.public.comment";
        LogUtilities.d("AsyncRestClient - getExistingServiceDeskCommentProperty: %s", url);

        getClient().get(context, url, responseHandler);
    }

    /**
     * The query, project and issue id are concatenated into the URL unencoded.
     */
    public void getInsightMultiSelectItems(Context context, String cfId, String query, String projectKey, String issueId, AsyncHttpResponseHandler responseHandler) {

        String url = getBaseUrl() + "/rest/insight/1.0/customfield/" + cfId + "/objects?query=" + query + "&currentProject=" + projectKey + "&currentIssueId=" + issueId;
        LogUtilities.d("AsyncRestClient - getInsightMultiSelectItems: %s", url);
        getClient().get(url, responseHandler);
    }

    public void getInsightReferenceMultiSelectItems(Context context, String cfId, String query, String projectKey, String issueId, String parentKeys, AsyncHttpResponseHandler responseHandler) {
        String url = getBaseUrl() + "/rest/insight/1.0/customfield/" + cfId + "/referencedobjects?query=" + query + "&currentProject=" + projectKey + "&currentIssueId=" + issueId + "&parentKeys=" + parentKeys;
        LogUtilities.d("AsyncRestClient - getInsightReferenceMultiSelectItems: %s", url);
        getClient().get(url, responseHandler);
    }

    public void getInsightFieldRefenceInfo(Context context, String cfId, AsyncHttpResponseHandler responseHandler) {
        String url = getBaseUrl() + "/rest/insight/1.0/customfield/" + cfId + "/refconnect";
        LogUtilities.d("AsyncRestClient - getInsightFieldRefenceInfo: %s", url);
        getClient().get(url, responseHandler);
    }

    public void getRemoteLinks(Context context, String key, AsyncHttpResponseHandler responseHandler) {
        String path = String.format("issue/%s/remotelink", key);
        LogUtilities.d("AsyncRestClient - getRemoteLinks: %s", path);
        getClient().get(getFullUrl() + path, responseHandler);
    }

    /**
     * The context is null and settings are disabled, so neither hide options nor quote replacement
     * apply. At most 100 issues are requested.
     */
    public void getIssuesInEpic(String epic, AsyncHttpResponseHandler responseHandler) {
        String jql = "\"Epic Link\"=" + epic;
        this.getIssuesByJQL(null, jql, null, 0, 100, true, responseHandler);
    }

    public void getServiceDeskProjects(Context context, AsyncHttpResponseHandler responseHandler) {
        String url = getBaseUrl() + "/rest/servicedesk/1/servicedesk-data";
        LogUtilities.d("AsyncRestClient - getServiceDeskProjects: %s", url);

        getClient().get(url, responseHandler);
    }

    /**
     * Build 72000 or higher uses the public queue API by service-desk id, with counts. On
     * non-cloud servers this adds the X-ExperimentalApi opt-in header to the shared client, where
     * it stays for later requests, and on cloud it removes it. Lower builds use the older path by
     * project key.
     */
    public void getServiceDeskQueues(Context context, String projectKey, Integer id, AsyncHttpResponseHandler responseHandler) {
        LogUtilities.log("getServiceDeskQueues projectkey=%s, sdId=%d", projectKey, id);
        String path;
        String url = getBaseUrl();


        if (buildNumber >= 72000) {
            path = url + "/rest/servicedeskapi/servicedesk/" + id + "/queue?includeCount=true";
            if (!isCloud()) {
                getClient().addHeader("X-ExperimentalApi", "opt-in");
            } else {
                getClient().removeHeader("X-ExperimentalApi");
            }
        } else {
            path = url + "/rest/servicedesk/1/servicedesk/" + projectKey + "/queues";
        }

        LogUtilities.d("AsyncRestClient - getServiceDeskQueues: %s", path);

        getClient().get(path, responseHandler);
    }

    /**
     * deleteSubtasks=true lets an issue that has subtasks be deleted together with them.
     */
    public void deleteIssue(String key, AsyncHttpResponseHandler responseHandler) {
        String url = getFullUrl() + "issue/" + key;
        RequestParams params = new RequestParams();
        params.put("deleteSubtasks", true);
        getClient().delete(url, params, responseHandler);
    }

    public void getAutoCompleteData(AsyncHttpResponseHandler responseHandler) {
        String url = getFullUrl() + "jql/autocompletedata";
        LogUtilities.d("AsyncRestClient - getAutoCompleteData: %s", url);
        getClient().get(url, responseHandler);
    }

    /**
     * Field name and value are concatenated into the URL unencoded.
     */
    public void getAutoCompleteSuggestions(String fieldName, String fieldValue, AsyncHttpResponseHandler responseHandler) {
        String url = getFullUrl() + "jql/autocompletedata/suggestions?fieldName=" + fieldName + "&fieldValue=" + fieldValue;
        LogUtilities.d("AsyncRestClient - getAutoCompleteSuggestions: %s", url);
        getClient().get(url, responseHandler);
    }

    public void getAllStatuses(AsyncHttpResponseHandler responseHandler) {
        String url = getFullUrl() + "status";
        LogUtilities.d("AsyncRestClient - getAllStatuses: %s", url);
        getClient().get(url, responseHandler);
    }

    /**
     * Reads the stored push token ("" when missing) and identifies the user by account id, or by
     * user name with spaces removed. Cloud uses ".../device/TOKEN/USER/HOST" on the fixed cloud
     * base; servers use ".../device/TOKEN/USER.json?baseUrl=HOST", where HOST is the base URL
     * without its protocol.
     */
    public void getPushNotificationSettings(Context context, AsyncHttpResponseHandler responseHandler) {
        String instId = PreferenceManager.getDefaultSharedPreferences(context).getString("GCM_REGISTRATION_TOKEN", "");
        User user = MyApplication.getCurrentAccount().getUser();
        String userIdentifier;
        if (user.hasAccountId()) {
            userIdentifier = user.getAccountIdentifier();
        } else {
            userIdentifier = getUserName().replace(" ", "");
        }
        String url = isCloud() ? JIRA_CLOUD_BASE_URL + "/rest/jiraconnect/1.0/device/" + instId + "/" + userIdentifier + "/" + CommonUtilities.getProtocolPrefixRemovedUrl(getBaseUrl()) : getBaseUrl() + "/rest/jiraconnect/1.0/device/" + instId + "/" + userIdentifier + ".json?baseUrl=" + CommonUtilities.getProtocolPrefixRemovedUrl(getBaseUrl());
        getClient().get(context, url, responseHandler);
    }

    /**
     * A null settings object sends an empty body. The token is read the same way as in
     * getPushNotificationSettings.
     */
    public void updatePushNotificationSettings(Context context, JSONObject notificationSettings, AsyncHttpResponseHandler responseHandler) {
        String notificationStr;
        if (notificationSettings == null) {
            notificationStr = "";
        } else {
            notificationStr = notificationSettings.toString();
        }

        String instId = PreferenceManager.getDefaultSharedPreferences(context).getString("GCM_REGISTRATION_TOKEN", "");
        String url = (isCloud() ? JIRA_CLOUD_BASE_URL : getBaseUrl()) + "/rest/jiraconnect/1.0/device/" + instId;

        StringEntity entity = null;
        try {
            entity = new StringEntity(notificationStr, "UTF-8");
            entity.setContentType("application/json");
        } catch (Exception e) {
            e.printStackTrace();
        }

        getClient().put(context, url, entity, "application/json", responseHandler);
    }

    /**
     * Decodes the body as UTF-8, treating null as empty, and lets JSONTokener decide its type. An
     * object or an array goes to the matching onSuccess. Anything else, including an empty body,
     * becomes a failure with the original status and an empty JSONObject: for example, a 204 with
     * no body gives onFailure(204, exception, {}).
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
        LogUtilities.logSuccess("AsyncRestClient", statusCode, responseBytes);
        try {
            String response = new String(responseBytes != null ? responseBytes : new byte[0], "UTF-8");
            Object json = new JSONTokener(response).nextValue();
            if (json instanceof JSONObject) {
                JSONObject jsonResponse = new JSONObject(response);
                responseHandler.onSuccess(jsonResponse);
                LogUtilities.d("AsyncRestClient - onSuccess handler - object");
            } else if (json instanceof JSONArray) {
                LogUtilities.d("AsyncRestClient - onSuccess handler - array");
                JSONArray jsonArray = new JSONArray(response);
                responseHandler.onSuccess(jsonArray);
            } else {
                throw new JSONException("Response is not a JSON object or array");
            }
        } catch (JSONException e) {
            LogUtilities.d("AsyncRestClient - onSuccess handler - JSONException: %s", e.getMessage());
            e.printStackTrace();
            responseHandler.onFailure(statusCode, e, new JSONObject());
        } catch (UnsupportedEncodingException e) {
            LogUtilities.d("AsyncRestClient - onSuccess handler - UnsupportedEncodingException: %s", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Passes the body on as a JSONObject when it parses as one. A null body, or one that is not a
     * JSON object (such as an HTML error page or an array), gives the handler an empty JSONObject
     * with the same status and throwable.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
        JSONObject jsonResponse = new JSONObject();
        LogUtilities.logFailure("AsyncRestClient", statusCode, responseBytes, throwable);
        try {
            if (responseBytes != null) {
                String response = new String(responseBytes, "UTF-8");
                jsonResponse = new JSONObject(response);
            }
            responseHandler.onFailure(statusCode, throwable, jsonResponse);
        } catch (JSONException e) {
            LogUtilities.d("AsyncRestClient - onFailure handler - JSONException: %s", e.getMessage());
            e.printStackTrace();
            responseHandler.onFailure(statusCode, throwable, jsonResponse);
        } catch (UnsupportedEncodingException e) {
            LogUtilities.d("AsyncRestClient - onFailure handler - UnsupportedEncodingException: %s", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Object.clone copies the fields one by one, so the copy shares the same responseHandler and
     * static clients until setResponseHandler gives it its own.
     */
    @Override
    public AsyncRestClient clone() throws CloneNotSupportedException {
        return (AsyncRestClient) super.clone();
    }

    /**
     * Posts
     * {"contexts":[{"fields":[{"name":id,"requestType":"CONFIGURATION_VALUES","mode":"EDIT"}]}]}
     * to ask for the configured values of one field.
     */
    public void getNfeedValues(Context context, String id, AsyncHttpResponseHandler responseHandler) {
        JSONObject params = new JSONObject();
        JSONObject field = new JSONObject();
        StringEntity entity = null;
        JSONArray array;
        try {
            field.put("name", id);
            field.put("requestType", "CONFIGURATION_VALUES");
            field.put("mode", "EDIT");
            array = new JSONArray();
            array.put(field);
            JSONObject contexts = new JSONObject();
            contexts.put("fields", array);
            array = new JSONArray();
            array.put(contexts);
            params.put("contexts", array);
            entity = new StringEntity(params.toString(), "UTF-8");
            entity.setContentType("application/json");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getClient().post(context, getBaseUrl() + "/rest/nfeed/2.0/nFeed/field/configuration", entity, "application/json", responseHandler);
    }

    public void uploadCloudAvatar(Context context, byte[] data, AsyncHttpResponseHandler responseHandler) {
    }
}
