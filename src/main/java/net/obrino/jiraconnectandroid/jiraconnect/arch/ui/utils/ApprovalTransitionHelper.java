/*
 * Turns an issue's approval custom field into two synthetic transitions, approve and decline, and
 * adds them to the front of a transitions JSON payload. Later it maps a chosen transition id back
 * to an approval id and a decision. getApprovalIdForIssue finds the approval id, and
 * getTransitionWithName wraps it in a transition object whose id carries the "approve_" or
 * "decline_" prefix. getApprovalIDForTransactionId and getApprovalDecision decode that prefix
 * again. Each call to getApproveTransition or getDeclineTransition scans the issue fields again,
 * so results follow the issue's current fields.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.utils;

import java.util.Iterator;

import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.model.Issue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApprovalTransitionHelper {

    public static final String APPROVE = "approve_";
    public static final String DECLINE = "decline_";
    public static final int NOT_FOUND = -1;

    private Issue issue;

    public ApprovalTransitionHelper(Issue issue){
        this.issue = issue;
    }


    /**
     * Only keys starting with "customfield_" whose value is an array are considered, and only the
     * last element of each array is checked. Keys are taken in the JSON object's iteration order,
     * so if several fields qualify, whichever comes first wins.
     */
    public int getApprovalIdForIssue(){
        JSONObject json = issue.getFields();
        Iterator<String> iter = json.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            if (!key.startsWith("customfield_")){
                continue;
            }
            try {
                JSONArray fieldArray = json.getJSONArray(key);
                // An empty array asks for index -1, which throws JSONException. Non-array values
                // and missing "canAnswerApproval" or "id" keys also throw, and each of these just
                // skips to the next key.
                JSONObject field = fieldArray.getJSONObject(fieldArray.length() - 1);
                if (field.getBoolean("canAnswerApproval")){
                    return field.getInt("id");
                }
            } catch (JSONException e) {
                continue;
            }
        }

        return NOT_FOUND;
    }

    /**
     * With approval id 42 and prefix "approve_", the result is
     * {"id":"approve_42","name":name,"fields":[],"to":{"iconUrl":""}}, the same shape as the
     * entries in the transitions list. Returns null when there is no approval or building fails.
     */
    private JSONObject getTransitionWithName(String name, String idPrefix){
        int id  = getApprovalIdForIssue();
        if (id == NOT_FOUND){
            return null;
        }
        try {
            return new JSONObject()
                    .put("id", idPrefix + String.valueOf(id))
                    .put("name", name)
                    .put("fields", new JSONArray())
                    .put("to", new JSONObject().put("iconUrl", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns rawMeta unchanged when it is null, when it can't be parsed, or when there is no
     * approval. Otherwise it returns a new object whose "transitions" holds approve, then decline,
     * then the original entries; other top-level keys of rawMeta are not carried over.
     */
    public String getTransitionMetaWithApprovals(String rawMeta){
        if (rawMeta != null) {
            try {
                JSONArray transitionArray = new JSONObject(rawMeta).getJSONArray("transitions");
                JSONObject approveTransition = getApproveTransition();
                JSONObject declineTransition = getDeclineTransition();
                if (approveTransition != null && declineTransition != null) {
                    JSONArray approvalTransitions = new JSONArray();
                    approvalTransitions.put(approveTransition).put(declineTransition);
                    for (int i=0; i<transitionArray.length(); i++){
                        approvalTransitions.put(transitionArray.getJSONObject(i));
                    }
                    return new JSONObject().put("transitions", approvalTransitions).toString();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return rawMeta;
    }

    public String getApprovalIDForTransactionId(String id){
        if (id.startsWith(APPROVE)){
            // replace removes every occurrence of the prefix, not only the leading one;
            // "approve_42" gives "42". The id must not be null, since startsWith is called on it.
            return id.replace(APPROVE, "");
        } else if (id.startsWith(DECLINE)){
            return id.replace(DECLINE, "");
        } else {
            return null;
        }
    }

    public String getApprovalDecision(String id){
        if (id.startsWith(APPROVE)){
            return "approve";
        } else if (id.startsWith(DECLINE)){
            // The decline prefix maps to the decision string "reject", not "decline".
            return "reject";
        } else {
            return null;
        }
    }

    public JSONObject getApproveTransition() {
        return getTransitionWithName(MyApplication.getStringByRes(R.string.approval_approve), APPROVE);
    }

    public JSONObject getDeclineTransition() {
        return getTransitionWithName(MyApplication.getStringByRes(R.string.approval_decline), DECLINE);
    }
}
