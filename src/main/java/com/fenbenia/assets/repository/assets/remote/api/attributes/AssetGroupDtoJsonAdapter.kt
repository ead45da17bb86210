/*
 * Converts AssetGroupDto, which has a single required string, name, to and from a JSON object with
 * Moshi. fromJson keeps only the name key and skips any other key with its value. It fails on an
 * explicit null or a missing name, and toJson writes a one-key object.
 */
package com.fenbenia.assets.repository.assets.remote.api.attributes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class AssetGroupDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AssetGroupDto>() {
    public override fun toString(): String {
        // 21 prefix characters, 13 for AssetGroupDto and 1 parenthesis give the capacity of 35.
        val sb = java.lang.StringBuilder(35)
        sb.append("GeneratedJsonAdapter(").append("AssetGroupDto").append(')')
        return sb.toString()
    }

    /**
     * With one name, selectName returns only 0 or -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AssetGroupDto {
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null name fails here, while an absent one fails after the loop.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // missingProperty is thrown only when no name key was read at all.
        return AssetGroupDto(
            name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AssetGroupDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
