/*
 * Converts an IssueSearch into a Parcelable IssueFilter that carries its jql and name.
 */
@file:JvmName("IssueSearchKt")

package net.obrino.shortcuts.main.entity.shortcuts

import android.os.Parcelable

import net.obrino.jiraconnectandroid.core.trash.IssueFilter

fun IssueSearch.toFilterData(): Parcelable = IssueFilter(-1, jql, name, false)
