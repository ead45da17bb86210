package net.obrino.jiraconnectandroid.model;

import org.json.JSONObject;

/**
 * An issue the shown one refers to (its parent, a sub-task, a linked issue, an issue of the epic),
 * from the short JSON the server nests: key and a few fields.
 */
public class RelatedIssue extends Issue {

    public RelatedIssue(JSONObject json) {
        super(json);
    }
}
