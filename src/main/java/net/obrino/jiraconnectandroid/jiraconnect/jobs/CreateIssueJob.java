/*
 * Sends a queued issue-creation request to the JIRA REST API and, if the issue is created, can
 * upload one attachment to it. The job queue calls onRun, which takes the last account from
 * AccountRepository, wraps the stored fields JSON as {"fields": …} and posts it with the account's
 * headers. The HttpResponseHelper callbacks then show the new issue key and start the upload. The
 * job is persisted, so its CreateIssueJobData must stay Serializable.
 */
package net.obrino.jiraconnectandroid.jiraconnect.jobs;

import android.net.Uri;
import android.widget.Toast;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;

import cz.msebera.android.httpclient.util.TextUtils;

import java.nio.charset.Charset;
import java.util.Map;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.AttachmentActivity;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.HttpResponseHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateIssueJob extends Job {

    public static final int PRIORITY = 1;
    public static final String CREATE_ISSUE_GROUP_ID = "Create Issue";

    private CreateIssueJobData data;

    public CreateIssueJob(CreateIssueJobData data) {
        // Priority 1, runs only with a network connection, is kept across app restarts, and shares
        // the "Create Issue" group so that queued create jobs run one at a time.
        super(new Params(PRIORITY).requireNetwork().persist().groupBy(CREATE_ISSUE_GROUP_ID));
        this.data = data;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        AccountRepository accountRepository = new AccountRepository();
        // Each account the observable emits triggers one POST; the HTTP call is asynchronous, so
        // onRun can return before the request finishes.
        accountRepository.getLastAccountObservable()
                .subscribe(account -> {

                    String fields = data.getFieldsJSON();

                    // Null or empty fields means there is nothing to send, so the job ends without
                    // a request.
                    if (TextUtils.isEmpty(fields)) {
                        return;
                    }

                    // Example: fieldsJSON {"summary":"Crash"} becomes the body
                    // {"fields":{"summary":"Crash"}}, the shape the create-issue endpoint expects.
                    JSONObject postData = new JSONObject();
                    JSONObject jsonObj = new JSONObject(fields);
                    postData.put("fields", jsonObj);

                    LogUtilities.log("create issue body\n" + postData.toString());

                    Fuel.post(account.getUrl() + "/rest/api/latest/issue")
                            .header(account.getHeadersArrayMap())
                            .body(postData.toString(), Charset.forName("UTF-8"))
                            .responseString(new HttpResponseHelper<String>() {
                                @Override
                                public void success(Request request, Response response, String user) {
                                    super.success(request, response, user);
                                    LogUtilities.log("create issue Success response \n" + LogUtilities.getResponseString(response.getData()));

                                    String key = "";
                                    try {
                                        // The toast shows the new issue key from the response,
                                        // "Success" if the body is empty, or "" if the body is not
                                        // JSON with a key.
                                        key = !TextUtils.isEmpty(user) ? new JSONObject(user).getString("key") : "Success";
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    Toast.makeText(getApplicationContext(), key, Toast.LENGTH_LONG).show();

                                    String attachmentUri = data.getAttachmentURI();
                                    // The upload runs only after creation succeeded, because it
                                    // needs the issue key. Any failure in reading the file or
                                    // parsing the key is printed and skipped, and the created
                                    // issue is left without the attachment.
                                    if (!TextUtils.isEmpty(attachmentUri)) {
                                        try {
                                            JSONObject body = new JSONObject(user);
                                            String issueKey = body.getString("key");
                                            byte[] uploadData = AttachmentActivity.getBytes(MyApplication.getContext(), Uri.parse(attachmentUri));
                                            AttachmentActivity.uploadFileAction(MyApplication.getContext(), issueKey, uploadData, data.getAttachmentFileName(), "", null);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void failure(Request request, Response response, FuelError error) {
                                    // Logs the status message and the body of the error response
                                    // after the helper's own handling.
                                    super.failure(request, response, error, true);
                                    LogUtilities.log(response.getResponseMessage());
                                    LogUtilities.log("create issue Failure response \n" + LogUtilities.getResponseString(response.getData()));
                                }
                            });
                });
    }

    private void fetchRequestHeaders(final Request request) {
        // Formats each request header as name:"value" on its own line, e.g.
        // Accept:"application/json", and logs the list.
        final StringBuffer buffer = new StringBuffer();
        Map<String, String> headers = request.getHeaders();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            buffer.append(entry.getKey())
                    .append(":\"")
                    .append(entry.getValue())
                    .append("\"\n");
        }
        LogUtilities.log("createIssue headers\n" + buffer.toString());
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Every throwable from onRun is retried with exponential backoff starting at 1000 ms, so
        // the delay doubles with each run: 1000, 2000, 4000 ms.
        return RetryConstraint.createExponentialBackoff(runCount, 1000);
    }
}
