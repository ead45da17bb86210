/*
 * Holds shared date and time formatters, each built once on first use: fixed-pattern US-locale
 * ones for form data values and default-locale ones for display.
 */
package com.fenbenia.adfkit.proforma

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

object DateFormatter {

    const val formDateFormatPattern = "yyyy-MM-dd"
    const val formTimeFormatPattern = "HH:mm"
    /**
     * Joins the date and time patterns with one space, so a combined value reads as yyyy-MM-dd
     * HH:mm.
     */
    const val formDateTimeFormatPattern = "$formDateFormatPattern $formTimeFormatPattern"

    // Formatters used to parse and format the form data's date and time values
    val formDate: DateFormat by lazy { SimpleDateFormat(formDateFormatPattern, Locale.US) }
    /**
     * Locale.US keeps the form text independent of the device locale, so the same string parses
     * and formats the same way on every device.
     */
    val formTime: DateFormat by lazy { SimpleDateFormat(formTimeFormatPattern, Locale.US) }
    val formDateTime: DateFormat by lazy { SimpleDateFormat(formDateTimeFormatPattern, Locale.US) }

    // Formatters used to render user-visible values
    val viewDate: DateFormat by lazy { DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()) }
    /**
     * The default locale is read only on first access; a later locale change does not alter these
     * instances.
     */
    val viewTime: DateFormat by lazy { DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()) }
    val viewDateTime: DateFormat by lazy { DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.getDefault()) }

}
