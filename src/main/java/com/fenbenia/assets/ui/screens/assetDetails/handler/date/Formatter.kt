/*
 * Holds the paired formats for one date attribute. inputFormat reads and writes stored text in a
 * fixed US-locale pattern interpreted as UTC, and displayFormat renders values for the device.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.date

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fenbenia.assets.ui.entity.AssetTypeAttribute

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import net.obrino.jiraconnectandroid.core.utils.LogUtilities

internal data class Formatter(
    val inputFormat: DateFormat,
    val displayFormat: DateFormat,
) {

    /**
     * Returns null instead of throwing on unparsable input. A null argument is caught too, as the
     * NullPointerException raised by the !! operator.
     */
    fun parseDate(value: String?, dateFormat: DateFormat): Date? {
        return try {
            dateFormat.parse(value!!)
        } catch (t: Throwable) {
            null
        }
    }

    fun format(date: Date, format: DateFormat): String? {
        return try {
            format.format(date)
        } catch (t: Throwable) {
            LogUtilities.logException("error formatting selected date in Asset picker", t)
            // A failure is logged locally and also sent to Crashlytics before null is returned.
            FirebaseCrashlytics.getInstance().recordException(t)
            null
        }
    }

    companion object {
        fun init(attribute: AssetTypeAttribute): Formatter {
            val inputFormat = SimpleDateFormat(attribute.inputDateFormat(), Locale.US)
            // set the timezone to UTC
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")

            return Formatter(
                inputFormat = inputFormat,
                displayFormat = attribute.displayDateFormat()
            )
        }
    }

}
