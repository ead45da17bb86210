/*
 * Feeds tokens to a WhereClauseBuilder until it meets one that is neither the start of a field
 * expression nor a logical operator or parenthesis, then returns the built clause. The context is
 * left on that token, such as ORDER.
 */
package net.obrino.jiraconnectandroid.issue.jql.parser;

import java.util.Stack;

import net.obrino.jiraconnectandroid.issue.jql.clause.Clause;
import net.obrino.jiraconnectandroid.issue.jql.clause.ExpressionClause;
import net.obrino.jiraconnectandroid.issue.jql.data.JqlReferenceData;

public class WhereClauseParser implements Parsing<Clause> {
    private final ExpressionParser expressionParser;

    public WhereClauseParser(JqlReferenceData data) {
        this.expressionParser = new ExpressionParser(data);
    }

    @Override
    public Clause parse(Context context) {
        Stack<Clause> stack = new Stack<>();
        Stack<Lexer.Token> pendingOperations = new Stack<>();

        WhereClauseBuilder builder = new WhereClauseBuilder();

        while (!context.isAtEnd()) {
            Lexer.Token token = context.currentToken();

            ExpressionClause expressionClause;
            // A field token is tried as an expression first. The loop does not advance on success,
            // so ExpressionParser must consume the tokens it uses.
            if (token.getType().isField() && (expressionClause = expressionParser.parse(context)) != null) {
                builder.push(expressionClause);
                continue;
            }

            if (builder.push(token.getType())) {
                context.moveForward();
                continue;
            }

            break;
        }

        return builder.build();
    }

}
