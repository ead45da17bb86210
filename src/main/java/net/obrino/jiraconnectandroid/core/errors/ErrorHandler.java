/*
 * Turns a throwable into an ErrorReport by asking each known describer in turn, and falls back to
 * the unknown describer when none of them recognizes it. Only the fallback path passes the
 * throwable to the dispatcher, so recognized errors are returned to the caller but never
 * forwarded. Both public entry points share that logic. They differ only in whether the resulting
 * report is handed to a consumer.
 */
package net.obrino.jiraconnectandroid.core.errors;

import java.util.Set;

import net.obrino.jiraconnectandroid.core.utils.lang.Consumer;
import net.obrino.jiraconnectandroid.core.utils.lang.ObjectUtils;

public class ErrorHandler {

    private final ErrorDispatcher errorsDispatcher;

    /**
     * The describers are asked in the set's own iteration order, and the first one that returns
     * non-null text wins, so describers that overlap depend on that order.
     */
    private final Set<ErrorDescriber> knownErrorDescribers;

    private final ErrorDescriber unknownErrorDescriber;

    public ErrorHandler(
            final ErrorDispatcher errorsDispatcher,
            final ErrorDescriber unknownErrorDescriber,
            final Set<ErrorDescriber> knownErrorDescribers) {
        this.errorsDispatcher = errorsDispatcher;
        this.knownErrorDescribers = knownErrorDescribers;
        this.unknownErrorDescriber = unknownErrorDescriber;
    }

    /**
     * The consumer always receives a non-null report, which is either a known one or the fallback.
     */
    public void onThrowable(final Throwable error, final Consumer<ErrorReport> errorReportConsumer) {
        errorReportConsumer.accept(handleThrowable(error));
    }

    /**
     * Unrecognized errors are still dispatched here; only the report is thrown away.
     */
    public void onThrowableSilently(final Throwable error) {
        handleThrowable(error);
    }

    private ErrorReport handleThrowable(final Throwable error) {
        ObjectUtils.requireNonNull(error);

        final ErrorReport knownErrorReport = getKnownErrorReport(error);
        if (knownErrorReport != null) {
            return knownErrorReport;
        } else {
            final ErrorReport unknownErrorReport = getUnknownErrorReport(error);
            errorsDispatcher.dispatchThrowable(error);

            return unknownErrorReport;
        }
    }

    private ErrorReport getUnknownErrorReport
            (final Throwable error) {
        // The unknown describer is stored as the report's describer, so callers can tell fallback
        // reports apart through isDescribedBy.
        return new ErrorReport(unknownErrorDescriber, error, unknownErrorDescriber.describe(error));
    }

    private ErrorReport getKnownErrorReport(final Throwable error) {
        for (ErrorDescriber describer : knownErrorDescribers) {
            final String text = describer.describe(error);
            // Null means this describer does not recognize the error, so the loop moves on to the
            // next one.
            if (text != null) {
                return new ErrorReport(describer, error, text);
            }
        }
        return null;
    }

}
