/*
 * Holds one activity stream entry and turns its timestamp into a localized relative date-time
 * string for display, or null when none can be produced.
 */
package net.obrino.jiraconnectandroid.core.repository.activity.entity

import android.content.Context
import android.text.format.DateUtils

import java.util.Date

import net.obrino.jiraconnectandroid.core.utils.LogUtilities

data class ActivityItem(
    val entryId: String? = null,
    val title: String? = null,
    val content: String? = null,
    val author: String? = null,
    val authorAvatarURL: String? = null,
    val targetKey: String? = null,
    val targetSummary: String? = null,
    val timeStamp: Date? = null,
    val mediaHeight: Int = 0,
    val issueURL: String? = null,
) {

    fun howLongAgoFrom(context: Context): String? {
        return try {
            // A null timeStamp makes the !! throw here, and the catch below logs it and returns
            // null, as it does for any other failure.
            DateUtils.getRelativeDateTimeString(
                context, timeStamp!!.time, DateUtils.MINUTE_IN_MILLIS,
                DateUtils.DAY_IN_MILLIS, 65556
            ).let {
                // Any result starting with a zero count, such as a zero-minute difference, is
                // shown as "Moments ago" instead.
                if (it.startsWith("0")) {
                    "Moments ago"
                } else {
                    it.toString()
                }
            }
        } catch (t: Throwable) {
            LogUtilities.logException("ERROR parsing TIME_AGO for timeStamp ${timeStamp?.time}", t)
            null
        }
    }
}
