package net.obrino.jiraconnectandroid.core.events

import androidx.lifecycle.Observer

/**
 * Calls [onEventUnhandledContent] only for events that were not handled yet.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        // Content may itself be null (e.g. no board), so the handled flag decides, not the value.
        if (!value.hasBeenHandled) {
            value.contentIfNotHandled
            onEventUnhandledContent(value.peekContent())
        }
    }
}
