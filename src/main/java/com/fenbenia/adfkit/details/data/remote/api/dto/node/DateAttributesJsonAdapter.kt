/*
 * Reads and writes a DateAttributes object as JSON with one required string field, timestamp.
 * fromJson walks the object's names in any order, keeps the last timestamp seen, and skips names
 * it does not know. It throws if timestamp never appeared. toJson always writes timestamp and
 * rejects a null value.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DateAttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DateAttributes>() {
    /**
     * In selectName results, index 0 means "timestamp"; any name not in this list gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timestamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "timestamp")

    /**
     * The capacity of 36 equals the length of the built text: 21 + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("DateAttributes").append(')') }

    override fun fromJson(reader: JsonReader): DateAttributes {
        var timestamp: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, so a null timestamp fails with
                // unexpectedNull, while an absent one fails later with missingProperty.
                0 -> timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
                        "timestamp", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its value are both consumed, so the loop stays aligned on the
                    // next key whatever the unknown value's shape.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DateAttributes(
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DateAttributes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timestamp")
        stringAdapter.toJson(writer, value.timestamp)
        writer.endObject()
    }
}
