/*
 * Reads and writes AvailableFormDto as a JSON object with a required "value" Identifier and a
 * required "label" string, delegating each field to an adapter obtained from the Moshi instance
 * passed in.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.obrino.jiraconnectandroid.core.entity.Identifier

public class AvailableFormDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AvailableFormDto>() {
    /**
     * Index order matters: selectName returns 0 for "value" and 1 for "label", and the when in
     * fromJson relies on those numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "label")

    private val identifierAdapter: JsonAdapter<Identifier> = moshi.adapter(Identifier::class.java,
            emptySet(), "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "label")

    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(")
            append("AvailableFormDto")
            append(')')
        }

    public override fun fromJson(reader: JsonReader): AvailableFormDto {
        var value_: Identifier? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either field fails immediately rather than leaving the
                // field unset.
                0 -> value_ = identifierAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("value__", "value", reader)
                1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                        "label", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that never appeared is reported as missing only here, after the whole object is
        // consumed. If a key repeats, the last value read is kept.
        return AvailableFormDto(
            value = value_ ?: throw Util.missingProperty("value__", "value", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader)
        )
    }

    /**
     * Writes both fields in a fixed order, "value" then "label". A null DTO is refused, so
     * nullable use needs nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: AvailableFormDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        identifierAdapter.toJson(writer, value_.value)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
