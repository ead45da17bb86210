/*
 * Reads and writes AvailableFormsDto as a JSON object with two required arrays, "recommended" and
 * "available". Both are decoded by one shared list adapter, which in turn uses whatever adapter
 * Moshi supplies for AvailableFormDto.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AvailableFormsDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AvailableFormsDto>() {
    /**
     * selectName yields 0 for "recommended" and 1 for "available". Unknown keys give -1 and are
     * skipped together with their values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recommended", "available")

    /**
     * One adapter serves both fields because they share a type; the "recommended" name passed to
     * Moshi only labels error messages raised while creating the adapter.
     */
    private val listOfAvailableFormDtoAdapter: JsonAdapter<List<AvailableFormDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AvailableFormDto::class.java),
            emptySet(), "recommended")

    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(")
            append("AvailableFormsDto")
            append(')')
        }

    public override fun fromJson(reader: JsonReader): AvailableFormsDto {
        var recommended: List<AvailableFormDto>? = null
        var available: List<AvailableFormDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null array is an error, but an empty array [] is accepted and yields an empty
                // list.
                0 -> recommended = listOfAvailableFormDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("recommended", "recommended", reader)
                1 -> available = listOfAvailableFormDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("available", "available", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are caught only after endObject. For example, {"recommended": []} passes
        // the loop and then fails here on "available".
        return AvailableFormsDto(
            recommended = recommended ?: throw Util.missingProperty("recommended", "recommended",
                reader),
            available = available ?: throw Util.missingProperty("available", "available", reader)
        )
    }

    /**
     * Emits "recommended" before "available" and rejects a null DTO; wrap with nullSafe() to
     * handle nullable values.
     */
    public override fun toJson(writer: JsonWriter, value_: AvailableFormsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recommended")
        listOfAvailableFormDtoAdapter.toJson(writer, value_.recommended)
        writer.name("available")
        listOfAvailableFormDtoAdapter.toJson(writer, value_.available)
        writer.endObject()
    }
}
