package net.obrino.jiraconnectandroid.jiraconnect.view;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

/**
 * Snackbar for the app's messages: long messages are shown in full (up to five lines) instead of
 * being cut after two.
 */
public final class JSnackbar {

    private JSnackbar() {
    }

    public static Snackbar make(View view, CharSequence message, int duration) {
        Snackbar snackbar = Snackbar.make(view, message, duration);
        TextView text = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        if (text != null) {
            text.setMaxLines(5);
        }
        return snackbar;
    }
}
