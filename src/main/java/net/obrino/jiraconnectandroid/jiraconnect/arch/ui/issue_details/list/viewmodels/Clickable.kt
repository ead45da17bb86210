/*
 * Lets a list view model handle a tap, given a Context.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels

import android.content.Context

interface Clickable {
    fun onClick(context: Context)
}
