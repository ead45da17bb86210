/*
 * Reads and writes AssetsSchemaResponse as a JSON object with one values array, in the form
 * Moshi's generated adapters use. The list adapter is built once from the Moshi instance given to
 * the constructor and handles every element. That leaves fromJson and toJson to deal only with the
 * outer object.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AssetsSchemaResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AssetsSchemaResponse>() {
    /**
     * selectName returns index 0 in this table for the values key and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("values")

    private val listOfAssetsSchemaObjectDtoAdapter = moshi.adapter<List<AssetsSchemaObjectDto>>(
        Types.newParameterizedType(List::class.java, AssetsSchemaObjectDto::class.java), emptySet(), "values"
    )

    override fun fromJson(reader: JsonReader): AssetsSchemaResponse {
        var values: List<AssetsSchemaObjectDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    values = this.listOfAssetsSchemaObjectDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("values", "values", reader)
                }

                -1 -> {
                    // Unknown keys are skipped, name and value both, so extra fields in the
                    // payload do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An explicit null for values fails while reading, and an absent key fails here. If the
        // key repeats, the last value read is used.
        return AssetsSchemaResponse(
            values = values ?: throw Util.missingProperty("values", "values", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AssetsSchemaResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("values")
        this.listOfAssetsSchemaObjectDtoAdapter.toJson(writer, value_.values)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(AssetsSchemaResponse)"
}
