package net.obrino.jiraconnectandroid.core.xmlUi.dialog

/**
 * Null or empty text leaves the builder untouched, so no message area is added.
 */
fun androidx.appcompat.app.AlertDialog.Builder.setNullableMessage(message: CharSequence?) =
    this.apply { if (message?.isNotEmpty() == true) setMessage(message) }

fun androidx.appcompat.app.AlertDialog.Builder.setNullableTitle(title: CharSequence?) =
    this.apply { if (title?.isNotEmpty() == true) setTitle(title) }
