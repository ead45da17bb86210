/*
 * Turns a throwable into a text, or returns null when it does not recognize the error.
 */
package net.obrino.jiraconnectandroid.core.errors;

public interface ErrorDescriber {

    String describe(final Throwable error);
}
