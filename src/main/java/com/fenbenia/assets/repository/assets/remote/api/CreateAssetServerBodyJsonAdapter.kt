/*
 * Converts CreateAssetServerBody to and from a JSON object with an integer objectTypeId and a list
 * attributes of CreateAssetServerAttributeDto. The list elements are converted by the adapter
 * Moshi returns for that type. fromJson reads the keys in any order and drops unknown ones. It
 * fails on a missing key or one read as null, and a repeated key keeps its last value. toJson
 * writes the body that CreateAssetServerBody.build produces, key by key in a fixed order.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreateAssetServerBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateAssetServerBody>() {
    /**
     * The branch numbers in fromJson are these positions: 0 for objectTypeId and 1 for attributes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("objectTypeId", "attributes")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Integer.TYPE,
            emptySet(),
            CreateAssetServerBody::objectTypeId.name
        )

    private val listOfCreateAssetServerAttributeDtoAdapter:
            JsonAdapter<List<CreateAssetServerAttributeDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CreateAssetServerAttributeDto::class.java
            ),
            emptySet(),
            CreateAssetServerBody::attributes.name
        )

    override fun toString(): String = "GeneratedJsonAdapter(CreateAssetServerBody)"

    override fun fromJson(reader: JsonReader): CreateAssetServerBody {
        var objectTypeId: Int? = null
        var attributes: List<CreateAssetServerAttributeDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val set: Int =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "objectTypeId", "objectTypeId", reader
                        )
                    objectTypeId = set
                }

                // This if/else has the same effect as the elvis throw used for objectTypeId: a
                // null list throws, anything else is stored.
                1 -> {
                    val set:
                            List<CreateAssetServerAttributeDto>? =
                        listOfCreateAssetServerAttributeDtoAdapter.fromJson(reader)
                    if (set != null) {
                        attributes = set
                    } else {
                        throw Util.unexpectedNull("attributes", "attributes", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"objectTypeId":5,"attributes":[]} this returns CreateAssetServerBody(5, []);
        // dropping either key makes construction throw after the object is closed.
        return CreateAssetServerBody(
            objectTypeId = objectTypeId ?: throw Util.missingProperty(
                "objectTypeId",
                "objectTypeId",
                reader
            ),
            attributes = attributes ?: throw Util.missingProperty(
                "attributes",
                "attributes",
                reader
            )
        )
    }

    /**
     * Values are written unchanged, so an objectTypeId of -1 from build (a non-numeric identifier)
     * goes out as -1, and attributes are written in list order.
     */
    override fun toJson(writer: JsonWriter, value_: CreateAssetServerBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("objectTypeId")
        intAdapter.toJson(writer, value_.objectTypeId)
        writer.name("attributes")
        listOfCreateAssetServerAttributeDtoAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }
}
