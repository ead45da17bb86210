/*
 * Defines the regular expressions for value tokens: quoted strings with backslash escapes, bare
 * words, bracketed property references, and quoted strings still missing their closing quote at
 * the end of input.
 */
package net.obrino.jiraconnectandroid.issue.jql.parser;

public enum Literal {
    SINGLE_QUOTED(Regex.SINGLE_QUOTED),
    DOUBLE_QUOTED(Regex.DOUBLE_QUOTED),
    /**
     * Listed before UNQUOTED so the lexer tries it first. A bare word followed by [value] and an
     * optional .suffix, such as issue.property[key].path, becomes one token rather than a bare
     * word.
     */
    PROPERTIES_CONTAINING(Regex.PROPERTIES_CONTAINING),
    UNQUOTED(Regex.UNQUOTED),
    INCOMPLETE_SINGLE_QUOTED(Regex.INCOMPLETE_SINGLE_QUOTED),
    INCOMPLETE_DOUBLE_QUOTED(Regex.INCOMPLETE_DOUBLE_QUOTED);

    private final String value;

    Literal(String regex) {
        this.value = regex;
    }

    public String getRegexPattern() {
        return value;
    }

    private static class Regex {
        static String SINGLE_QUOTED = stringLiteralRegex('\'');
        static String DOUBLE_QUOTED = stringLiteralRegex('"');
        static String UNQUOTED = "[^\\s'\"\\(\\),\\[\\]\\|!&~=<>\\?\\*]+";

        private static final String ANY_VALUE =
                String.format("(?:(?:%s)|(?:%s)|(?:%s))", SINGLE_QUOTED, DOUBLE_QUOTED, UNQUOTED);

        static String PROPERTIES_CONTAINING =
                String.format("(%1$s)\\s*\\[\\s*(%2$s)\\s*\\](?:\\s*\\.(%1$s))?", UNQUOTED, ANY_VALUE);

        static String INCOMPLETE_SINGLE_QUOTED = incompleteStringLiteralRegex('\'');
        static String INCOMPLETE_DOUBLE_QUOTED = incompleteStringLiteralRegex('"');

        private static String stringLiteralRegex(Character quote) {
            // A backslash escapes whatever character follows it, so 'it\'s' is a single literal.
            return String.format("%1$c[^%1$c\\\\]*(?:\\\\.[^%1$c\\\\]*)*%1$c", quote);
        }

        private static String incompleteStringLiteralRegex(Character quote) {
            return String.format("%1$c[^%1$c\\\\]*(?:\\\\.[^%1$c\\\\]*)*$", quote);
        }
    }
}
