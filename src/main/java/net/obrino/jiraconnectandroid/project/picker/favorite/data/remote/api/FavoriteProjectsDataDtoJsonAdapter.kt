/*
 * Converts FavoriteProjectsDataDto to and from JSON with Moshi. Reading walks the object's keys,
 * keeps only "starred" and skips every other key. Writing emits an object with that single key. In
 * both directions the list itself goes through a List<String> adapter taken from the Moshi
 * instance at construction.
 */
package net.obrino.jiraconnectandroid.project.picker.favorite.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FavoriteProjectsDataDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FavoriteProjectsDataDto>() {
    /**
     * This key set is built once, so selectName returns 0 for "starred" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("starred")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(),
            "starred"
        )

    override fun fromJson(reader: JsonReader): FavoriteProjectsDataDto {
        reader.beginObject()
        // Stays null until the key is seen, so a missing key can be reported after the loop.
        var starred: List<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the list is rejected here, apart from the missing-key case. If
                // the key repeats, the last value wins.
                0 -> starred = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "starred",
                    "starred",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FavoriteProjectsDataDto(
            starred = starred ?: throw Util.missingProperty("starred", "starred", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FavoriteProjectsDataDto?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("starred")
        listOfStringAdapter.toJson(writer, value_.starred)
        writer.endObject()
    }

    override fun toString(): String {
        var result = "GeneratedJsonAdapter("
        result += "FavoriteProjectsDataDto"
        result += ')'
        return result
    }
}
