/*
 * Converts form visibility and actions to lowercase strings and adds boolean shorthands for a
 * form's visibility and status.
 */
package net.obrino.jiraconnectandroid.core.repository.forms.entity

fun FormStateData.Visibility.cloudValue(): String = when (this) {
    FormStateData.Visibility.Internal -> "internal"
    FormStateData.Visibility.External -> "external"
}

fun FormStateData.Action.cloudAction(): String = when (this) {
    // Unlock and Reopen map to the same string, as do Lock and Submit, so the result cannot tell
    // each pair apart.
    FormStateData.Action.Reopen, FormStateData.Action.Unlock -> "reopen"
    FormStateData.Action.Submit, FormStateData.Action.Lock -> "submit"
}

val FormStateData.isInternal: Boolean get() = visibility == FormStateData.Visibility.Internal
val FormStateData.isExternal: Boolean get() = visibility == FormStateData.Visibility.External
val FormStateData.isSubmitted: Boolean get() = status == FormStateData.Status.Submitted
val FormStateData.isLocked: Boolean get() = status == FormStateData.Status.Locked
/**
 * False when the status is Open or null.
 */
fun FormStateData.hasVisibleStatus(): Boolean = isLocked || isSubmitted
