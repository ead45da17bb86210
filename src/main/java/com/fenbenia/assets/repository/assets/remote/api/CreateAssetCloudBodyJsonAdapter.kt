/*
 * Converts CreateAssetCloudBody to and from a JSON object with the keys objectTypeId (a string)
 * and attributes (a list of CreateAssetCloudAttributeDto). Each value is handed to an adapter
 * taken from the Moshi instance at construction. fromJson gathers both keys into locals in
 * whatever order they arrive and skips any other key. It builds the body only once the object has
 * closed, and throws if either key was absent or null. toJson writes the two keys in a fixed order
 * and rejects a null body.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreateAssetCloudBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateAssetCloudBody>() {
    /**
     * selectName returns the index of a name in this list, 0 for objectTypeId and 1 for
     * attributes, which the branches in fromJson rely on, so reordering these names would swap the
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("objectTypeId", "attributes")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            CreateAssetCloudBody::objectTypeId.name
        )

    /**
     * The list type is built with Types because the element type is erased at runtime; the
     * property name is passed so Moshi can name it if the lookup fails.
     */
    private val listOfCreateAssetCloudAttributeDtoAdapter:
            JsonAdapter<List<CreateAssetCloudAttributeDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CreateAssetCloudAttributeDto::class.java
            ),
            emptySet(),
            CreateAssetCloudBody::attributes.name
        )

    override fun toString(): String = "GeneratedJsonAdapter(CreateAssetCloudBody)"

    override fun fromJson(reader: JsonReader): CreateAssetCloudBody {
        var objectTypeId: String? = null
        var attributes: List<CreateAssetCloudAttributeDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    val set: String =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "objectTypeId", "objectTypeId", reader
                        )
                    objectTypeId = set
                }

                1 -> {
                    val set:
                            List<CreateAssetCloudAttributeDto> =
                        listOfCreateAssetCloudAttributeDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "attributes", "attributes", reader
                        )
                    attributes = set
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is only noticed here, after the whole object is consumed: for {"attributes":[]}
        // the loop finishes normally and construction then throws for objectTypeId.
        return CreateAssetCloudBody(
            objectTypeId = objectTypeId ?: throw Util.missingProperty(
                "objectTypeId", "objectTypeId", reader
            ),
            attributes = attributes ?: throw Util.missingProperty(
                "attributes", "attributes", reader
            )
        )
    }

    /**
     * The adapter is not null-safe by itself; callers that need null must wrap it with nullSafe(),
     * as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: CreateAssetCloudBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("objectTypeId")
        stringAdapter.toJson(writer, value_.objectTypeId)
        writer.name("attributes")
        listOfCreateAssetCloudAttributeDtoAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }
}
