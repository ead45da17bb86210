/*
 * Turns query text into a Query by lexing it with whitespace dropped, then running the
 * where-clause parser and the ORDER BY parser over one shared Context. This order matters: the
 * where parser stops at the first token it cannot use and leaves the context there for the ORDER
 * BY parser. Either part may come back null.
 */
package net.obrino.jiraconnectandroid.issue.jql.parser;

import java.util.List;

import net.obrino.jiraconnectandroid.issue.jql.Query;
import net.obrino.jiraconnectandroid.issue.jql.clause.Clause;
import net.obrino.jiraconnectandroid.issue.jql.data.JqlReferenceData;
import net.obrino.jiraconnectandroid.issue.jql.order.OrderByClause;

public class QueryParser implements Parsing<Query> {
    private final WhereClauseParser whereClauseParser;
    private final OrderByClauseParser orderByClauseParser;

    public QueryParser(JqlReferenceData referenceData) {
        whereClauseParser = new WhereClauseParser(referenceData);
        orderByClauseParser = new OrderByClauseParser(referenceData);
    }

    public Query parse(String query) {
        List<Lexer.Token> tokens = Lexer.lex(query);
        Context context = new Context(tokens);
        return parse(context);
    }

    @Override
    public Query parse(Context context) {
        Clause where = whereClauseParser.parse(context);
        OrderByClause orderBy = orderByClauseParser.parse(context);
        return new Query(where, orderBy);
    }
}
