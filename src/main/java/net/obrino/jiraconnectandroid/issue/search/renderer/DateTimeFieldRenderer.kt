/*
 * Formats date and date-time fields as a locale-formatted date, a separator string from resources,
 * and a time. The time uses 12-hour or 24-hour style, following the device setting. When the
 * parsed date is null, the field's raw text is returned unchanged.
 */
package net.obrino.jiraconnectandroid.issue.search.renderer

import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldType
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField
import net.obrino.jiraconnectandroid.core.utils.ResourceManager
import net.obrino.jiraconnectandroid.issue.R
import net.obrino.jiraconnectandroid.issue.fields.DateTime

class DateTimeFieldRenderer @Inject constructor(
    context: Context,
    private val resourceManager: ResourceManager,
) : StringRenderer {
    override val types: List<FieldType> = listOf(FieldType.DateTime, FieldType.Date)

    /**
     * Read once, on first use, through lazy, so a change to the device's 24-hour setting is not
     * seen by this instance afterwards.
     */
    private val is24HoursFormat: Boolean by lazy { DateFormat.is24HourFormat(context) }

    override fun renderItem(field: IssueField): String {
        val timeStamp = field as DateTime

        val timeFormat = if (is24HoursFormat) dateDetailedTime24 else dateDetailedTime12

        // For example, a time of 14:05 shows as "14:05" in 24-hour mode and as "02:05" plus a
        // locale-dependent AM/PM marker in 12-hour mode.
        return timeStamp.date?.let { date ->
            val dateStr = SimpleDateFormat(dateDetailedDate, Locale.getDefault()).format(date)
            // New SimpleDateFormat instances are made on each call, so no instance of that
            // non-thread-safe class is shared between callers.
            val timeStr = SimpleDateFormat(timeFormat, Locale.getDefault()).format(date)

            "$dateStr ${resourceManager.getString(R.string.date_time_separator)} $timeStr"
        } ?: timeStamp.rawData
    }
}
