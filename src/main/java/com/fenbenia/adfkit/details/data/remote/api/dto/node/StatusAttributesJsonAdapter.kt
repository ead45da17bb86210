/*
 * Reads and writes StatusAttributes as a JSON object containing text and color strings. fromJson
 * loops over the names, sending the recognised ones through a single shared String adapter and
 * skipping everything else. Once the object is closed, it checks that both fields were found,
 * failing on whichever is missing. toJson writes text first and then color. Neither direction
 * accepts null.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * JsonAdapter for [StatusAttributes].
 */
class StatusAttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StatusAttributes>() {
    /**
     * selectName returns each key's position in this list, so text is 0 and color is 1. Reordering
     * the list means the when branches have to change to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "color")
    /**
     * One adapter serves both fields, because each is a plain String with no qualifier
     * annotations.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): StatusAttributes {
        // Both fields start out null, so that missing keys can be detected after the loop ends.
        var text: String? = null
        var color: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    // A JSON null for text fails straight away, without waiting for the end of the
                    // object.
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }

                1 -> {
                    color = stringAdapter.fromJson(reader)
                    // Likewise, a JSON null for color fails as soon as it is read.
                    if (color == null) {
                        throw Util.unexpectedNull("color", "color", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping only the name would leave the unknown key's value unread.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Text is checked before color, so an object lacking both reports text as missing.
        // Duplicate keys keep their last value.
        return StatusAttributes(
            text = text
                ?: throw Util.missingProperty(
                    "text",
                    "text",
                    reader
                ),
            color = color
                ?: throw Util.missingProperty(
                    "color",
                    "color",
                    reader
                ),
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: StatusAttributes?) {
        // Null values are only supported through a nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity is 21 for the prefix, plus 16 for "StatusAttributes", plus 1 for ")", which
        // totals 38.
        val builder = StringBuilder(38)
        builder.append("GeneratedJsonAdapter(").append("StatusAttributes").append(")")
        return builder.toString()
    }
}
