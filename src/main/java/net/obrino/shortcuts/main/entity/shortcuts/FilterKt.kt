/*
 * Converts a Filter shortcut into a Parcelable IssueFilter.
 */
@file:JvmName("FilterKt")

package net.obrino.shortcuts.main.entity.shortcuts

import android.os.Parcelable
import net.obrino.jiraconnectandroid.core.trash.IssueFilter

/**
 * FilterData's string id is not carried over; a fixed -1 is passed in its place.
 */
fun Filter.toFilterData(): Parcelable = IssueFilter(-1, filter.jql, filter.name, filter.favourite)
