/*
 * Reads and writes AssetIconDto as a JSON object of four required properties, using one Identifier
 * adapter and one String adapter that is shared by name, url16 and url48. Any null or absent
 * property makes fromJson throw, and unknown names are skipped.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.obrino.jiraconnectandroid.core.entity.Identifier

class AssetIconDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AssetIconDto>() {
    /**
     * The branch numbers 0 to 3 in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "url16", "url48")

    private val identifierAdapter: JsonAdapter<Identifier> = moshi.adapter(Identifier::class.java,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * "GeneratedJsonAdapter(" (21) plus "AssetIconDto" (12) plus ")" (1) gives the capacity of 34.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("AssetIconDto").append(')')
    }

    /**
     * An explicit null fails inside the loop via unexpectedNull, whereas a missing name fails
     * after endObject via missingProperty; a duplicate name keeps the last value.
     */
    override fun fromJson(reader: JsonReader): AssetIconDto {
        var id: Identifier? = null
        var name: String? = null
        var url16: String? = null
        var url48: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = identifierAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                2 -> url16 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url16",
                    "url16", reader)
                3 -> url48 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url48",
                    "url48", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming both the name and its value keeps the reader aligned on the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The first absent property in argument order is the one reported, so an object missing
        // both name and url48 names name.
        return AssetIconDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            url16 = url16 ?: throw Util.missingProperty("url16", "url16", reader),
            url48 = url48 ?: throw Util.missingProperty("url48", "url48", reader)
        )
    }

    /**
     * Nulls are refused here; writing a nullable icon needs the adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AssetIconDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        identifierAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("url16")
        stringAdapter.toJson(writer, value_.url16)
        writer.name("url48")
        stringAdapter.toJson(writer, value_.url48)
        writer.endObject()
    }
}
