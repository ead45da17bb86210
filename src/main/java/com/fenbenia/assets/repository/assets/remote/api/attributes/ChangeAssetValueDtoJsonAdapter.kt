/*
 * Converts a ChangeAssetValueDto to and from a JSON object with a single string field "value".
 * Reading matches key names against a prebuilt option table and skips any unknown keys. The object
 * is built only after the whole JSON object has been read. Writing emits the one field through the
 * string adapter.
 */
package com.fenbenia.assets.repository.assets.remote.api.attributes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChangeAssetValueDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChangeAssetValueDto>() {
    /**
     * Capacity 41 is exact: 21 characters of prefix, 19 of the type name and one closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("ChangeAssetValueDto")
        append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "value")

    public override fun fromJson(reader: JsonReader): ChangeAssetValueDto {
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options, or -1 for any other key; a repeated
            // "value" key overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                            "value", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChangeAssetValueDto(
            value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ChangeAssetValueDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
