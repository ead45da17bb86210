/*
 * Holds the date and time patterns that DateTimeFieldRenderer uses; the file's JVM class name is
 * fixed by JvmName.
 */
@file:JvmName("DateTimeFieldRendererKt")

package net.obrino.jiraconnectandroid.issue.search.renderer

const val dateDetailedTime24 = "HH:mm"
const val dateDetailedTime12 = "hh:mm a"
const val dateDetailedDate = "MMM dd,yyyy"
