/*
 * Contract for attaching a view with its Lifecycle and optional saved state, and for writing
 * presenter state into an outgoing Bundle.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

public interface Presenter<V extends View> {
    default void setView(V view, Lifecycle lifecycle) {
        setView(view, lifecycle, null);
    }

    void setView(V view, Lifecycle lifecycle, @Nullable Bundle savedInstanceState);

    void saveInstanceStateTo(Bundle outState);
}
