/*
 * Runtime-retained Dagger qualifier that selects one of several same-typed bindings.
 */
package net.obrino.jiraconnectandroid.core.network.retrofit.annotation

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class EmptyOkhttpClient
