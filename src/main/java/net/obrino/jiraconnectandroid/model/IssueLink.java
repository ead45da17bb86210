package net.obrino.jiraconnectandroid.model;

import org.json.JSONObject;

/**
 * A link between the issue and another one (its "issuelinks" JSON): the link type and the issue on
 * the inward or the outward side. Remote links (to other applications) are a kind of it.
 */
public class IssueLink {

    private LinkType type;
    private RelatedIssue inwardIssue;
    private RelatedIssue outwardIssue;
    private boolean remote;

    public IssueLink() {
    }

    public IssueLink(JSONObject json) {
        JSONObject typeJson = json.optJSONObject("type");
        if (typeJson != null) {
            type = new LinkType(typeJson);
        }
        JSONObject inward = json.optJSONObject("inwardIssue");
        if (inward != null) {
            inwardIssue = new RelatedIssue(inward);
        }
        JSONObject outward = json.optJSONObject("outwardIssue");
        if (outward != null) {
            outwardIssue = new RelatedIssue(outward);
        }
    }

    public LinkType getType() {
        return type;
    }

    public RelatedIssue getInwardIssue() {
        return inwardIssue;
    }

    public RelatedIssue getOutwardIssue() {
        return outwardIssue;
    }

    public boolean isRemote() {
        return remote;
    }

    public void setRemote(boolean remote) {
        this.remote = remote;
    }

    /**
     * How a link reads from either side, e.g. "blocks" / "is blocked by".
     */
    public static class LinkType {
        private final String name;
        private final String inward;
        private final String outward;

        public LinkType(JSONObject json) {
            name = json.optString("name", null);
            inward = json.optString("inward", null);
            outward = json.optString("outward", null);
        }

        public String getName() {
            return name;
        }

        public String getInward() {
            return inward;
        }

        public String getOutward() {
            return outward;
        }
    }
}
