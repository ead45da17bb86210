/*
 * Parses one field–operator–operand expression from the shared Context into an ExpressionClause,
 * or into a HistoryClause for history operators. The field, the operator and then the operand are
 * parsed in that order, and each step advances only past the tokens it accepts. A history operator
 * may be followed by predicate–operand pairs, which are collected until one cannot be completed.
 */
package net.obrino.jiraconnectandroid.issue.jql.parser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.obrino.jiraconnectandroid.issue.jql.clause.ExpressionClause;
import net.obrino.jiraconnectandroid.issue.jql.clause.HistoryClause;
import net.obrino.jiraconnectandroid.issue.jql.clause.HistoryPredicate;
import net.obrino.jiraconnectandroid.issue.jql.clause.Operator;
import net.obrino.jiraconnectandroid.issue.jql.clause.operand.FunctionOperand;
import net.obrino.jiraconnectandroid.issue.jql.clause.operand.MultiValuesOperand;
import net.obrino.jiraconnectandroid.issue.jql.clause.operand.Operand;
import net.obrino.jiraconnectandroid.issue.jql.clause.operand.SingleValueOperand;
import net.obrino.jiraconnectandroid.issue.jql.data.JqlReferenceData;
import net.obrino.jiraconnectandroid.issue.jql.data.Pair;

/**
 * Responsible for parsing the JQL Expression within a whereClause
 */
public class ExpressionParser implements Parsing<ExpressionClause> {
    private final FieldParser fieldParser;
    private final OperatorParser operatorParser = new OperatorParser();
    private final HistoryPredicateParser historyPredicateParser = new HistoryPredicateParser();

    public ExpressionParser(JqlReferenceData jqlReferenceData) {
        fieldParser = new FieldParser(jqlReferenceData);
    }

    @Override
    public ExpressionClause parse(Context context) {
        final Field field = fieldParser.parse(context);

        // A null result at any step leaves the tokens already taken by earlier steps consumed; a
        // caller that retries from the start needs its own snapshot.
        if (field == null) {
            return null;
        }

        final Operator operator = operatorParser.parse(context);

        if (operator == null) {
            return null;
        }

        final Operand operand = parseOperand(context);
        // CHANGED and NOT_CHANGED may stand without an operand, as in status changed; every other
        // operator requires one.
        if (operand == null && !Arrays.asList(Operator.CHANGED, Operator.NOT_CHANGED).contains(operator)) {
            return null;
        }

        final List<Operator> historyOperators = Arrays.asList(Operator.CHANGED, Operator.NOT_CHANGED,
                Operator.WAS, Operator.WAS_IN, Operator.WAS_NOT, Operator.WAS_NOT_IN);
        if (historyOperators.contains(operator)) {
            final List<Pair<HistoryPredicate, Operand>> predicateOperandList = new ArrayList<>();

            // Each pass reads one predicate and its operand. For example, changed from "Open" to
            // "Done" yields the pairs (FROM, "Open") and (TO, "Done"). The loop stops at end of
            // input, at a token that is not a predicate, or at a predicate with no operand.
            do {
                // The snapshot is taken before the predicate, so a predicate with no usable
                // operand is handed back for whatever parses next.
                final Context.State state = context.getState();

                final HistoryPredicate predicate = historyPredicateParser.parse(context);
                if (predicate == null) {
                    break;
                }

                final Operand innerOperand = parseOperand(context);
                if (innerOperand == null) {
                    context.setState(state);
                    break;
                }

                predicateOperandList.add(Pair.create(predicate, innerOperand));
            } while (!context.isAtEnd());


            // Here the operand may be null, for CHANGED and NOT_CHANGED.
            return new HistoryClause(field.referenceData, operator, operand, predicateOperandList);
        }

        return new ExpressionClause(field.referenceData, field.property, operator, operand);
    }

    /**
     * Tries a function call (a single-value token followed by "("), then a plain single value,
     * then a parenthesised value list. Returns null when none of these applies.
     */
    private Operand parseOperand(Context context) {
        if (context.isAtEnd()) {
            return null;
        }

        final Lexer.Token currentToken = context.currentToken();
        if (currentToken.getType().isSingleValue()) {
            final String value = currentToken.getValue();
            // The value token is consumed before looking ahead for "(", so a single-value token
            // followed by ("devs") becomes a FunctionOperand rather than a plain value.
            context.moveForward();

            if (!context.isAtEnd() && context.currentToken().getType().equalsToKeyword(Keyword.LEFT_PARENTHESIS)) {
                final List<SingleValueOperand> operands = parseValueListOperand(context);
                // An argument list that cannot be closed rejects the whole call. The list parser
                // rewinds to the "(", but the name token stays consumed.
                return operands != null ? new FunctionOperand(value, operands) : null;
            }

            return new SingleValueOperand(value);
        } else if (currentToken.getType().equalsToKeyword(Keyword.LEFT_PARENTHESIS)) {
            final List<SingleValueOperand> values = parseValueListOperand(context);

            if (values != null) {
                return new MultiValuesOperand(values);
            }
        }

        return null;
    }

    /**
     * Parses "(" values ")" starting at the current token, which must exist. Commas are skipped
     * when present but not required, so ("a" "b") parses like ("a", "b"). The input () gives an
     * empty list, not null.
     */
    private List<SingleValueOperand> parseValueListOperand(Context context) {
        final Context.State state = context.getState();

        if (!context.currentToken().getType().equalsToKeyword(Keyword.LEFT_PARENTHESIS)) {
            return null;
        } else {
            context.moveForward();
        }

        final List<SingleValueOperand> values = new ArrayList<>();
        // Stops at the first token that is not a single value; that token must then be ")".
        while (!context.isAtEnd() && context.currentToken().getType().isSingleValue()) {
            values.add(new SingleValueOperand(context.currentToken().getValue()));
            context.moveForward();

            if (!context.isAtEnd() && context.currentToken().getType().equalsToKeyword(Keyword.COMMA)) {
                context.moveForward();
            }
        }

        if (!context.isAtEnd() && context.currentToken().getType().equalsToKeyword(Keyword.RIGHT_PARENTHESIS)) {
            context.moveForward();
        } else {
            // Without a closing ")", the position returns to the "(", so no token of the list
            // stays consumed.
            context.setState(state);
            return null;
        }

        return values;
    }
}
