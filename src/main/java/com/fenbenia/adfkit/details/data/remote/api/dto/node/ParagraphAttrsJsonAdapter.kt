/*
 * Converts ParagraphAttrs to and from a JSON object with one panelType string. fromJson makes a
 * single pass over the object's names, and only panelType reaches the string adapter. A JSON null
 * or a missing key raises a Moshi exception rather than falling back to a default. toJson rejects
 * a null value and writes just that one field.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * JsonAdapter for [ParagraphAttrs].
 */
class ParagraphAttrsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ParagraphAttrs>() {
    /**
     * Matching names against these prebuilt options means selectName returns 0 for panelType and
     * -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("panelType")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "panelType")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ParagraphAttrs {
        // This stays null until the key is seen, so that a missing key can be detected after the
        // loop.
        var panelType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    panelType = stringAdapter.fromJson(reader)
                    // This catches an explicit JSON null, which the string adapter returns as
                    // null.
                    if (panelType == null) {
                        throw Util.unexpectedNull("panelType", "panelType", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value have to be skipped, or the reader would be left
                    // sitting on the unread value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated panelType key keeps its last value, and a missing key fails here.
        return ParagraphAttrs(
            panelType = panelType
                ?: throw Util.missingProperty(
                    "panelType",
                    "panelType",
                    reader
                )
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ParagraphAttrs?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("panelType")
        stringAdapter.toJson(writer, value.panelType)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity is 21 characters of prefix, plus 14 for the class name, plus 1 for the
        // closing parenthesis, which makes 36.
        val builder = StringBuilder(36)
        builder.append("GeneratedJsonAdapter(").append("ParagraphAttrs").append(")")
        return builder.toString()
    }
}
