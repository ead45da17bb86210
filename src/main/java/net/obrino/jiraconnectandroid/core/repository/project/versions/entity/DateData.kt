/*
 * Holds one date as three strings, and isValid reports whether none of them is empty.
 */
package net.obrino.jiraconnectandroid.core.repository.project.versions.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DateData(
    val formatted: String,
    val iso: String,
    val datePickerFormatted: String
) : Parcelable {

    fun isValid() = formatted.isNotEmpty() && iso.isNotEmpty() && datePickerFormatted.isNotEmpty()
}
