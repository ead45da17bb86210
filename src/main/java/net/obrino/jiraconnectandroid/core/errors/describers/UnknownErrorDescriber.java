/*
 * Serves as the fallback describer: it returns the same fixed message for every throwable and
 * never returns null.
 */
package net.obrino.jiraconnectandroid.core.errors.describers;

import net.obrino.jiraconnectandroid.core.errors.ErrorDescriber;

public class UnknownErrorDescriber implements ErrorDescriber {

    @Override
    public String describe(final Throwable error) {
        return "Unknown error occurred";
    }
}
