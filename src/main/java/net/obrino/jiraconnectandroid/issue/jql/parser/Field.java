package net.obrino.jiraconnectandroid.issue.jql.parser;

import net.obrino.jiraconnectandroid.issue.jql.clause.operand.Property;
import net.obrino.jiraconnectandroid.issue.jql.data.FieldReferenceData;

/**
 * A resolved field holds its reference entry and an optional property. The property is null for a
 * plain field name.
 */
public class Field {
    public final FieldReferenceData referenceData;
    public final Property property;

    Field(FieldReferenceData referenceData, Property property) {
        this.referenceData = referenceData;
        this.property = property;
    }
}
