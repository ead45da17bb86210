/*
 * Parses a date string with a caller-given pattern and renders it with a display DateFormat,
 * giving null when parsing or formatting fails. Constants holds the input patterns, and the
 * date-time pattern joins the date and time parts with a literal T.
 */
package net.obrino.jiraconnectandroid.core.utils

import java.text.DateFormat

import net.obrino.jiraconnectandroid.core.parseDate

class DateFormatter {
    object Constants {
        val inputDateFormat: String = "yyyy-MM-dd"

        val inputTimeFormat: String = "HH:mm:ss.SSS'Z'"

        /**
         * Resolves to yyyy-MM-dd'T'HH:mm:ss.SSS'Z'; the Z is quoted, so it is matched as a literal
         * letter and not parsed as a zone.
         */
        val inputDateTimeFormat: String = "${inputDateFormat}'T'${inputTimeFormat}"
    }

    companion object {
        fun formatDate(
            dateValue: String,
            pattern: String,
            displayFormat: DateFormat
        ): String? {
            // A null from parseDate skips formatting and falls through to the null return.
            val date = dateValue.parseDate(pattern)
            if (date != null) {
                try {
                    return displayFormat.format(date)
                } catch (e: Exception) {
                    LogUtilities.logException("Error formatting date $dateValue", e)
                }
            }
            return null
        }
    }
}
