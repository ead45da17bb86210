/*
 * javax.inject scope annotation, retained at runtime, for bindings tied to one session.
 */
package net.obrino.jiraconnectandroid.core.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SessionScope
