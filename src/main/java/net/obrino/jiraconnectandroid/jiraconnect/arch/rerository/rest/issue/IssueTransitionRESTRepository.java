/*
 * Static, stateless helpers for issue workflow calls: submitting a service-desk approval answer,
 * fetching the transitions available for an issue with their field metadata, and running a
 * transition by id. Each method returns an RxJava source that does nothing until subscribed. On
 * subscription it obtains a RestWrapper through RestWrapper.with and the application context,
 * sends the request, and settles the emitter from an inline HttpResponseHelper. No state is shared
 * between calls, so they may be subscribed in any order.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue;

import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.nio.charset.Charset;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.HttpResponseHelper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.RestWrapper;

import org.json.JSONException;
import org.json.JSONObject;

public class IssueTransitionRESTRepository {

    /**
     * Posts the answer to the root-relative approvals path on basicUrl with an explicit empty
     * UTF-8 body. The issue id and answer go into the path as given. It completes on success and
     * emits the FuelError on failure.
     */
    public static Completable submitApprovalDesision(String issueID, String approvalAnswer) {
        return Completable.create(emitter -> {

            RestWrapper.with(MyApplication.getContext(),(wrapper) -> {
                String transitionUrl = String.format("/rest/servicedesk/approvals/1/approval/%s/%s", issueID, approvalAnswer);

                wrapper.post(wrapper.basicUrl() + transitionUrl)
                        .body("", Charset.forName("UTF-8"))
                        .responseString(new HttpResponseHelper<String>() {

                            @Override
                            public void success(Request request, com.github.kittinunf.fuel.core.Response response, String data) {
                                super.success(request, response, data);
                                // A reply that arrives after the subscriber has disposed is
                                // dropped.
                                if (!emitter.isDisposed())
                                    emitter.onComplete();
                            }

                            @Override
                            public void failure(final Request request, final com.github.kittinunf.fuel.core.Response response, final FuelError error) {
                                super.failure(request, response, error, true);

                                if (!emitter.isDisposed())
                                    emitter.onError(error);
                            }
                        });
            });
        });
    }

    /**
     * Fetches the issue's transitions, using the expand parameter to request their field metadata,
     * and emits the raw response body for the caller to parse.
     */
    public static Single<String> getTransitionMeta(String issueKey) {
        return Single.create(emitter -> {
            RestWrapper.with(MyApplication.getContext(),(wrapper) -> {

                String transitionUrl = String.format("issue/%s/transitions?expand=transitions.fields.", issueKey);
                wrapper.get(wrapper.fullUrl()
                        + transitionUrl).responseString(new HttpResponseHelper<String>() {

                    @Override
                    public void success(Request request, Response response, String data) {
                        super.success(request, response, data);
                        if (!emitter.isDisposed())
                            emitter.onSuccess(data);
                    }

                    @Override
                    public void failure(Request request, Response response, FuelError error) {
                        // This call uses the three-argument failure overload, while the other
                        // calls here pass true as a fourth argument.
                        super.failure(request, response, error);
                        if (!emitter.isDisposed()) {
                            emitter.onError(error);
                        }
                    }
                });
            });
        });
    }

    /**
     * Runs a transition by POSTing its id to the issue's transitions endpoint. For example, id 31
     * on ABC-1 sends {"transition":{"id":"31"}} to issue/ABC-1/transitions. The body is built at
     * subscription, logged, then sent as UTF-8.
     */
    public static Completable executeQuickTransition(String quickTransactionKey, String issueKey) {
        return Completable.create((emitter) -> {
            JSONObject fieldObject = new JSONObject();
            JSONObject jsonBodyObject = new JSONObject();
            try {
                fieldObject.put("id", quickTransactionKey);
                jsonBodyObject.put("transition", fieldObject);
            } catch (JSONException e) {
                // A JSONException is only printed, and the request is still sent with whatever
                // body was built.
                e.printStackTrace();
            }

            LogUtilities.d("executeQuickTransition - body: %s", jsonBodyObject.toString());

            RestWrapper.with(MyApplication.getContext(),(wrapper) ->
                wrapper.post(wrapper.fullUrl().concat(String.format("issue/%s/transitions", issueKey)))
                        .body(jsonBodyObject.toString(), Charset.forName("UTF-8"))
                        .responseString(new HttpResponseHelper<String>() {
                            @Override
                            public void success(Request request, Response response, String data) {
                                super.success(request, response, data);
                                if (!emitter.isDisposed()) {
                                    emitter.onComplete();
                                }
                            }

                            @Override
                            public void failure(Request request,  Response response, FuelError error) {
                                super.failure(request, response, error, true);
                                if (!emitter.isDisposed()) {
                                    emitter.onError(error);
                                }
                            }
                        }));
        });
    }
}
