/*
 * Describes one searchable field: its JQL value, display name, custom field id and allowed
 * operators. Its boolean flags are stored as strings and converted when read.
 */
package net.obrino.jiraconnectandroid.issue.jql.data;

import java.util.List;

public class FieldReferenceData {

    private String value;
    private String displayName;
    private String auto;
    private String orderable;
    private String cfid;
    private List<String> operators;
    private List<String> types;
    private String searchable;

    public String getValue() {
        return value;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isAuto() {
        return isTrue(auto);
    }

    public boolean isOrderable() {
        return isTrue(orderable);
    }

    public String getCustomFieldId() {
        return cfid;
    }

    public List<String> getOperators() {
        return operators;
    }

    /**
     * Matches "true" in any letter case; null or any other text, such as "yes", gives false.
     */
    private static boolean isTrue(String booleanString) {
        return "true".equalsIgnoreCase(booleanString);
    }

}
