/*
 * Lists the JQL keywords and symbols with their regex source text, and builds a case-insensitive
 * regex fragment for each.
 */
package net.obrino.jiraconnectandroid.issue.jql.parser;

public enum Keyword {

    // @formatter:off
    NOT("not"),
    BANG("!"),
    AND("and"),
    DOUBLE_AMP("&&"),
    AMP("&"),
    OR("or"),
    /**
     * Values are regex source rather than literal text, which is why the pipes and parentheses are
     * escaped.
     */
    DOUBLE_PIPE("\\|\\|"),
    PIPE("\\|"),
    ASC("asc"),
    DESC("desc"),
    ORDER("order"),
    BY("by"),
    LEFT_PARENTHESIS("\\("),
    RIGHT_PARENTHESIS("\\)"),
    COMMA(","),
    WHITESPACE("\\s+"),
    EQUALS("="),
    LESS_THAN("<"),
    GREATER_THAN(">"),
    LIKE("~"),
    IN("in"),
    IS("is"),
    WAS("was"),
    CHANGED("changed"),
    BEFORE("before"),
    AFTER("after"),
    FROM("from"),
    TO("to"),
    ON("on"),
    DURING("during");
    // @formatter:on

    private final String value;

    Keyword(String value) {
        this.value = value;
    }

    /**
     * Wraps the value in a non-capturing, case-insensitive group and adds \b on each side that is
     * a letter. AND yields (?:(?i)\band\b), so in cannot match inside index, while COMMA yields
     * (?:(?i),).
     */
    public String getRegexPattern() {
        StringBuilder sb = new StringBuilder();

        sb.append("(?:(?i)");

        if (ParserUtils.isAlphabetic(value.charAt(0))) {
            sb.append("\\b");
        }

        sb.append(this.value);

        // WHITESPACE never gets a trailing boundary, whatever its last character is.
        if (ParserUtils.isAlphabetic(value.charAt(value.length() - 1)) && !this.equals(WHITESPACE)) {
            sb.append("\\b");
        }

        sb.append(")");

        return sb.toString();
    }
}
