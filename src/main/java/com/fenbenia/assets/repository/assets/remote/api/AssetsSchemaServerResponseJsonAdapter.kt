/*
 * Converts AssetsSchemaServerResponse to and from a JSON object holding one objectschemas array,
 * and works like the AssetsSchemaResponse adapter apart from the key name. A list adapter taken
 * once from the constructor's Moshi does the per-element work. Each call therefore only opens,
 * scans and closes the outer object.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AssetsSchemaServerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AssetsSchemaServerResponse>() {
    /**
     * selectName gives 0 only for the exact key objectschemas, so a key with different casing
     * falls to -1 and is skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("objectschemas")

    private val listOfAssetsSchemaObjectDtoAdapter = moshi.adapter<List<AssetsSchemaObjectDto>>(
        Types.newParameterizedType(List::class.java, AssetsSchemaObjectDto::class.java), emptySet(), "objectschemas"
    )

    override fun fromJson(reader: JsonReader): AssetsSchemaServerResponse {
        var objectSchemas: List<AssetsSchemaObjectDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    objectSchemas = this.listOfAssetsSchemaObjectDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("objectschemas", "objectschemas", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A repeated key leaves the last list read. If the key never appeared, missingProperty
        // raises an error that names the field and the reader's path.
        return AssetsSchemaServerResponse(
            objectschemas = objectSchemas ?: throw Util.missingProperty("objectschemas", "objectschemas", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AssetsSchemaServerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("objectschemas")
        this.listOfAssetsSchemaObjectDtoAdapter.toJson(writer, value_.objectschemas)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(AssetsSchemaServerResponse)"
}
