/*
 * An unchecked, module-internal exception that carries no message or cause.
 */
package net.obrino.jiraconnectandroid.filter.core.data

internal class FilterUniversalItemNotFoundException : RuntimeException()
