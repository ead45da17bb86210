/*
 * Splits a query string into a list of typed tokens, each holding its text and its character
 * offset in the original input. TokenType.values() lists every keyword type followed by every
 * literal type. lex joins their anchored patterns into one alternation, takes the match at the
 * head of the input and gives it the first type whose pattern matches it whole. It then recurses
 * on the remainder with the offset advanced. Token is the immutable result, and TokenType carries
 * the name-based checks the parsers use to classify tokens.
 */
package net.obrino.jiraconnectandroid.issue.jql.parser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Lexer {
    public static List<Token> lex(String input) {
        return lex(input, true);
    }

    public static List<Token> lex(String input, boolean ignoreWhitespaces) {
        return lex(input, 0, ignoreWhitespaces);
    }

    /**
     * @param input query string
     * @param previousPosCounter end of last token
     */
    private static List<Token> lex(String input, int previousPosCounter, boolean ignoreWhitespaces) {
        final List<Token> result = new ArrayList<>();

        StringBuilder tokenPatternsBuffer = new StringBuilder();
        for (TokenType tokenType : TokenType.values())
            tokenPatternsBuffer.append(String.format("|(?:%s)", tokenType.pattern));
        Pattern tokenPatterns =
                Pattern.compile(tokenPatternsBuffer.substring(1));

        Matcher matcher = tokenPatterns.matcher(input);
        // When no pattern matches, no token is produced and the recursion stops here.
        if (matcher.find()) {
            String tokenInhoud = matcher.group();

            for (Lexer.TokenType tokenType : Lexer.TokenType.values()) {
                // The type is chosen again by a whole-string match in the same order. With
                // ignoreWhitespaces set, a WHITESPACE match is not added but its length still
                // advances the offset, so 'a = b' yields tokens at offsets 0, 2 and 4.
                if (tokenInhoud.matches(tokenType.pattern) && (!ignoreWhitespaces || !tokenType.isWhitespace())) {
                    result.add(new Token(tokenType, tokenInhoud, previousPosCounter));
                    break;
                }
            }

            // Lexing continues only when the matched text is a prefix of the remaining input;
            // otherwise the tokens collected so far are returned. Each token costs one level of
            // recursion.
            if (input.startsWith(tokenInhoud)) {
                result.addAll(lex(input.substring(tokenInhoud.length()), previousPosCounter + tokenInhoud.length(), ignoreWhitespaces));
            }
        }

        return result;
    }

    public static class Token {
        private final TokenType type;
        private final String value;
        private final int offset;

        public Token(TokenType type, String value, int offset) {
            this.type = type;
            this.value = value;
            this.offset = offset;
        }

        public TokenType getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public int getOffset() {
            return offset;
        }

        @Override
        public String toString() {
            return String.format("(%s) %s", type.name, value);
        }
    }

    public static class TokenType {
        public final String name;
        public final String pattern;

        TokenType(String name, String pattern) {
            this.name = name;
            // The ^ prefix makes each pattern match at the start of the remaining input when used
            // inside the combined alternation.
            this.pattern = (pattern.startsWith("^") ? "" : "^") + pattern;
        }

        TokenType(Keyword keyword) {
            this(keyword.name(), keyword.getRegexPattern());
        }

        TokenType(Literal literal) {
            this(literal.name(), literal.getRegexPattern());
        }

        /**
         * VALUES is initialised before ALL_KEYWORD_NAMES, so createValues must not call isKeyword
         * or anything else that reads that list.
         */
        private static TokenType[] VALUES = createValues();

        public static TokenType[] values() {
            return Lexer.TokenType.VALUES;
        }

        private static TokenType[] createValues() {
            final int keywords = Keyword.values().length;
            final int literals = Literal.values().length;
            final TokenType[] result = new TokenType[keywords + literals];

            for (int i = 0; i < keywords; i++) {
                result[i] = new TokenType(Keyword.values()[i]);
            }

            for (int i = 0; i < literals; i++) {
                result[keywords + i] = new TokenType(Literal.values()[i]);
            }

            return result;
        }

        public boolean isWhitespace() {
            return Keyword.WHITESPACE.name().equals(name);
        }

        public boolean isNot() {
            return Arrays.asList(
                    Keyword.NOT.name(),
                    Keyword.BANG.name()
            ).contains(name);
        }

        public boolean isAnd() {
            return Arrays.asList(
                    Keyword.AND.name(),
                    Keyword.AMP.name(),
                    Keyword.DOUBLE_AMP.name()
            ).contains(name);
        }

        public boolean isOr() {
            return Arrays.asList(
                    Keyword.OR.name(),
                    Keyword.PIPE.name(),
                    Keyword.DOUBLE_PIPE.name()
            ).contains(name);
        }

        public boolean equalsToKeyword(Keyword keyword) {
            return keyword.name().equals(name);
        }

        public boolean isSingleValue() {
            return Arrays.asList(
                    Literal.SINGLE_QUOTED.name(),
                    Literal.DOUBLE_QUOTED.name(),
                    Literal.UNQUOTED.name()
            ).contains(name);
        }

        public boolean isField() {
            return isSingleValue() ||
                    Literal.PROPERTIES_CONTAINING.name().equals(name);
        }

        public boolean isKeyword() {
            // A name counts as a keyword when any Keyword constant has it. A name shared by a
            // Keyword and a Literal would make keyword() return the Keyword and literal() return
            // null.
            return ALL_KEYWORD_NAMES.contains(name);
        }

        public Keyword keyword() {
            if (isKeyword()) {
                for (Keyword keyword : Keyword.values())
                    if (keyword.name().equals(name)) return keyword;
            }

            return null;
        }

        public Literal literal() {
            if (!isKeyword()) {
                for (Literal literal : Literal.values())
                    if (literal.name().equals(name)) return literal;
            }

            return null;
        }

        private static List<String> ALL_KEYWORD_NAMES = new ArrayList<String>() {{
            for (Keyword keyword : Keyword.values()) add(keyword.name());
        }};
    }
}
