/*
 * Issue status name with its background and text color resources, defaulting to the status_default
 * colors.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.notifications

import net.obrino.jiraconnectandroid.jiraconnect.R

data class NotificationStatus(val status: String?, var backgroundColor: Int = R.color.status_default_bg, var textColor: Int = R.color.status_default_fg)
