/*
 * Holds the key text and object-reference text of a field property; FieldParser fills it from
 * groups 2 and 3 of the property pattern.
 */
package net.obrino.jiraconnectandroid.issue.jql.clause.operand;

public class Property {
    private String keys;
    private String objectReferences;

    public Property(String keys, String objectReferences) {
        this.keys = keys;
        this.objectReferences = objectReferences;
    }

    public String getKeys() {
        return keys;
    }

    public String getObjectReferences() {
        return objectReferences;
    }
}
