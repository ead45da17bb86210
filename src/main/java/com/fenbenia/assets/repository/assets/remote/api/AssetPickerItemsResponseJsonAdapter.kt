/*
 * Reads and writes AssetPickerItemsResponse as an object with one required results array, whose
 * elements go through the AssetPickerItemDto adapter Moshi supplies for the List type. Unknown
 * keys are skipped. A JSON null for results throws at once, while an absent results key throws
 * only after the object is closed. An empty array is accepted and yields an empty list.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated adapter with field name matching:
 * - A single `results` field (`List<AssetPickerItemDto>`).
 */
class AssetPickerItemsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AssetPickerItemsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("results")

    /**
     * Built once from List<AssetPickerItemDto>, so the element adapter is looked up here and not
     * on each fromJson call.
     */
    private val listOfAssetPickerItemDtoAdapter =
        moshi.adapter<List<AssetPickerItemDto>>(
            Types.newParameterizedType(List::class.java, AssetPickerItemDto::class.java),
            emptySet(),
            "results",
        )

    override fun toString(): String = "GeneratedJsonAdapter(AssetPickerItemsResponse)"

    override fun fromJson(reader: JsonReader): AssetPickerItemsResponse {
        var results: List<AssetPickerItemDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> results = listOfAssetPickerItemDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("results", "results", reader)
                -1 -> {
                    // Any key other than results lands here, and the skip drops the whole pair,
                    // including nested arrays or objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AssetPickerItemsResponse(
            results = results ?: throw Util.missingProperty("results", "results", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AssetPickerItemsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        listOfAssetPickerItemDtoAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
