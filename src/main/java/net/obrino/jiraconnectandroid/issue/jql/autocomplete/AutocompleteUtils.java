package net.obrino.jiraconnectandroid.issue.jql.autocomplete;

import java.util.ArrayList;
import java.util.List;

import net.obrino.jiraconnectandroid.issue.jql.data.FieldReferenceData;
import net.obrino.jiraconnectandroid.issue.jql.parser.Keyword;
import net.obrino.jiraconnectandroid.issue.jql.parser.Lexer;

/**
 * Token and list helpers shared by the completers. Lists returned here are new and mutable.
 */
class AutocompleteUtils {

    interface Mapper<T, R> {
        R map(T value);
    }

    interface Condition<T> {
        boolean test(T value);
    }

    private AutocompleteUtils() {
    }

    static <T, R> List<R> map(List<T> values, Mapper<T, R> mapper) {
        List<R> result = new ArrayList<>(values.size());
        for (T value : values) result.add(mapper.map(value));
        return result;
    }

    static <T> List<T> filter(List<T> values, Condition<T> condition) {
        List<T> result = new ArrayList<>();
        for (T value : values) {
            if (condition.test(value)) result.add(value);
        }
        return result;
    }

    /**
     * Where a suggestion replaces the input: at the start of the last token while it is being typed
     * (a word or quoted text), or -1 (the cursor) after whitespace or a punctuation keyword.
     */
    static int replacementOffset(List<Lexer.Token> tokens) {
        if (tokens.isEmpty()) return -1;
        Lexer.Token last = tokens.get(tokens.size() - 1);
        if (last.getType().isWhitespace() || (last.getType().isKeyword() && !isWord(last.getValue()))) {
            return -1;
        }
        return last.getOffset();
    }

    /**
     * The tokens without whitespace, which the parsers don't accept, except a trailing whitespace:
     * it tells that the last value is complete.
     */
    static List<Lexer.Token> parserCompatibleTokens(List<Lexer.Token> tokens) {
        List<Lexer.Token> result = new ArrayList<>();
        for (int i = 0; i < tokens.size(); i++) {
            Lexer.Token token = tokens.get(i);
            if (!token.getType().isWhitespace() || i == tokens.size() - 1) result.add(token);
        }
        return result;
    }

    /**
     * The name under which the server looks up the values of a field: its custom field id when it
     * has one, else its value.
     */
    static String fieldName(FieldReferenceData field) {
        String customFieldId = field.getCustomFieldId();
        return customFieldId != null && !customFieldId.isEmpty() ? customFieldId : field.getValue();
    }

    /**
     * Removes the leading whitespace tokens from the list.
     */
    static void skipWhitespaces(List<Lexer.Token> tokens) {
        while (!tokens.isEmpty() && tokens.get(0).getType().isWhitespace()) {
            tokens.remove(0);
        }
    }

    /**
     * Whether nothing of the clause is typed yet: no token, or only a whitespace, a parenthesis or
     * a NOT that the clause completer kept.
     */
    static boolean isClauseStart(List<Lexer.Token> tokens) {
        if (tokens.isEmpty()) return true;
        Lexer.TokenType type = tokens.get(0).getType();
        return tokens.size() == 1 && (type.isWhitespace() || type.isNot()
                || type.equalsToKeyword(Keyword.LEFT_PARENTHESIS) || type.equalsToKeyword(Keyword.RIGHT_PARENTHESIS));
    }

    static boolean startsWithIgnoreCase(String text, String prefix) {
        return text != null && text.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    private static boolean isWord(String value) {
        return !value.isEmpty() && Character.isLetterOrDigit(value.charAt(0));
    }
}
