/*
 * Reads one history predicate keyword from the current token and advances past it only when the
 * keyword maps to a predicate.
 */
package net.obrino.jiraconnectandroid.issue.jql.parser;

import java.util.HashMap;
import java.util.Map;

import net.obrino.jiraconnectandroid.issue.jql.clause.HistoryPredicate;

public class HistoryPredicateParser implements Parsing<HistoryPredicate> {

    /**
     * Only these seven keywords are predicates. Any other keyword, such as WAS or CHANGED, makes
     * parse return null without consuming the token.
     */
    private static Map<Keyword, HistoryPredicate> PREDICATES = new HashMap<Keyword, HistoryPredicate>() {{
        put(Keyword.BEFORE, HistoryPredicate.BEFORE);
        put(Keyword.AFTER, HistoryPredicate.AFTER);
        put(Keyword.FROM, HistoryPredicate.FROM);
        put(Keyword.TO, HistoryPredicate.TO);
        put(Keyword.ON, HistoryPredicate.ON);
        put(Keyword.DURING, HistoryPredicate.DURING);
        put(Keyword.BY, HistoryPredicate.BY);
    }};


    @Override
    public HistoryPredicate parse(Context context) {

        if (context.isAtEnd()) {
            return null;
        }

        final Lexer.Token token = context.currentToken();

        final Keyword keyword = token.getType().keyword();

        // A token type that carries no keyword, such as a value, is not a predicate, and the
        // caller's predicate loop ends there.
        if (keyword == null) {
            return null;
        }

        final HistoryPredicate predicate = PREDICATES.get(keyword);

        if (predicate == null) {
            return null;
        } else {
            context.moveForward();
            return predicate;
        }
    }
}
