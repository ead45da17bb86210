package net.obrino.jiraconnectandroid.core.cache.injection

import javax.inject.Qualifier

/**
 * Qualifier for the IO coroutine dispatcher.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IoDispatcher
