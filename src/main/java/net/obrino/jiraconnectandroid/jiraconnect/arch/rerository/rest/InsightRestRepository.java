/*
 * Makes Insight-related REST calls to the current server and returns each response, raw or
 * extracted, as an RxJava Single. Every method wraps RestWrapper.with in Single.create and builds
 * a path relative to fuel.basicUrl(). Each then either parses the reply itself or hands the
 * emitter to SingleHttpResponseHelper, which emits the response string. Nothing is sent until the
 * Single is subscribed, and each subscription sends a new request.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest;

import android.text.TextUtils;

import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;

import io.reactivex.Single;

import java.nio.charset.Charset;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.HttpResponseHelper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.RestWrapper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.SingleHttpResponseHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class InsightRestRepository {

    @Inject
    public InsightRestRepository() {
    }

    public Single<String> getInsightContext(String project, String rCustomfieldId) {

        return Single.create(emitter -> RestWrapper.with(fuel -> {

            String path = String.format("/rest/jiraconnect/1.0/customfieldcontext/project/%s/customfield/%s.json", project, rCustomfieldId);

            // Content-Type is removed before this GET; the reply is parsed here and only its
            // customFieldContextId value is emitted.
            fuel.removeHeader("Content-Type").get(fuel.basicUrl().concat(path)).responseString(new HttpResponseHelper<String>() {

                @Override
                public void success(Request req, Response res, String data) {
                    super.success(req, res, data);

                    try {
                        JSONObject json = new JSONObject(data);

                        // Emitting is skipped once the subscriber has disposed, so a cancelled
                        // caller gets no late result; a missing key or malformed JSON becomes
                        // onError instead.
                        if (!emitter.isDisposed()) {
                            emitter.onSuccess(json.getString("customFieldContextId"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                        if (!emitter.isDisposed()) {
                            emitter.onError(e);
                        }
                    }
                }

                @Override
                public void failure(Request req, Response res, FuelError error) {
                    super.failure(req, res, error, true);

                    if (!emitter.isDisposed()) {
                        emitter.onError(error);
                    }
                }
            });

        }));
    }

    public Single<String> getInsightFields(String rCustomfieldContext, String issueId, boolean isDeprecatedMode) {

        return Single.create(emitter -> RestWrapper.with(fuel -> {


            // The body is built by hand: an empty or null issueId becomes JSON null, otherwise the
            // id is put in quotes as it stands, so issueId 10001 gives "currentIssueId": "10001".
            String body = "{\n"
                    + "\t\"currentIssueId\": "
                    + (TextUtils.isEmpty(issueId) ? "null" : "\"" + issueId + "\""
            )
                    + "\n }";

            // isDeprecatedMode picks the path segment; for example, context 12 in deprecated mode
            // requests /rest/insight/1.0/customfield/deprecated/12/objects.
            final String path = String.format("/rest/insight/1.0/customfield/%s/%s/objects", isDeprecatedMode ? "deprecated" : "default", rCustomfieldContext);

            fuel.post(fuel.basicUrl().concat(path))
                    .body(body, Charset.forName("UTF-8"))
                    .responseString(new SingleHttpResponseHelper(emitter, true));

        }));
    }

    public Single<String> getInsightReferencedObjects(String contextId, String customfieldId, boolean showError) {

        return Single.create(emitter -> RestWrapper.with(fuel -> {

            String path = String.format("/rest/insight/1.0/customfield/reference/%s/refconnect?customFieldId=%s", contextId, customfieldId);

            // showError is forwarded to the helper, whereas the other calls built on
            // SingleHttpResponseHelper always pass true.
            fuel.get(fuel.basicUrl().concat(path)).responseString(new SingleHttpResponseHelper(emitter, showError));
        }));
    }

    public Single<String> getInsightReferencedValues(String contextId, String query, final String objectKey) {

        return Single.create(emitter -> RestWrapper.with(fuel -> {

            final String path = String.format("/rest/insight/1.0/customfield/reference/%s/objects", contextId);

            // values are quoted and escaped as JSON strings
            String body = String.format("{\n\t\"query\": %s,\n\t\"parentKeys\": %s\n}", JSONObject.quote(query), JSONObject.quote(objectKey));

            fuel.post(fuel.basicUrl().concat(path))
                    .body(body, Charset.forName("UTF-8"))
                    .responseString(new SingleHttpResponseHelper(emitter, true));

        }));
    }


    public Single<String> getInsightObjectByID(Integer objectID) {

        return Single.create(emitter -> RestWrapper.with(fuel -> {

            // %s formats the Integer directly, so objectID 42 requests
            // /rest/insight/1.0/object/42.
            String path = String.format("/rest/insight/1.0/object/%s", objectID);

            fuel.get(fuel.basicUrl().concat(path)).responseString(new SingleHttpResponseHelper(emitter, true));
        }));
    }

}
