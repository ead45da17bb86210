package net.obrino.jiraconnectandroid.core.cache.injection

import javax.inject.Qualifier

/**
 * Qualifier for the cache root directory.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RootCacheDir
