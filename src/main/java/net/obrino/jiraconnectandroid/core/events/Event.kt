package net.obrino.jiraconnectandroid.core.events

import androidx.lifecycle.MutableLiveData

/**
 * Content sent through LiveData that is meant to be handled once (a dialog to show, a screen to
 * open), even when the observer is attached again.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * The content the first time it is read, then null.
     */
    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    /**
     * Returns the content whether it was handled or not.
     */
    fun peekContent(): T = content
}

fun <T> MutableLiveData<Event<T>>.postEvent(value: T) {
    postValue(Event(value))
}
