/*
 * A single field comparison, optionally on a property, printed back as query text. Its REQUIRED
 * precedence is the highest value, so enclosing NOT, AND or OR printing never wraps it in
 * parentheses.
 */
package net.obrino.jiraconnectandroid.issue.jql.clause;

import net.obrino.jiraconnectandroid.issue.jql.clause.operand.Operand;
import net.obrino.jiraconnectandroid.issue.jql.clause.operand.Property;
import net.obrino.jiraconnectandroid.issue.jql.data.FieldReferenceData;

public class ExpressionClause implements Clause {

    private FieldReferenceData field;
    private Property property;
    private Operator operator;
    private Operand operand;

    public ExpressionClause(FieldReferenceData field, Property property, Operator operator, Operand operand) {
        this.field = field;
        this.property = property;
        this.operator = operator;
        this.operand = operand;
    }

    @Override
    public Precedence getPrecedence() {
        return Precedence.REQUIRED;
    }

    @Override
    public String toString() {
        // The three parts are joined by single spaces, and the operand must be non-null here.
        return fieldWithProperties() + " " + operator.toString() + " " + operand.toString();
    }

    public FieldReferenceData getField() {
        return field;
    }

    public Operator getOperator() {
        return operator;
    }

    public Operand getOperand() {
        return operand;
    }

    public Property getProperty() {
        return property;
    }

    private String fieldWithProperties() {
        StringBuilder string = new StringBuilder(field.getValue());
        // Keys print in brackets only when both the property and its keys are set, and references
        // follow a dot only in that case. For example, field x, keys k and references r give
        // x[k].r.
        if (property != null && property.getKeys() != null) {
            string.append("[").append(property.getKeys()).append("]");
            if (property.getObjectReferences() != null) {
                string.append(".").append(property.getObjectReferences());
            }
        }
        return string.toString();
    }
}
