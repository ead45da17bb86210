/*
 * Bundles the field, function and reserved-word lists that the parsers consult. FieldParser
 * searches the visible field list, and each getter returns the stored list as is, possibly null.
 */
package net.obrino.jiraconnectandroid.issue.jql.data;

import java.util.List;

public class JqlReferenceData {

    private List<FieldReferenceData> visibleFieldNames;
    private List<FunctionReferenceData> visibleFunctionNames;
    private List<String> jqlReservedWords;

    public List<FieldReferenceData> getVisibleFieldNames() {
        return visibleFieldNames;
    }

    public List<FunctionReferenceData> getVisibleFunctionNames() {
        return visibleFunctionNames;
    }

    public List<String> getJqlReservedWords() {
        return jqlReservedWords;
    }
}
