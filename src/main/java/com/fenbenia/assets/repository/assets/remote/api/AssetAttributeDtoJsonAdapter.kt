/*
 * Converts AssetAttributeDto to and from a JSON object by handing each field to a Moshi adapter
 * that is looked up once in the constructor. Reading matches each key against a fixed name list
 * and keeps the last value seen for each field. It skips unknown keys, and only after the object
 * closes does it check that id, objectTypeAttributeId and objectAttributeValues were present.
 * Writing emits the six keys in one fixed order.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import net.obrino.jiraconnectandroid.core.entity.Identifier

class AssetAttributeDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AssetAttributeDto>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so
     * reordering this list would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("workspaceId", "globalId", "id",
            "objectTypeAttribute", "objectTypeAttributeId", "objectAttributeValues")

    /**
     * Shared by workspaceId and globalId, the two string fields that accept null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "workspaceId")

    private val identifierAdapter: JsonAdapter<Identifier> =
            moshi.adapter(Identifier::class.java, emptySet(), "id")

    private val nullableAssetTypeAttributeDtoAdapter: JsonAdapter<AssetTypeAttributeDto?> =
            moshi.adapter(AssetTypeAttributeDto::class.java, emptySet(), "objectTypeAttribute")

    /**
     * Typed non-null, yet a JSON null still comes back from fromJson as null, which the reader
     * turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "objectTypeAttributeId")

    private val listOfValueDtoAdapter: JsonAdapter<List<ValueDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ValueDto::class.java),
            emptySet(), "objectAttributeValues")

    /**
     * The capacity 39 is exactly the length of the result: 21 characters for the prefix with its
     * parenthesis, 17 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AssetAttributeDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AssetAttributeDto {
        reader.beginObject()
        // Every field starts as null so that a key that never appears can be told apart after the
        // loop; the nullable fields simply stay null.
        var workspaceId: String? = null
        var globalId: String? = null
        var id: Identifier? = null
        var objectTypeAttribute: AssetTypeAttributeDto? = null
        var objectTypeAttributeId: String? = null
        var objectAttributeValues: List<ValueDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> workspaceId = nullableStringAdapter.fromJson(reader)
                1 -> globalId = nullableStringAdapter.fromJson(reader)
                2 -> {
                    // An explicit JSON null for id fails here with unexpectedNull, while a missing
                    // id key fails later with missingProperty.
                    id = identifierAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                }
                3 -> objectTypeAttribute = nullableAssetTypeAttributeDtoAdapter.fromJson(reader)
                4 -> {
                    objectTypeAttributeId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("objectTypeAttributeId", "objectTypeAttributeId",
                            reader)
                }
                5 -> {
                    objectAttributeValues = listOfValueDtoAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("objectAttributeValues", "objectAttributeValues",
                            reader)
                }
                -1 -> {
                    // A -1 from selectName means the key matched no entry in options; both the
                    // name and its value are skipped so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, input with id and objectTypeAttributeId but no objectAttributeValues key
        // throws missingProperty for objectAttributeValues here.
        return AssetAttributeDto(
            workspaceId = workspaceId,
            globalId = globalId,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            objectTypeAttribute = objectTypeAttribute,
            objectTypeAttributeId = objectTypeAttributeId ?: throw
                    Util.missingProperty("objectTypeAttributeId", "objectTypeAttributeId", reader),
            objectAttributeValues = objectAttributeValues ?: throw
                    Util.missingProperty("objectAttributeValues", "objectAttributeValues", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AssetAttributeDto?) {
        // The exception is thrown before anything is written, so the writer is left untouched.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("workspaceId")
        nullableStringAdapter.toJson(writer, value_.workspaceId)
        writer.name("globalId")
        nullableStringAdapter.toJson(writer, value_.globalId)
        writer.name("id")
        identifierAdapter.toJson(writer, value_.id)
        writer.name("objectTypeAttribute")
        nullableAssetTypeAttributeDtoAdapter.toJson(writer, value_.objectTypeAttribute)
        writer.name("objectTypeAttributeId")
        stringAdapter.toJson(writer, value_.objectTypeAttributeId)
        writer.name("objectAttributeValues")
        listOfValueDtoAdapter.toJson(writer, value_.objectAttributeValues)
        writer.endObject()
    }
}
