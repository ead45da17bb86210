/*
 * Holds an epic's key, color and optional label as plain values.
 */
package net.obrino.jiraconnectandroid.agile.entity

data class Epic(
    val key: String,
    val color: String,
    val label: String?)
