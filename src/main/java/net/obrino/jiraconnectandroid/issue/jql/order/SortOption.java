/*
 * Pairs a field with an optional sort direction and renders the pair as a single ORDER BY entry.
 */
package net.obrino.jiraconnectandroid.issue.jql.order;

import net.obrino.jiraconnectandroid.issue.jql.data.FieldReferenceData;

public class SortOption {
    private final FieldReferenceData field;
    private final SortOrder sortOrder;

    public SortOption(FieldReferenceData field, SortOrder sortOrder) {
        this.field = field;
        this.sortOrder = sortOrder;
    }

    public FieldReferenceData getField() {
        return field;
    }

    public SortOrder getSortOrder() {
        return sortOrder;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();

        // With no field the entry renders as an empty string. For field value priority it renders
        // priority with no order, or priority DESC with DESC.
        if(field != null) {
            sb.append(field.getValue());

            if(sortOrder != null) {
                sb.append(" ").append(sortOrder.toString());
            }
        }

        return sb.toString();
    }
}
