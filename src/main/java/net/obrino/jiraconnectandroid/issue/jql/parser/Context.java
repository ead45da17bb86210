/*
 * Holds the token list and the parser's read position. Parsers read currentToken and advance with
 * moveForward. Before a speculative parse they take a getState snapshot, so setState can rewind if
 * that parse fails.
 */
package net.obrino.jiraconnectandroid.issue.jql.parser;

import java.util.Collections;
import java.util.List;

public class Context {
    private List<Lexer.Token> tokens;
    private State state;

    public Context(List<Lexer.Token> tokens) {
        this.tokens = tokens;
        this.state = new State();
    }

    public boolean isAtEnd() {
        return state.processedTokensCount >= tokens.size();
    }

    public Lexer.Token currentToken() {
        // Check isAtEnd first: at the end the index is past the last token and List.get throws.
        return tokens.get(state.processedTokensCount);
    }

    public List<Lexer.Token> getUnprocessedTokens() {
        if (isAtEnd()) {
            return Collections.emptyList();
        }

        // Returns a view backed by the token list, running from the current position to the end.
        return tokens.subList(state.processedTokensCount, tokens.size());
    }

    public void moveForward() {
        state.processedTokensCount++;
    }

    // returns a snapshot so that a later setState can rewind the position
    public State getState() {
        State snapshot = new State();
        snapshot.processedTokensCount = state.processedTokensCount;
        return snapshot;
    }

    public void setState(State state) {
        // Copies the snapshot, so later moveForward calls leave it untouched and it can be
        // restored more than once.
        State restored = new State();
        restored.processedTokensCount = state.processedTokensCount;
        this.state = restored;
    }

    public static class State {
        private int processedTokensCount;
    }
}
