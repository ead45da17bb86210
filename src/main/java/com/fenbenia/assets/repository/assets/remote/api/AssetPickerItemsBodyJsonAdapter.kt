/*
 * Reads and writes the JSON object for AssetPickerItemsBody, whose three keys query, issueId and
 * issueFormId are all required and non-null. fromJson matches each key by its index in options,
 * keeps the last value when a key repeats and skips unknown keys. Only after endObject does it
 * check that every key appeared. toJson writes the keys in a fixed order and rejects a null body.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated adapter with field name matching:
 * - query -> query
 * - issueId -> issueId
 * - issueFormId -> issueFormId
 */
class AssetPickerItemsBodyJsonAdapter(moshi: Moshi) : JsonAdapter<AssetPickerItemsBody>() {

    /**
     * The index order here is what selectName returns, and it must match the when branches below:
     * 0 query, 1 issueId, 2 issueFormId.
     */
    private val options = JsonReader.Options.of(
        "query",
        "issueId",
        "issueFormId",
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "query")
    /**
     * This is a primitive int adapter, so a number that cannot be read as an Int, such as 1.5 or
     * 3000000000, fails while reading.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "issueId")

    override fun toString(): String =
        "GeneratedJsonAdapter(AssetPickerItemsBody)"

    override fun fromJson(reader: JsonReader): AssetPickerItemsBody {
        var query: String? = null
        var issueId: Int? = null
        var issueFormId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> query = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("query", "query", reader)

                1 -> issueId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("issueId", "issueId", reader)

                2 -> issueFormId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("issueFormId", "issueFormId", reader)

                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AssetPickerItemsBody(
            query = query ?: throw Util.missingProperty("query", "query", reader),
            issueId = issueId ?: throw Util.missingProperty("issueId", "issueId", reader),
            issueFormId = issueFormId ?: throw Util.missingProperty("issueFormId", "issueFormId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AssetPickerItemsBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("issueId")
        intAdapter.toJson(writer, value_.issueId)
        writer.name("issueFormId")
        stringAdapter.toJson(writer, value_.issueFormId)
        writer.endObject()
    }
}
