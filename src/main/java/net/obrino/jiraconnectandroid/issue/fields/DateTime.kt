/*
 * Keeps a date or date-time field as its raw server string and parses it into a Date once, when
 * the object is built. The parser serves both DateTime and Date field types.
 */
package net.obrino.jiraconnectandroid.issue.fields

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import net.obrino.jiraconnectandroid.core.repository.issue.search.IssueFieldParser
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldType
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField

import org.json.JSONObject

data class DateTime(
        val rawData: String
) : IssueField {

    companion object {

        val PARSER = object : IssueFieldParser<DateTime> {

            override val innerType = listOf(
                    FieldType.DateTime, FieldType.Date
            )

            // Takes the raw string rather than a JSON object and stores it unchanged. Conversion
            // happens in the date property.
            override fun parse(fieldStr: String) : DateTime {
                return DateTime(
                        rawData = fieldStr
                )
            }
        }

    }

    /**
     * Computed in the class body, so equals and hashCode compare only rawData. A string that does
     * not match the pattern, with milliseconds and a numeric zone offset, gives null instead of
     * throwing.
     */
    val date: Date? = try {
        SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZ",
                Locale.getDefault()
        ).parse(rawData)
    } catch (e: ParseException) {
        null
    }

}
