/*
 * Declares the one accessor through which a view model exposes a SingleLiveEvent<Boolean> for
 * progress state.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui;

import net.obrino.jiraconnectandroid.core.events.SingleLiveEvent;

public interface ViewModelProgressable {
    SingleLiveEvent<Boolean> getProgressLiveEvent();
}
