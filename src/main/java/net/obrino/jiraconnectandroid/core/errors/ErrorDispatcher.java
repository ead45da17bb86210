/*
 * Sends errors onward, either as raw throwables or as reports that already carry a description.
 */
package net.obrino.jiraconnectandroid.core.errors;

public interface ErrorDispatcher {

    void dispatchThrowable(final Throwable error);

    void dispatchKnownReport(final ErrorReport report);
}
