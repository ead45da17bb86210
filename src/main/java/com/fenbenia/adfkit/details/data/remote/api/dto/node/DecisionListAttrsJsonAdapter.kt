/*
 * Converts DecisionListAttrs to and from a JSON object holding one required string, localId.
 * Parsing accepts fields in any order, skips unknown names, and keeps the last localId if the key
 * repeats. A localId that is null or absent throws. Writing always emits localId and rejects a
 * null value.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DecisionListAttrsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DecisionListAttrs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("localId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "localId")

    /**
     * The capacity of 39 is the result length: 21 + 17 + 1 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DecisionListAttrs").append(')') }

    override fun fromJson(reader: JsonReader): DecisionListAttrs {
        var localId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull at once, while a missing key is
                // caught only after endObject, by missingProperty.
                0 -> localId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localId",
                        "localId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader positioned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DecisionListAttrs(
                localId = localId ?: throw Util.missingProperty("localId", "localId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DecisionListAttrs?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("localId")
        stringAdapter.toJson(writer, value.localId)
        writer.endObject()
    }
}
