/*
 * Recognises a comparison operator as a run of keyword tokens, such as WAS NOT IN, and maps it to
 * an Operator. OPERATORS pairs each operator with its exact keyword sequence. OPERATOR_KEYWORDS is
 * derived from it and decides which tokens may be collected. On failure the context is rolled back
 * to where parsing began.
 */
package net.obrino.jiraconnectandroid.issue.jql.parser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.obrino.jiraconnectandroid.issue.jql.clause.Operator;

public class OperatorParser implements Parsing<Operator> {
    private static Map<Operator, List<Keyword>> OPERATORS = new HashMap<Operator, List<Keyword>>() {{
        put(Operator.EQUALS, Collections.singletonList(Keyword.EQUALS));
        put(Operator.NOT_EQUALS, Arrays.asList(Keyword.BANG, Keyword.EQUALS));
        put(Operator.LESS_THAN, Collections.singletonList(Keyword.LESS_THAN));
        put(Operator.LESS_THAN_OR_EQUALS, Arrays.asList(Keyword.LESS_THAN, Keyword.EQUALS));
        put(Operator.GREATER_THAN, Collections.singletonList(Keyword.GREATER_THAN));
        put(Operator.GREATER_THAN_OR_EQUALS, Arrays.asList(Keyword.GREATER_THAN, Keyword.EQUALS));
        put(Operator.LIKE, Collections.singletonList(Keyword.LIKE));
        put(Operator.NOT_LIKE, Arrays.asList(Keyword.BANG, Keyword.LIKE));
        put(Operator.IN, Collections.singletonList(Keyword.IN));
        put(Operator.NOT_IN, Arrays.asList(Keyword.NOT, Keyword.IN));
        put(Operator.IS, Collections.singletonList(Keyword.IS));
        put(Operator.IS_NOT, Arrays.asList(Keyword.IS, Keyword.NOT));
        put(Operator.WAS, Collections.singletonList(Keyword.WAS));
        put(Operator.WAS_NOT, Arrays.asList(Keyword.WAS, Keyword.NOT));
        put(Operator.WAS_IN, Arrays.asList(Keyword.WAS, Keyword.IN));
        put(Operator.WAS_NOT_IN, Arrays.asList(Keyword.WAS, Keyword.NOT, Keyword.IN));
        put(Operator.CHANGED, Collections.singletonList(Keyword.CHANGED));
        put(Operator.NOT_CHANGED, Arrays.asList(Keyword.NOT, Keyword.CHANGED));
    }};

    /**
     * Built from OPERATORS, so it must stay declared after that map.
     */
    private static Set<Keyword> OPERATOR_KEYWORDS = new HashSet<Keyword>() {{
        for (Map.Entry<Operator, List<Keyword>> entry : OPERATORS.entrySet()) addAll(entry.getValue());
    }};

    @Override
    public Operator parse(Context context) {
        Context.State initialState = context.getState();

        List<Keyword> keywords = new ArrayList<>();
        boolean changedDetected = false;
        // Collects keywords greedily. Literal tokens have no keyword and stop the run, and
        // collection ends right after CHANGED so the tokens following it stay with the caller.
        while (!context.isAtEnd() && !changedDetected && OPERATOR_KEYWORDS.contains(context.currentToken().getType().keyword())) {
            Keyword keyword = context.currentToken().getType().keyword();
            keywords.add(keyword);

            if (Keyword.CHANGED.equals(keyword)) changedDetected = true;

            context.moveForward();
        }

        // Only an exact sequence match counts: [WAS, NOT, IN] gives WAS_NOT_IN, while [IS, IN] or
        // an empty run matches nothing. No two sequences are equal, so the map's iteration order
        // does not affect the result.
        for (Map.Entry<Operator, List<Keyword>> entry : OPERATORS.entrySet()) {
            if (entry.getValue().equals(keywords)) return entry.getKey();
        }

        context.setState(initialState);
        return null;
    }
}
