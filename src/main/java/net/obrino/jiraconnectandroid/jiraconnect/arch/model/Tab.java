/*
 * Groups custom fields under a titled tab, along with the tab's JSON source. The field list is
 * created empty in the constructor and stays the same list object for the life of the tab.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.model;

import java.util.ArrayList;
import java.util.List;

public class Tab {
    public static final String DEFAULT = "Default";
    private String title;
    public String json;

    private List<CustomField> fields;

    public void addCustomField(CustomField customField) {
        fields.add(customField);
    }

    public Tab(String title, String json) {
        this.title = title;
        this.json = json;
        fields = new ArrayList<>();
    }

    public String getTitle() {
        return title;
    }

    private String getJson() {
        return json;
    }

    public List<CustomField> getFields() {
        return fields;
    }

    /**
     * Replaces the contents in place and keeps the tab's own list. Passing getFields() back in
     * empties it, because clear runs before addAll.
     */
    public Tab setFields(List<CustomField> fields) {
        this.fields.clear();
        this.fields.addAll(fields);
        return this;
    }
}
