/*
 * Routes app logging through Timber: d, logException and the success and failure helpers log
 * unconditionally, while log and e log only when CoreApp.getManualLoggingEnabled() returns true.
 * Response bodies arrive as bytes and become text through getResponseString before formatting.
 * getLogs finds the newest log file in the external cache directory.
 */
package net.obrino.jiraconnectandroid.core.utils;

import android.content.Context;
import android.widget.Toast;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import net.obrino.jiraconnectandroid.core.CoreApp;
import net.obrino.jiraconnectandroid.core.R;

import timber.log.Timber;

public class LogUtilities {
    public static void d(String message, Object... parameters) {
        Timber.d(message, parameters);
    }

    public static String getResponseString(byte[] responseBytes) {
        // Null or empty bytes give the literal text "null", matching how a null String prints in
        // the format calls.
        if (responseBytes == null || responseBytes.length == 0) { return "null"; }
        try {
            return new String(responseBytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Falls back to the platform default charset if UTF-8 is reported unsupported.
            return new String(responseBytes);
        }
    }

    public static void log(String message, Object... items) {
        if (CoreApp.getManualLoggingEnabled()) {
            Timber.d(message, items);
        }
    }

    public static void e(String message, Object... items) {
        if (CoreApp.getManualLoggingEnabled()) {
            Timber.e(message, items);
        }
    }

    public static void logException(String description, Throwable throwable) {
        Timber.e(throwable, description);
    }

    public static void logFailure(String requestDescription, int statusCode, byte[] errorResponse, Throwable throwable) {
        String throwableMessage = throwable != null ? throwable.getMessage() : null;
        // Example: ("Login", 401, bytes of "denied", null) logs "Login failure (401): denied,
        // null".
        d("%s failure (%d): %s, %s", requestDescription, statusCode, getResponseString(errorResponse), throwableMessage);
    }

    public static void logSuccess(String requestDescription, int statusCode, String response) {
        d("%s success (%d): %s", requestDescription, statusCode, response);
    }

    public static void logSuccess(String requestDescription, int statusCode, byte[] response) {
        logSuccess(requestDescription, statusCode, getResponseString(response));
    }

    public static File getLogs(Context context) {
        // Matches names of exactly eight digits plus ".log", such as "12345678.log"; other files
        // in the folder are ignored.
        File[] logFiles = context.getExternalCacheDir().listFiles((file, name) -> name.matches("\\d{8}\\.log"));

        if (logFiles == null || logFiles.length == 0) {
            // Tells the user nothing was found and returns null, so callers must handle a null
            // file.
            Toast.makeText(context, context.getString(R.string.no_logs_found), Toast.LENGTH_LONG).show();
            return null;
        }

        // Sorts newest first by lastModified, so index 0 is the most recently written log.
        Arrays.sort(logFiles, (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));

        return logFiles[0];
    }
}
