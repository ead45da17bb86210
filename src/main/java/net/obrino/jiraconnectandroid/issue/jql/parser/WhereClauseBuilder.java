/*
 * Assembles a boolean clause tree from expression clauses and NOT, AND, OR and parenthesis tokens,
 * using an operator stack and a clause stack. AND and OR combine the top two clauses when applied.
 * NOT waits on the operator stack and wraps the next clause that arrives. A left parenthesis is
 * marked with Precedence.NONE. Callers push items in query order and call build once at the end.
 */
package net.obrino.jiraconnectandroid.issue.jql.parser;

import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import net.obrino.jiraconnectandroid.issue.jql.clause.AndClause;
import net.obrino.jiraconnectandroid.issue.jql.clause.Clause;
import net.obrino.jiraconnectandroid.issue.jql.clause.NotClause;
import net.obrino.jiraconnectandroid.issue.jql.clause.OrClause;
import net.obrino.jiraconnectandroid.issue.jql.clause.Precedence;

class WhereClauseBuilder {

    private Stack<Precedence> operators = new Stack<>();
    private Stack<Clause> clauses = new Stack<>();

    /**
     * Recurses so that stacked NOTs each wrap: 'not not a' gives NotClause(NotClause(a)).
     */
    void push(Clause clause) {
        if (operators.isEmpty() ||
                !operators.peek().equals(Precedence.NOT)) {
            clauses.push(clause);
            return;
        }

        operators.pop();
        push(new NotClause(clause));
    }

    boolean push(Lexer.TokenType tokenType) {
        if (tokenType.isNot()) {
            operators.push(Precedence.NOT);
        } else if (tokenType.isAnd()) {
            handle(Precedence.AND);
        } else if (tokenType.isOr()) {
            handle(Precedence.OR);
        }else if (tokenType.equalsToKeyword(Keyword.LEFT_PARENTHESIS)) {
            operators.push(Precedence.NONE);
        } else if (tokenType.equalsToKeyword(Keyword.RIGHT_PARENTHESIS)) {
            // A right parenthesis with no matching left one empties the stack, and then there is
            // no opening parenthesis to throw away.
            while (!operators.isEmpty() && operators.peek() != Precedence.NONE) {
                apply(operators.pop());
            }
            if (!operators.isEmpty()) operators.pop(); // throw away opening parenthesis.
            // Re-pushing the group's clause lets a pending NOT before the parenthesis wrap the
            // whole group rather than only its first member.
            if (!clauses.isEmpty()) {
                push(clauses.pop());
            }
        } else return false;
        return true;
    }

    private void handle(Precedence operator) {
        // Operators of equal or higher value are applied first, so operators of equal precedence
        // combine left to right.
        while (!operators.isEmpty() &&
                (operators.peek().getValue() >= operator.getValue())) {
            apply(operators.pop());
        }
        operators.push(operator);
    }

    private void apply(Precedence operator) {
        // NOT and NONE are never combined here, and with fewer than two clauses the operator is
        // dropped.
        if ((operator != Precedence.OR && operator != Precedence.AND) || clauses.size() < 2) return;

        Clause last = clauses.pop();
        List<Clause> children = Arrays.asList(clauses.pop(), last);
        Clause result = operator == Precedence.OR
                ? new OrClause(children)
                : new AndClause(children);
        clauses.push(result);
    }

    Clause build() {
        while (!operators.isEmpty()) {
            apply(operators.pop());
        }

        return clauses.size() == 1
                ? clauses.pop()
                : null;
    }
}
