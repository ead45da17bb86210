/*
 * Shared contract of the autocompleters: map the tokens typed so far to one suggestion result.
 */
package net.obrino.jiraconnectandroid.issue.jql.autocomplete;

import java.util.List;

import net.obrino.jiraconnectandroid.issue.jql.parser.Lexer;

interface SuggestionsProviding {

    AutocompleteSuggestion autocompleteSuggestions(List<Lexer.Token> tokens);
}
