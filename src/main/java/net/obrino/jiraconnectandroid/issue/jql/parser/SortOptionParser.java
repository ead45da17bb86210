/*
 * Parses one ORDER BY item: a field, then an optional ASC or DESC. Without a field nothing more is
 * read and null is returned, and a missing direction leaves the sort order null in the SortOption.
 */
package net.obrino.jiraconnectandroid.issue.jql.parser;

import net.obrino.jiraconnectandroid.issue.jql.data.JqlReferenceData;
import net.obrino.jiraconnectandroid.issue.jql.order.SortOption;
import net.obrino.jiraconnectandroid.issue.jql.order.SortOrder;

public class SortOptionParser implements Parsing<SortOption> {
    private final SortOrderParser sortOrderParser = new SortOrderParser();
    private final FieldParser fieldParser;

    SortOptionParser(JqlReferenceData referenceData) {
        fieldParser = new FieldParser(referenceData);
    }

    @Override
    public SortOption parse(Context context) {
        Field field = fieldParser.parse(context);
        if (field == null) return null;

        SortOrder sortOrder = sortOrderParser.parse(context);

        return new SortOption(field.referenceData, sortOrder);
    }
}
