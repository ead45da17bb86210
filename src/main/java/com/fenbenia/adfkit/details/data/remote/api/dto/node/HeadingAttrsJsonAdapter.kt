/*
 * Reads and writes HeadingAttrs as a JSON object with one required integer field, level, through
 * Moshi's Int adapter. Unknown names are skipped, and the result is built only after the whole
 * object has been read.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HeadingAttrsJsonAdapter(moshi: Moshi) : JsonAdapter<HeadingAttrs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("level")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "level")

    override fun toString(): String = "GeneratedJsonAdapter(HeadingAttrs)"

    override fun fromJson(reader: JsonReader): HeadingAttrs {
        reader.beginObject()
        var level: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for level throws at once; for example, {level: 3, id: 'x'} yields
                // level 3, and id is skipped.
                0 -> level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level", reader)
            }
        }
        reader.endObject()
        // An object with no level key, such as {}, fails here with a missing-property error.
        return HeadingAttrs(level = level ?: throw Util.missingProperty("level", "level", reader))
    }

    override fun toJson(writer: JsonWriter, value_: HeadingAttrs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("level")
        intAdapter.toJson(writer, value_.level)
        writer.endObject()
    }
}
