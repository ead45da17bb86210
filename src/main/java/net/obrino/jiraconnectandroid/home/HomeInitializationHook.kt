package net.obrino.jiraconnectandroid.home

import io.reactivex.Completable

/**
 * Modules may add specific initialization logic.
 */
interface HomeInitializationHook {
    /**
     * Work is returned as a Completable, so the caller decides when to subscribe.
     */
    fun initializeOnCreate(): Completable
    fun initializeOnResume(): Completable
}
