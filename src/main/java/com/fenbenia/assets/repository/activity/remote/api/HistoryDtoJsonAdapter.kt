/*
 * Converts HistoryDto to and from JSON objects with Moshi. fromJson matches each key to its index
 * in the options table, reads the value through one of four delegate adapters resolved once at
 * construction, and builds the DTO only after the object closes. toJson writes all eight keys in a
 * fixed order. Required fields fail on an explicit null while reading and on absence after the
 * loop ends.
 */
package com.fenbenia.assets.repository.activity.remote.api

import com.fenbenia.assets.repository.assets.remote.api.attributes.AssetUserDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HistoryDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HistoryDto>() {

    /**
     * Position in this list is the index that selectName returns, so reordering these names
     * requires renumbering the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actor",
            "id",
            "affectedAttribute",
            "oldValue",
            "newValue",
            "type",
            "created",
            "objectId")

    private val assetUserDtoAdapter: JsonAdapter<AssetUserDto> =
            moshi.adapter(AssetUserDto::class.java, emptySet(), "actor")

    /**
     * Shared by id, created and objectId; its result is still checked for null because a JSON null
     * reaches fromJson as null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Same String type as stringAdapter, but typed nullable so its results go straight into the
     * optional fields without checks.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "affectedAttribute")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("HistoryDto").append(')')
    }

    override fun fromJson(reader: JsonReader): HistoryDto {
        // Every local starts as null so that a key absent from the input can be told apart from
        // one that was read.
        var actor: AssetUserDto? = null
        var id: String? = null
        var affectedAttribute: String? = null
        var oldValue: String? = null
        var newValue: String? = null
        var type: Int? = null
        var created: String? = null
        var objectId: String? = null
        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // payload are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for a required field throws here, before the rest of the
                    // object is read.
                    actor = assetUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actor",
                            "actor", reader)
                }
                1 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                2 -> {
                    // A null or missing optional field simply stays null.
                    affectedAttribute = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    oldValue = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    newValue = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                }
                6 -> {
                    created = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
                            "created", reader)
                }
                7 -> {
                    objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "objectId",
                            reader)
                }
            }
        }
        reader.endObject()
        // Required values are checked in argument order, so input containing only "id" fails with
        // missingProperty for actor first.
        var result = HistoryDto(
                actor = actor ?: throw Util.missingProperty("actor", "actor", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                affectedAttribute = affectedAttribute,
                oldValue = oldValue,
                newValue = newValue,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                created = created ?: throw Util.missingProperty("created", "created", reader),
                objectId = objectId ?: throw Util.missingProperty("objectId", "objectId", reader)
        )
        return result
    }

    /**
     * Writing a null value throws; callers needing nulls use the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: HistoryDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actor")
        assetUserDtoAdapter.toJson(writer, value_.actor)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        // Whether a null optional field is emitted or dropped depends on the writer's
        // serializeNulls setting.
        writer.name("affectedAttribute")
        nullableStringAdapter.toJson(writer, value_.affectedAttribute)
        writer.name("oldValue")
        nullableStringAdapter.toJson(writer, value_.oldValue)
        writer.name("newValue")
        nullableStringAdapter.toJson(writer, value_.newValue)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("created")
        stringAdapter.toJson(writer, value_.created)
        writer.name("objectId")
        stringAdapter.toJson(writer, value_.objectId)
        writer.endObject()
    }
}
