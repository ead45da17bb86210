/*
 * Extensions that set a TextView's text only for non-null, non-empty strings.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.views

import android.view.View
import android.widget.TextView

/**
 * Null or empty text applies hiddenVisibility (GONE by default) and keeps the old text.
 */
fun TextView.setTextOrHide(text: String?, hiddenVisibility: Int = View.GONE) {
    if (text.isNullOrEmpty()) {
        this.visibility = hiddenVisibility
    } else {
        this.visibility = View.VISIBLE
        this.text = text
    }
}

fun TextView.setTextOrIgnore(text: String?) {

    if (!text.isNullOrEmpty()) {
        this.text = text
    }
}
