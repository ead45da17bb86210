/*
 * javax.inject qualifier annotation, kept at runtime, for telling injected bindings apart.
 */
package net.obrino.jiraconnectandroid.core.cache.injection

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AgileComponents
