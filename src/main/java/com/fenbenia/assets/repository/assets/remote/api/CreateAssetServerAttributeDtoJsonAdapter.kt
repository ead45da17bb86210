/*
 * Converts CreateAssetServerAttributeDto to and from a JSON object with an integer
 * objectTypeAttributeId and a list objectAttributeValues of CreateAssetValueDto. The list elements
 * are read and written by an adapter looked up from Moshi. fromJson accepts the keys in any order,
 * ignores unknown keys and keeps the last value of a repeated key. It throws when a key is missing
 * or its value reads as null. toJson emits both keys in a fixed order and throws on a null DTO.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreateAssetServerAttributeDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateAssetServerAttributeDto>() {
    /**
     * Index 0 is objectTypeAttributeId and 1 is objectAttributeValues; the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("objectTypeAttributeId", "objectAttributeValues")

    /**
     * Integer.TYPE requests Moshi's adapter for primitive int rather than for boxed Integer.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Integer.TYPE,
            emptySet(),
            CreateAssetServerAttributeDto::objectTypeAttributeId.name
        )

    /**
     * Element conversion is delegated to whatever adapter Moshi holds for CreateAssetValueDto; the
     * property name is given for lookup error messages.
     */
    private val listOfCreateAssetValueDtoAdapter: JsonAdapter<List<CreateAssetValueDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CreateAssetValueDto::class.java
            ),
            emptySet(),
            CreateAssetServerAttributeDto::objectAttributeValues.name
        )

    override fun toString(): String = "GeneratedJsonAdapter(CreateAssetServerAttributeDto)"

    override fun fromJson(reader: JsonReader): CreateAssetServerAttributeDto {
        var objectTypeAttributeId: Int? = null
        var objectAttributeValues: List<CreateAssetValueDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"objectAttributeValues":[],"x":true,"objectTypeAttributeId":12}, the branches
            // run as 1, then -1 (skipped) and then 0, yielding attribute id 12 with an empty value
            // list.
            when (reader.selectName(options)) {
                0 -> {
                    val set: Int =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "objectTypeAttributeId",
                            "objectTypeAttributeId",
                            reader
                        )
                    objectTypeAttributeId = set
                }

                1 -> {
                    val set: List<CreateAssetValueDto> =
                        listOfCreateAssetValueDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "objectAttributeValues",
                            "objectAttributeValues",
                            reader
                        )
                    objectAttributeValues = set
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks run after endObject, so a missing key is reported only once the whole object
        // has been read; an empty list counts as present.
        return CreateAssetServerAttributeDto(
            objectTypeAttributeId = objectTypeAttributeId ?: throw Util.missingProperty(
                "objectTypeAttributeId",
                "objectTypeAttributeId",
                reader
            ),
            objectAttributeValues = objectAttributeValues ?: throw Util.missingProperty(
                "objectAttributeValues",
                "objectAttributeValues",
                reader
            )
        )
    }

    /**
     * Keys are written in declaration order whatever order they were read in, and an empty value
     * list is written as [].
     */
    override fun toJson(writer: JsonWriter, value_: CreateAssetServerAttributeDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("objectTypeAttributeId")
        intAdapter.toJson(writer, value_.objectTypeAttributeId)
        writer.name("objectAttributeValues")
        listOfCreateAssetValueDtoAdapter.toJson(writer, value_.objectAttributeValues)
        writer.endObject()
    }
}
