/*
 * Predicates on a form entry's visibility and status that FormsViewModel uses to decide what its
 * row shows. Each one compares by reference against a FormStateData constant, so a null field
 * yields false.
 */
@file:JvmName("FormsViewModelKt")

package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels

import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormIndexEntry
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormStateData

internal fun isInternal(formEntry: FormIndexEntry): Boolean {
    return formEntry.visibility === FormStateData.Visibility.Internal
}

internal fun isExternal(formEntry: FormIndexEntry): Boolean {
    return formEntry.visibility === FormStateData.Visibility.External
}

private fun isSubmitted(formEntry: FormIndexEntry): Boolean {
    return formEntry.status === FormStateData.Status.Submitted
}

private fun isLocked(formEntry: FormIndexEntry): Boolean {
    return formEntry.status === FormStateData.Status.Locked
}

/**
 * True only for Locked or Submitted status; this chooses the short visibility name and makes the
 * status visible.
 */
internal fun hasVisibleStatus(formEntry: FormIndexEntry): Boolean {
    return isLocked(formEntry) || isSubmitted(formEntry)
}
