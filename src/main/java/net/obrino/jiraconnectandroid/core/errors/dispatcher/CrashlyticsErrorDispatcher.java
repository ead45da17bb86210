/*
 * Forwards raw throwables to Firebase Crashlytics, which records them as non-fatal exceptions;
 * described reports are not sent anywhere.
 */
package net.obrino.jiraconnectandroid.core.errors.dispatcher;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import net.obrino.jiraconnectandroid.core.errors.ErrorDispatcher;
import net.obrino.jiraconnectandroid.core.errors.ErrorReport;

public class CrashlyticsErrorDispatcher implements ErrorDispatcher {

    @Override
    public void dispatchThrowable(Throwable throwable) {
        // getInstance returns the default app's shared Crashlytics instance, so Firebase must
        // already be initialized.
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    @Override
    public void dispatchKnownReport(final ErrorReport report) {

    }
}
