/*
 * Reads an optional ASC or DESC keyword and consumes the token only when it is one of them. Any
 * other token, or the end of input, yields null and leaves the context untouched.
 */
package net.obrino.jiraconnectandroid.issue.jql.parser;

import net.obrino.jiraconnectandroid.issue.jql.order.SortOrder;

public class SortOrderParser implements Parsing<SortOrder> {
    @Override
    public SortOrder parse(Context context) {
        if (context.isAtEnd()) return null;

        Keyword keyword = context.currentToken().getType().keyword();

        SortOrder sortOrder = null;
        if (Keyword.ASC.equals(keyword)) sortOrder = SortOrder.ASC;
        else if (Keyword.DESC.equals(keyword)) sortOrder = SortOrder.DESC;

        if (sortOrder != null) context.moveForward();

        return sortOrder;
    }
}
