/*
 * Describes one available JQL function; only its value and display name have getters.
 */
package net.obrino.jiraconnectandroid.issue.jql.data;

import java.util.List;

public class FunctionReferenceData {

    private String value;
    private String displayName;
    private String isList;
    private List<String> types;

    public String getValue() {
        return value;
    }

    public String getDisplayName() {
        return displayName;
    }
}
