/*
 * Holds a parenthesised list of single values, used both for list operands and for function
 * arguments, and renders the list back as JQL text.
 */
package net.obrino.jiraconnectandroid.issue.jql.clause.operand;

import java.util.Iterator;
import java.util.List;

public class MultiValuesOperand implements Operand {
    private List<SingleValueOperand> values;

    public MultiValuesOperand(List<SingleValueOperand> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        // Builds "(" followed by the values joined by ", " and then ")". Values a and b give ("a",
        // "b"), and an empty list gives ().
        StringBuilder stringBuilder = new StringBuilder("(");
        for (Iterator<SingleValueOperand> it = values.iterator(); it.hasNext();) {
            stringBuilder.append(it.next().toString());
            if (it.hasNext()) {
                stringBuilder.append(", ");
            }
        }

        stringBuilder.append(")");

        return stringBuilder.toString();
    }

    public List<SingleValueOperand> getValues() {
        return values;
    }

    /**
     * A null list and an empty list both count as empty, so length returns 0 for either without
     * calling size on null.
     */
    public boolean isEmpty() {
        return values == null || values.isEmpty();
    }

    public int length() {
        return isEmpty() ? 0 : values.size();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MultiValuesOperand that = (MultiValuesOperand) o;

        return values != null ? values.equals(that.values) : that.values == null;
    }

    @Override
    public int hashCode() {
        return values != null ? values.hashCode() : 0;
    }
}
