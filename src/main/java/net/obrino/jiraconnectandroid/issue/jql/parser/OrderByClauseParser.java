/*
 * Parses ORDER BY followed by comma-separated sort options into an OrderByClause, handing each
 * option to SortOptionParser. It returns null when the keywords are missing, when an option is
 * followed by anything but a comma, or when parsing throws.
 */
package net.obrino.jiraconnectandroid.issue.jql.parser;

import java.util.ArrayList;
import java.util.List;

import net.obrino.jiraconnectandroid.issue.jql.data.JqlReferenceData;
import net.obrino.jiraconnectandroid.issue.jql.order.OrderByClause;
import net.obrino.jiraconnectandroid.issue.jql.order.SortOption;

public class OrderByClauseParser implements Parsing<OrderByClause> {
    SortOptionParser sortOptionParser;

    OrderByClauseParser(JqlReferenceData referenceData) {
        sortOptionParser = new SortOptionParser(referenceData);
    }

    @Override
    public OrderByClause parse(Context context) {
        try {
            if (!parseKeywords(context)) return null;

            List<SortOption> sortOptions = new ArrayList<>();
            while (!context.isAtEnd()) {
                SortOption sortOption = sortOptionParser.parse(context);
                // 'ORDER BY' with nothing after it yields an empty list. An option that comes back
                // null is skipped rather than rejected.
                if (sortOption != null) sortOptions.add(sortOption);

                if (!context.isAtEnd()) {
                    if (context.currentToken().getType().equalsToKeyword(Keyword.COMMA)) context.moveForward();
                    else return null;
                }
            }

            return new OrderByClause(sortOptions);
        } catch (Exception ex) {
            return null;
        }
    }

    private boolean parseKeywords(Context context) {
        if (!Keyword.ORDER.equals(context.currentToken().getType().keyword())) return false;
        context.moveForward();

        if (!Keyword.BY.equals(context.currentToken().getType().keyword())) return false;
        context.moveForward();

        return true;
    }
}
