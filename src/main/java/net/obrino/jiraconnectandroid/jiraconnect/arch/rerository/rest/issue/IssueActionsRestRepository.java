/*
 * Sends REST calls that change an issue's watching, voting, watcher list and service-desk approval
 * state, and wraps each one in an RxJava Single or Completable. Nothing is sent until the returned
 * source is subscribed, though addWatcher parses its watcher JSON at call time. The watch and vote
 * methods use the RestWrapper held in the field, while the watcher and approval methods obtain one
 * through the static RestWrapper.with or RestWrapper.run for each request. Each HTTP callback
 * first lets HttpResponseHelper or CompletableHttpResponseHepler do its shared handling and then
 * settles the emitter.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue;

import android.text.TextUtils;
import android.widget.Toast;

import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.entity.Identifier;
import net.obrino.jiraconnectandroid.core.utils.JSONHelper;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.CompletableHttpResponseHepler;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.HttpResponseHelper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.RestWrapper;

import org.json.JSONException;
import org.json.JSONObject;

public class IssueActionsRestRepository {

    /**
     * Set by the callback passed to RestWrapper.with in the constructor, not by injection; the
     * watch and vote methods read it only when their Single is subscribed.
     */
    private RestWrapper restWrapper;

    @Inject
    public IssueActionsRestRepository() {
        RestWrapper.with((restWrapper) -> this.restWrapper = restWrapper);
    }


    /**
     * Removes the current account from the issue's watchers with a DELETE whose query parameter
     * name comes from getUserNameUrlPrefix and whose value is the URL-encoded account identifier.
     * For example, key ABC-1, prefix accountId and identifier "a b" give
     * issue/ABC-1/watchers?accountId=a+b. On success it shows a toast and emits false, the new
     * watching state.
     */
    public Single<Boolean> stopWatchingIssue(String issueKey) {
        return Single.create(emitter -> {
            final String url;
            try {
                url = String.format("issue/%s/watchers?%s=%s",
                        issueKey,
                        MyApplication.getCurrentAccount().getUserNameUrlPrefix(),
                        URLEncoder.encode(MyApplication.getCurrentAccount().getAccountIdentifier(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                // Returning is required because url is never assigned on this path, so no request
                // is sent.
                emitter.onError(e);
                return;
            }

            restWrapper.delete(restWrapper.fullUrl().concat(url))
                    .responseString(new HttpResponseHelper<String>() {
                        @Override
                        public void success(Request request, Response response, String data) {
                            super.success(request, response, data);
                            Toast.makeText(MyApplication.getContext(), R.string.action_unwatch_success_message, Toast.LENGTH_LONG).show();
                            // A late reply is dropped once the subscriber has disposed.
                            if (!emitter.isDisposed())
                                emitter.onSuccess(false);

                        }

                        @Override
                        public void failure(Request request, Response response, FuelError error) {
                            super.failure(request, response, error, true);
                            // Without this check, an error signalled after disposal would be
                            // routed to RxJava's global error handler.
                            if (!emitter.isDisposed())
                                emitter.onError(error);

                        }
                    });
        });
    }

    /**
     * Adds the current account as a watcher with a POST that carries no body. After a success
     * toast it emits true, the new watching state.
     */
    public Single<Boolean> startWatchingIssue(String issueKey) {
        return Single.create(emitter -> {
            final String url;
            url = String.format("issue/%s/watchers", issueKey);
            restWrapper.post(restWrapper.fullUrl().concat(url))
                    .responseString(new HttpResponseHelper<String>() {
                        @Override
                        public void success(Request request, Response response, String data) {
                            super.success(request, response, data);
                            Toast.makeText(MyApplication.getContext(), R.string.action_watch_success_message, Toast.LENGTH_LONG).show();
                            if (!emitter.isDisposed())
                                emitter.onSuccess(true);

                        }

                        @Override
                        public void failure(Request request, Response response, FuelError error) {
                            super.failure(request, response, error, true);
                            if (!emitter.isDisposed())
                                emitter.onError(error);

                        }
                    });
        });
    }

    /**
     * Withdraws the vote with a DELETE on the votes endpoint and emits false, the new voted state;
     * unlike the watch actions it shows no toast.
     */
    public Single<Boolean> removeVote(String issueKey) {
        return Single.create(emitter -> {
            final String url;
            url = String.format("issue/%s/votes", issueKey);
            restWrapper.delete(restWrapper.fullUrl().concat(url))
                    .responseString(new HttpResponseHelper<String>() {
                        @Override
                        public void success(Request request, Response response, String data) {
                            super.success(request, response, data);
                            if (!emitter.isDisposed())
                                emitter.onSuccess(false);

                        }

                        @Override
                        public void failure(Request request, Response response, FuelError error) {
                            super.failure(request, response, error, true);
                            if (!emitter.isDisposed()) {
                                emitter.onError(error);
                            }
                        }
                    });
        });
    }

    /**
     * Casts a vote with a POST that carries no body and emits true on success; on failure it
     * passes on the FuelError.
     */
    public Single<Boolean> voteForIssue(String issueKey) {
        return Single.create(emitter -> {
            final String url;
            url = String.format("issue/%s/votes", issueKey);
            restWrapper.post(restWrapper.fullUrl().concat(url))
                    .responseString(new HttpResponseHelper<String>() {
                        @Override
                        public void success(Request request, Response response, String data) {
                            super.success(request, response, data);
                            if (!emitter.isDisposed())
                                emitter.onSuccess(true);

                        }

                        @Override
                        public void failure(Request request, Response response, FuelError error) {
                            super.failure(request, response, error, true);
                            if (!emitter.isDisposed()) {
                                emitter.onError(error);
                            }
                        }
                    });
        });
    }

    /**
     * Builds one addWatcher request per entry and merges them with mergeDelayError, so every
     * request runs to the end even if some fail. The result errors only after all of them finish,
     * with a composite error when more than one failed. A null or empty list completes at once
     * without any request.
     */
    public Completable addWatchers(List<String> watchers, String issueKey) {
        if (watchers != null && !watchers.isEmpty()) {
            List<Completable> watcherCompletables = new ArrayList<>();
            // addWatcher parses each entry now, at call time, but its request waits for
            // subscription.
            for (int i = 0; i < watchers.size(); i++) {
                watcherCompletables.add(addWatcher(watchers.get(i), issueKey));
            }
            return Completable.mergeDelayError(watcherCompletables);
        } else {
            LogUtilities.log("Watchers: add list isEmpty");
            return Completable.complete();
        }
    }

    /**
     * Each deleteWatcher parses its entry only when the merged Completable is subscribed.
     */
    public Completable deleteWatchers(List<String> watchers, String issueKey) {
        if (watchers != null && !watchers.isEmpty()) {
            List<Completable> watcherCompletables = new ArrayList<>();
            for (int i = 0; i < watchers.size(); i++) {
                watcherCompletables.add(deleteWatcher(watchers.get(i), issueKey));
            }
            return Completable.mergeDelayError(watcherCompletables);
        } else {
            LogUtilities.log("Watchers: delete list is empty");
            return Completable.complete();
        }
    }


    /**
     * @param watcherData JSON object holding an "accountId" or a "username"; other data yields an empty identifier
     * @param issueKey
     * @return
     */

    public Completable addWatcher(String watcherData, String issueKey) {
        // Stays empty when the data is not a JSON object or fails to parse, and the POST is still
        // sent with it.
        String watcherIdentifier = "";
        if (JSONHelper.isValidJsonObject(watcherData)) {
            JSONObject watcherJsonObject = null;
            try {
                watcherJsonObject = new JSONObject(watcherData);
                // optString gives an empty string for a missing key, so a non-empty accountId wins
                // and username is the fallback. For example, {"accountId":"","username":"u1"}
                // picks u1.
                watcherIdentifier = TextUtils.isEmpty(watcherJsonObject.optString("accountId")) ?
                        watcherJsonObject.optString("username") : watcherJsonObject.optString("accountId");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // An effectively final copy is needed because the lambda cannot capture the reassigned
        // watcherIdentifier.
        final String finalWatcherIdentifier = watcherIdentifier;

        return Completable.create(emitter -> {
            final String url;
            url = String.format("issue/%s/watchers", issueKey);
            // The body is the identifier wrapped in double quotes, a bare JSON string such as
            // "u1". CompletableHttpResponseHepler completes or fails the emitter.
            RestWrapper.with((wrapper) -> wrapper.post(wrapper.fullUrl().concat(url))
                    .body("\"".concat(finalWatcherIdentifier).concat("\""), Charset.forName("UTF-8"))
                    .responseString(new CompletableHttpResponseHepler(emitter, true))
            );

        });
    }

    /**
     * @param watcherData JSON object holding an "accountId" or a "username"; other data yields an empty identifier
     * @param issueKey
     * @return
     */

    public Completable deleteWatcher(String watcherData, String issueKey) {
        // Parsing happens at subscription inside the try, so a bad entry shows up as onError on
        // this Completable instead of being thrown at call time.
        return Completable.create(emitter -> {
            try {
                String watcherIdentifier = "";
                String watcherKey = "username";
                if (JSONHelper.isValidJsonObject(watcherData)) {
                    JSONObject watcherJsonObject = new JSONObject(watcherData);
                    // Unlike addWatcher, accountId is chosen whenever the key is present, even if
                    // its value is empty. If neither key exists, getString throws and the catch
                    // reports it. For example, {"username":"u1"} for ABC-1 gives
                    // issue/ABC-1/watchers?username=u1.
                    watcherKey = watcherJsonObject.has("accountId") ? "accountId" : "username";
                    watcherIdentifier = watcherJsonObject.getString(watcherKey);
                }
                // The identifier is URL-encoded because it goes into the query string.
                String url = String.format("issue/%s/watchers?%s=%s", issueKey, watcherKey, URLEncoder.encode(watcherIdentifier, "UTF-8"));
                RestWrapper.with((wrapper) -> wrapper.delete(wrapper.fullUrl().concat(url))
                        .responseString(new CompletableHttpResponseHepler(emitter, true)));

            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            }

        });
    }

    /**
     * Posts the approval answer for the given issue identifier, with no request body.
     */
    public Completable submitApprovalDecision(Identifier issueID, String approvalAnswer) {

        return Completable.create(emitter -> RestWrapper.run((wrapper) -> {

            // This path starts at the server root, so it is appended to basicUrl; the issue
            // endpoints above append relative paths to fullUrl.
            String transitionUrl = String.format("/rest/servicedesk/approvals/1/approval/%s/%s", issueID.getStringvalue(), approvalAnswer);

            wrapper.post(wrapper.basicUrl() + transitionUrl)
                    .responseString(new CompletableHttpResponseHepler(emitter, true));

        }));
    }
}
