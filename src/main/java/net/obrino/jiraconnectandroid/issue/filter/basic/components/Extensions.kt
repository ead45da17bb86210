/*
 * Maps null or empty strings to null; any other string passes through unchanged.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic.components

fun String?.asNotEmpty(): String? = this?.takeIf { it.isNotEmpty() }
