/*
 * Checks the value tokens left in a parse context and extracts the value being typed. Three shapes
 * are accepted: a single whitespace token, one literal, or an opening parenthesis followed by a
 * comma-separated literal list. Anything else throws.
 */
package net.obrino.jiraconnectandroid.issue.jql.autocomplete;

import java.util.List;

import net.obrino.jiraconnectandroid.issue.jql.parser.Context;
import net.obrino.jiraconnectandroid.issue.jql.parser.Keyword;
import net.obrino.jiraconnectandroid.issue.jql.parser.Lexer;
import net.obrino.jiraconnectandroid.issue.jql.parser.Literal;

abstract class ValueAutocompleter implements SuggestionsProviding {

    /**
     * Returns the last value typed, or null when none has started. The context must sit on the
     * first token after the predicate or operator.
     */
    protected String getValue(Context context) throws Exception {
        Exception block = new Exception("Unexpected token");
        // Whitespace alone means the value has not started; any token after it throws.
        if (context.currentToken().getType().isWhitespace()) {
            context.moveForward();
            if (!context.isAtEnd()) {
                throw block;
            }
            return null;
        }

        Lexer.Token token = parseValue(context);
        if (token != null) {
            // The literal must be the final token, so even trailing whitespace after it throws.
            if (!context.isAtEnd()) {
                throw block;
            }
            return token.getValue();
        } else {
            if (context.currentToken().getType().equalsToKeyword(Keyword.LEFT_PARENTHESIS)) {
                context.moveForward();
            } else {
                throw block;
            }
            // For example, "(", "a", ",", " ", "b" returns b, while ending right after "(" or a
            // comma returns null. Whitespace at the end or a non-comma token after a value throws.
            skipWhitespaces(context);
            while (!context.isAtEnd()) {
                token = parseValue(context);
                if (token != null) {
                    if (!context.isAtEnd()) {
                        skipWhitespaces(context);
                        if (!context.isAtEnd() && context.currentToken().getType().equalsToKeyword(Keyword.COMMA)) {
                            context.moveForward();
                            skipWhitespaces(context);
                            token = null;
                            continue;
                        }
                        throw block;
                    } else {
                        break;
                    }
                } else {
                    throw block;
                }
            }
            return token != null ? token.getValue() : null;
        }
    }

    private void skipWhitespaces(Context context) {
        while (!context.isAtEnd() && context.currentToken().getType().isWhitespace()) {
            context.moveForward();
        }
    }

    private Lexer.Token parseValue(Context context) {
        if (context.isAtEnd()) {
            return null;
        }
        // Tries each Literal pattern in declaration order and consumes the token on the first
        // match of its whole value.
        for (Literal literal : Literal.values()) {
            Lexer.Token token = context.currentToken();
            if (token.getValue().matches(literal.getRegexPattern())) {
                context.moveForward();
                return token;
            }
        }
        return null;
    }

}
