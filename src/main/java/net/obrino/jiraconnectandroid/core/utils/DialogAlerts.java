/*
 * Shows a modal error dialog with the shared error title, the given message and a single OK button
 * that dismisses it.
 */
package net.obrino.jiraconnectandroid.core.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import net.obrino.jiraconnectandroid.core.R;
import net.obrino.jiraconnectandroid.core.utils.lang.ObjectUtils;

public class DialogAlerts {
    public static void showErrorAlert(Fragment fragment, String message) {
        // Uses the fragment's context, so the fragment must be attached; a detached fragment has
        // no context.
        showErrorAlert(ObjectUtils.requireNonNull(fragment.getContext()), message);
    }

    public static void showErrorAlert(Context context, String message) {
        new AlertDialog
            .Builder(context)
            .setTitle(R.string.error_title)
            .setMessage(message)
            .setNeutralButton(android.R.string.ok, (dialogInterface, i) -> dialogInterface.dismiss())
            .show();
    }
}
