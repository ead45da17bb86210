/*
 * Event holding a parent custom field id together with a ParentDataCallback, so the code that
 * handles the event can answer through onData with a parent issue key. Both values can be replaced
 * through setters after construction.
 */
package net.obrino.jiraconnectandroid.jiraconnect.events;

/**
 * Carries the custom field id of an Insight reference field's parent and a callback that receives its data.
 */

public class InsightReferenceFieldsParentsEvent {

    private String parentCustomFieldId;

    private ParentDataCallback callback;

    public InsightReferenceFieldsParentsEvent(String parentCustomFieldId, ParentDataCallback callback) {
        this.parentCustomFieldId = parentCustomFieldId;
        this.callback = callback;
    }

    public String getParentCustomFieldId() {
        return parentCustomFieldId;
    }

    public void setParentCustomFieldId(String parentCustomFieldId) {
        this.parentCustomFieldId = parentCustomFieldId;
    }

    public ParentDataCallback getCallback() {
        return callback;
    }

    public void setCallback(ParentDataCallback callback) {
        this.callback = callback;
    }

    public interface ParentDataCallback {
        /**
         * Receives the parent issue key as a String, and nothing here checks it for null.
         */
        void onData(String parentIssueKey);
    }

}
