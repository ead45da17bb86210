/*
 * Converts ChangeAssetValuesBodyDto to and from a JSON object with the keys objectId,
 * objectTypeAttributeId and objectAttributeValues. One string adapter serves both id fields, and a
 * list adapter resolved from Moshi handles the nested values. fromJson stores each field in a
 * nullable local while scanning keys, then checks all three after endObject, so a missing key
 * fails only once the object has been fully read. toJson requires a non-null value and writes the
 * fields in a fixed order.
 */
package com.fenbenia.assets.repository.assets.remote.api.attributes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ChangeAssetValuesBodyDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChangeAssetValuesBodyDto>() {
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("ChangeAssetValuesBodyDto")
        append(')')
    }

    /**
     * The positions here are the indices matched in fromJson's when branches, so reordering these
     * names requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("objectId", "objectTypeAttributeId",
        "objectAttributeValues")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "objectId")

    /**
     * Element conversion is delegated to whatever adapter the Moshi instance provides for
     * ChangeAssetValueDto.
     */
    private val listOfChangeAssetValueDtoAdapter: JsonAdapter<List<ChangeAssetValueDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
          ChangeAssetValueDto::class.java), emptySet(), "objectAttributeValues")

    public override fun fromJson(reader: JsonReader): ChangeAssetValuesBodyDto {
        var objectId: String? = null
        var objectTypeAttributeId: String? = null
        var objectAttributeValues: List<ChangeAssetValueDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId",
                            "objectId", reader)
                }
                1 -> {
                    objectTypeAttributeId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("objectTypeAttributeId",
                            "objectTypeAttributeId", reader)
                }
                2 -> {
                    // An explicit JSON null for the list throws here, whereas an absent key throws
                    // missingProperty below; an empty array is accepted.
                    objectAttributeValues = listOfChangeAssetValueDtoAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("objectAttributeValues",
                            "objectAttributeValues", reader)
                }
                -1 -> {
                    // Both the name and its whole value, including nested objects or arrays, are
                    // skipped so unknown keys do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChangeAssetValuesBodyDto(
            objectId = objectId ?: throw Util.missingProperty("objectId", "objectId", reader),
            objectTypeAttributeId = objectTypeAttributeId ?:
                    throw Util.missingProperty("objectTypeAttributeId", "objectTypeAttributeId",
                    reader),
            objectAttributeValues = objectAttributeValues ?:
                    throw Util.missingProperty("objectAttributeValues", "objectAttributeValues",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ChangeAssetValuesBodyDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("objectId")
        stringAdapter.toJson(writer, value_.objectId)
        writer.name("objectTypeAttributeId")
        stringAdapter.toJson(writer, value_.objectTypeAttributeId)
        writer.name("objectAttributeValues")
        listOfChangeAssetValueDtoAdapter.toJson(writer, value_.objectAttributeValues)
        writer.endObject()
    }
}
