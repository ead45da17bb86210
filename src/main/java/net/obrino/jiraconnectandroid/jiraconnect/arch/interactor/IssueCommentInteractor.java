/*
 * Manages comment creation for an issue through picker screens. getCreateCommentRouter builds a
 * Router to either a local role picker for service-desk issues or a server-backed role picker
 * scoped to the issue's project. The comment text is carried in the extras. handleResult reads the
 * picker's result intent ("commentText", "fieldType", "selectedItem") and turns it into a
 * createComment call on the REST repository. getMentionRouter opens a user picker in the same way,
 * and createComment is the direct path without a picker.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.interactor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import io.reactivex.Completable;

import java.util.HashMap;
import java.util.Map;

import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.IssueRestRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.utils.Router;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAConstant;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.LocalSinglePickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.LocalSinglePickerField;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.SinglePickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.SinglePickerField;
import net.obrino.jiraconnectandroid.model.Issue;

public class IssueCommentInteractor {
    private IssueRestRepository restRepository;

    /**
     * The repository is created here rather than injected, so every interactor has its own
     * instance.
     */
    public IssueCommentInteractor() {
        restRepository = new IssueRestRepository();
    }

    public Router getCreateCommentRouter(Issue issue, String commentText) {
        Bundle bundle = new Bundle();

        Router router;
        // Service-desk issues use the local picker with an empty data array and label; other
        // issues query roles on the server, filtered by project.
        if (issue.isServiceDeskIssue()) {
            router = new Router(LocalSinglePickerActivity.class);
            bundle.putInt("fieldType", LocalSinglePickerField.JSD_ROLE_PICKER);
            bundle.putByteArray("data", new byte[] {});
            bundle.putString("labelText", "");
            router.setRequestCode(JIRAConstant.LOCAL_SINGLE_PICKER_REQUEST_CODE);
        } else {
            router = new Router(SinglePickerActivity.class);
            bundle.putInt("fieldType", SinglePickerField.ROLE_PICKER);
            // For example, key "ABC-123" gives project "ABC"; a key with no '-' gives the whole
            // key.
            Map<String, String> queryMap = new HashMap<>();
            // the project key is the part of the issue key before '-'
            queryMap.put("project", issue.getKey().split("-")[0].trim());
            // The cast is needed because putSerializable takes a Serializable, and the Map
            // interface is not one while HashMap is.
            bundle.putSerializable("queryMap", (HashMap<String, String>)queryMap);
            router.setRequestCode(JIRAConstant.SINGLE_PICKER_REQUEST_CODE);
        }

        // handleResult later reads this same "commentText" key from the result intent and fails if
        // it is empty.
        bundle.putString("commentText", commentText);
        router.setExtras(bundle);

        return router;
    }

    public Completable handleResult(Issue issue, Intent data) {
        // Each validation failure is returned as an errored Completable rather than thrown.
        if (issue == null) {
            return Completable.error(new Exception("issue == null"));
        }

        String commentText = data.getStringExtra("commentText");
        if (TextUtils.isEmpty(commentText)) {
            return Completable.error(new Exception("Comment isEmpty"));
        }

        // A missing fieldType defaults to -1, which falls through to the "not comment action"
        // error.
        int actionType = data.getIntExtra("fieldType", -1);

        // In this branch selectedItem must be present. "internal" and "external" are passed
        // through, and any other value becomes a null visibility.
        if (actionType == 152) {
            String visibilityRes = data.getStringExtra("selectedItem");
            if (visibilityRes == null) {
                return Completable.error(new Exception("selectedItem == null"));
            }
            return restRepository.createComment(issue.getKey(), commentText, issue.isServiceDeskIssue(),
                    visibilityRes.equals("internal") ?
                            "internal" : (visibilityRes.equals("external") ? "external" : null));
        } else if (actionType == 221) {
            // In this branch selectedItem is passed unchanged, even if it is null.
            String role = data.getStringExtra("selectedItem");
            return restRepository.createComment(issue.getKey(), commentText, issue.isServiceDeskIssue(), role);
        } else {
            return Completable.error(new Exception("not comment action"));
        }
    }

    /**
     * Builds a user picker limited to the issue's project, using the same key split as above.
     * position is stored as "sourcePosition" so that the value travels with the request.
     */
    public Router getMentionRouter(Issue issue, int position) {
        Bundle bundle = new Bundle();

        Map<String, String> queryMap = new HashMap<>();
        // the project key is the part of the issue key before '-'
        queryMap.put("project", issue.getKey().split("-")[0].trim());

        Router router = new Router(SinglePickerActivity.class);
        bundle.putInt("fieldType", SinglePickerField.USER_PICKER);
        bundle.putString("labelText", MyApplication.getStringByRes(R.string.mention));
        bundle.putSerializable("queryMap", (HashMap<String, String>)queryMap);
        bundle.putInt("sourcePosition", position);
        router.setExtras(bundle);
        router.setRequestCode(JIRAConstant.MENTION_PICKER_REQUEST_CODE);
        return router;
    }

    /**
     * Text is always required. A role is required only for service-desk issues, so other issues
     * may pass a null or empty role.
     */
    public Completable createComment(Issue issue, String commentText, String role) {
        if (TextUtils.isEmpty(commentText)) {
            return Completable.error(new IllegalArgumentException("text is empty"));
        }
        if (issue.isServiceDeskIssue() && TextUtils.isEmpty(role)) {
            return Completable.error(new IllegalArgumentException("role is not specified"));
        }

        return restRepository.createComment(issue.getKey(), commentText, issue.isServiceDeskIssue(), role);
    }
}
