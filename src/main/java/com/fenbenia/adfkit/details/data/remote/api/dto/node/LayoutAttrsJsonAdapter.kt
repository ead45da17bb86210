/*
 * Reads and writes LayoutAttrs as a JSON object whose only field, width, is an optional float.
 * Because nothing is required, fromJson never fails on a missing or null width, and it skips
 * unknown names.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LayoutAttrsJsonAdapter(moshi: Moshi) : JsonAdapter<LayoutAttrs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("width")
    /**
     * javaObjectType asks Moshi for the boxed Float adapter, which can read and write null, unlike
     * the primitive float adapter.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "width")

    override fun toString(): String = "GeneratedJsonAdapter(LayoutAttrs)"

    override fun fromJson(reader: JsonReader): LayoutAttrs {
        reader.beginObject()
        var width: Float? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An absent width and a null width both yield null; for example, {width: 50.5}
                // gives 50.5f, and a repeated key keeps the last value.
                0 -> width = nullableFloatAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return LayoutAttrs(width = width)
    }

    override fun toJson(writer: JsonWriter, value_: LayoutAttrs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("width")
        nullableFloatAdapter.toJson(writer, value_.width)
        writer.endObject()
    }
}
