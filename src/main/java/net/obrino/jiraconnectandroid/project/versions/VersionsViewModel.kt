package net.obrino.jiraconnectandroid.project.versions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.obrino.jiraconnectandroid.core.repository.project.versions.entity.DateData
import net.obrino.jiraconnectandroid.core.repository.project.versions.entity.VersionData
import net.obrino.jiraconnectandroid.project.versions.base.data.VersionType

/**
 * Archived is checked first, so a version flagged both archived and released counts as Archived.
 */
fun VersionData.getType(): VersionType = when {
    archived -> VersionType.Archived
    released -> VersionType.Released
    else -> VersionType.Unreleased
}


/**
 * Returns null when iso does not start with the yyyy-MM-dd layout. Trailing text after the date is
 * ignored.
 */
fun DateData.toDate():Date? {
    var date: Date? = null
    try {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        date = simpleDateFormat.parse(iso)
    } catch (e: ParseException) {
    }
    return date
}

fun DateData.format():String? {
    var result: String? = null
    try {
        val simpleDateFormatInput = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // The month name follows the default locale, so the output differs between devices.
        val simpleDateFormatOutput = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        val date: Date? = simpleDateFormatInput.parse(iso)
        if (null != date) {
            result = simpleDateFormatOutput.format(date)
        }
    } catch (e: ParseException) {
    }
    return result
}

fun Date.formatToData():DateData? {
    var dateData: DateData? = null
    try {
        val simpleDateFormatInput = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val simpleDateFormatOutput = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        // The second argument uses the yyyy-MM-dd layout that toDate and format parse back.
        dateData = DateData(
            simpleDateFormatOutput.format(this),
            simpleDateFormatInput.format(this),
            simpleDateFormatOutput.format(this)
        )
    } catch (e: ParseException) {
    }
    return dateData
}
