/*
 * Holds a throwable together with its describing text and the describer that produced it, and
 * never changes after construction. The constructor is package-private, so only classes in this
 * package can create a report.
 */
package net.obrino.jiraconnectandroid.core.errors;

public class ErrorReport {

    private final ErrorDescriber describer;

    private final Throwable throwable;

    private final String text;

    ErrorReport(
            final ErrorDescriber describer,
            final Throwable throwable,
            final String text) {
        this.describer = describer;
        this.throwable = throwable;
        this.text = text;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public String getText() {
        return text;
    }

    /**
     * Returns false when no describer is stored; otherwise it checks the given class against the
     * describer's runtime class.
     */
    public boolean isDescribedBy(final Class<? extends ErrorDescriber> describerClass) {
        if (describer != null) {
            return describer.getClass().isAssignableFrom(describerClass);
        }

        return false;
    }
}
