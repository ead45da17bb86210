package net.obrino.jiraconnectandroid.model;

import org.json.JSONObject;

/**
 * One changed field of a history entry: the field and its value before and after.
 */
public class HistoryItem {

    private final String field;
    private final String originalValue;
    private final String newValue;

    public HistoryItem(JSONObject json) {
        field = json.optString("field", null);
        originalValue = json.isNull("fromString") ? null : json.optString("fromString", null);
        newValue = json.isNull("toString") ? null : json.optString("toString", null);
    }

    public String getField() {
        return field;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public String getNewValue() {
        return newValue;
    }
}
