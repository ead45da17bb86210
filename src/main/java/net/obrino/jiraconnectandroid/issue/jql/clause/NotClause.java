/*
 * Negates one inner clause and prints it after the NOT keyword.
 */
package net.obrino.jiraconnectandroid.issue.jql.clause;

public class NotClause implements Clause {

    public static final String KEYWORD = "NOT";

    private Clause innerClause;

    public NotClause(Clause clause) {
        innerClause = clause;
    }

    @Override
    public Precedence getPrecedence() {
        return Precedence.NOT;
    }

    @Override
    public String toString() {
        StringBuilder string = new StringBuilder(KEYWORD);
        // Lower-ranked inner clauses (AND, OR) get parentheses with no space, as in NOT(a AND b).
        // Others get a single space, so a nested NOT prints as NOT NOT followed by its clause.
        boolean parens = getPrecedence().getValue() > innerClause.getPrecedence().getValue();
        if (parens) {
            string.append("(");
        } else {
            string.append(" ");
        }
        string.append(innerClause.toString());
        if (parens) {
            string.append(")");
        }
        return string.toString();
    }
}
