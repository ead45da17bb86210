/*
 * Converts an API token descriptor into display text for one token row.
 */
@file:JvmName("BlockerActivityKt")

package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.blocker

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import net.obrino.jiraconnectandroid.core.parseDate
import net.obrino.jiraconnectandroid.core.utils.DateFormatter
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.entity.ApiTokenDescriptor

internal fun ApiTokenDescriptor.mapToData(): BlockerActivity.TokenInfo {
    // createdAt is reformatted from the input date-time format to the locale's default date style,
    // or is empty if formatDate returns null. lastAccess becomes text relative to now, such as "3
    // days ago", or "never" when it or parseDate's result is null.
    return BlockerActivity.TokenInfo(
        id = id,
        label = label,
        createdAtValue = DateFormatter.formatDate(
            createdAt,
            DateFormatter.Constants.inputDateTimeFormat,
            SimpleDateFormat.getDateInstance()
        )
            ?: "",
        lastUsedValue = lastAccess
            ?.parseDate(DateFormatter.Constants.inputDateTimeFormat)
            ?.let { DateUtils.getRelativeTimeSpanString(it.time).toString() }
            ?: "never"
    )
}
