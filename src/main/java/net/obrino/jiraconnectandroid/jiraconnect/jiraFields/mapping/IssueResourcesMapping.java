/*
 * Maps a JIRA status-category JSON object to a drawable by its "key": "new", "indeterminate" and
 * "done" get the to-do, in-progress and done icons, any other key gets the unspecified icon, and a
 * missing key throws JSONException.
 */
package net.obrino.jiraconnectandroid.jiraconnect.jiraFields.mapping;

import net.obrino.jiraconnectandroid.jiraconnect.R;

import org.json.JSONException;
import org.json.JSONObject;

public class IssueResourcesMapping {

    public static int mapStatusCategoryDrawable(JSONObject statusObjectAsJSON) throws JSONException {
        String statusCategoryKey = statusObjectAsJSON.getString("key");
        switch (statusCategoryKey) {
            case "new":
                return R.drawable.status_to_do;
            case "indeterminate":
                return R.drawable.status_in_progress;
            case "done":
                return R.drawable.sstatus_done;
            default:
                return R.drawable.status_unspecified;
        }
    }
}
