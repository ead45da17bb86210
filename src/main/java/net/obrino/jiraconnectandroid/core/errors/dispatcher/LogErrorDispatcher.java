/*
 * Writes described reports to the debug log, first the report text and then the throwable; raw
 * throwables passed to dispatchThrowable are not logged.
 */
package net.obrino.jiraconnectandroid.core.errors.dispatcher;

import android.util.Log;
import android.widget.Toast;

import net.obrino.jiraconnectandroid.core.CoreApp;
import net.obrino.jiraconnectandroid.core.errors.ErrorDispatcher;
import net.obrino.jiraconnectandroid.core.errors.ErrorReport;

public class LogErrorDispatcher implements ErrorDispatcher {

    @Override
    public void dispatchThrowable(final Throwable throwable) {

    }

    private static void showNonDescribedErrorToast() {
        Toast toast = Toast.makeText(CoreApp.context, "Non described error report received", Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void dispatchKnownReport(final ErrorReport report) {
        Log.d(LogErrorDispatcher.class.getSimpleName(), "Described error report received: \n" + report.getText());
        // Passing the throwable as the third argument makes Log append its stack trace, which the
        // text line alone does not include.
        Log.d(LogErrorDispatcher.class.getSimpleName(), "Report cause: ", report.getThrowable());
    }
}
