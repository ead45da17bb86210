/*
 * Helpers for the JQL parser; isAlphabetic accepts any Unicode letter.
 */
package net.obrino.jiraconnectandroid.issue.jql.parser;

public class ParserUtils {

    private ParserUtils() {
    }

    public static boolean isAlphabetic(char c) {
        return Character.isLetter(c);
    }
}
