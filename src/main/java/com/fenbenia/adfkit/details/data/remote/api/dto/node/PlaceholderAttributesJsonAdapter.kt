/*
 * Maps a PlaceholderAttributes object to and from JSON of the form {"text": string}. Reading walks
 * the object once. It keeps the text value and discards every other key together with its value,
 * then closes the object before constructing the result. An explicit null and an absent key fail
 * separately, through unexpectedNull and missingProperty. Writing needs a non-null value and
 * produces exactly one field.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * JsonAdapter for [PlaceholderAttributes].
 */
class PlaceholderAttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaceholderAttributes>() {
    /**
     * Index 0 in these options stands for "text", and that is the index the when branch below
     * tests for.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PlaceholderAttributes {
        // Remaining null after the loop shows the key never appeared.
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    // The value is present but JSON null, which is rejected rather than stored.
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Should text appear twice, the later value overwrites the earlier one before this point.
        return PlaceholderAttributes(
            text = text
                ?: throw Util.missingProperty(
                    "text",
                    "text",
                    reader
                )
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PlaceholderAttributes?) {
        // Callers that need null output must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity is 21 for "GeneratedJsonAdapter(", plus 21 for the class name, plus 1 for
        // ")", which totals 43.
        val builder = StringBuilder(43)
        builder.append("GeneratedJsonAdapter(").append("PlaceholderAttributes").append(
            ")"
        )
        return builder.toString()
    }
}
