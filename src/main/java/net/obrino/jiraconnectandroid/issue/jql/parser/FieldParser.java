/*
 * Resolves the current token to a known field from the reference data. It accepts the field's
 * value, display name or custom field id in any letter case, single-quoted names, and names
 * carrying a property suffix. The token is consumed only on success. Any exception during lookup
 * yields null, and no token has been consumed at that point.
 */
package net.obrino.jiraconnectandroid.issue.jql.parser;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.obrino.jiraconnectandroid.issue.jql.clause.operand.Property;
import net.obrino.jiraconnectandroid.issue.jql.data.FieldReferenceData;
import net.obrino.jiraconnectandroid.issue.jql.data.JqlReferenceData;

public class FieldParser implements Parsing<Field> {

    private final JqlReferenceData jqlReferenceData;

    public FieldParser(JqlReferenceData jqlReferenceData) {
        this.jqlReferenceData = jqlReferenceData;
    }

    @Override
    public Field parse(Context context) {
        try {
            if (context.isAtEnd()) {
                return null;
            }

            final Lexer.Token token = context.currentToken();
            // Tokens that are not of field type are left for other parsers.
            if (!token.getType().isField()) {
                return null;
            }

            Field field = findField(token.getValue());

            // move forward when field has been found only
            if (field != null) {
                context.moveForward();
            }

            return field;

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null when the reference data or its field list is null, or when no lookup step
     * matches.
     */
    private Field findField(String value) {
        if (jqlReferenceData != null) {
            List<FieldReferenceData> visibleFieldNames = jqlReferenceData.getVisibleFieldNames();
            if (visibleFieldNames != null) {
                for (FieldReferenceData fieldReferenceData : visibleFieldNames) {
                    // The first match in list order wins; because matching ignores case, Priority
                    // and PRIORITY resolve to the same entry.
                    if (value.equalsIgnoreCase(fieldReferenceData.getValue())
                            || value.equalsIgnoreCase(fieldReferenceData.getDisplayName())
                            || value.equalsIgnoreCase(fieldReferenceData.getCustomFieldId())) {
                        return new Field(fieldReferenceData, null);
                    }
                }

                // Every single quote is replaced by a double quote before the lookup is retried,
                // so 'Story Points' is looked up as "Story Points". The retried value no longer
                // starts with a single quote, so this branch does not recurse again.
                if (value.startsWith("'")) {
                    return findField(value.replace('\'', '"'));
                }

                // The value must match the whole pattern before find extracts the groups. Group 1
                // is the field name, which is resolved recursively; groups 2 and 3 become the
                // Field's Property.
                if (value.matches(Literal.PROPERTIES_CONTAINING.getRegexPattern())) {
                    Matcher matcher = Pattern.compile(Literal.PROPERTIES_CONTAINING.getRegexPattern()).matcher(value);

                    if (!matcher.find()) {
                        return null;
                    }

                    final String fieldName = matcher.group(1);
                    final String keys = matcher.group(2);
                    final String references = matcher.group(3);

                    Field field = findField(fieldName);

                    // An unknown base field rejects the whole property reference.
                    if (field == null) {
                        return null;
                    } else {
                        return new Field(field.referenceData, new Property(keys, references));
                    }
                }
            }
        }

        return null;
    }
}
