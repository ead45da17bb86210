/*
 * Converts AssetDto to and from JSON objects through Moshi, handing each property to an adapter
 * fetched once from the Moshi instance when the class is constructed. fromJson accepts names in
 * any order, matches each one against a fixed options table by index, and keeps each value in a
 * local nullable variable. It builds AssetDto only after the object is closed, rejecting required
 * properties that are null or absent. toJson writes all twelve names in one fixed order.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import net.obrino.jiraconnectandroid.core.entity.Identifier

class AssetDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AssetDto>() {
    /**
     * The position of each name here is the number matched by the when branches in fromJson, so
     * reordering this list without renumbering those branches would put values into the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("workspaceId", "globalId", "id",
        "label", "objectKey", "avatar", "objectType", "created", "updated", "hasAvatar",
        "timestamp", "attributes")

    /**
     * This one instance serves both workspaceId and globalId; the trailing name is only the label
     * passed to Moshi's adapter lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "workspaceId")

    private val identifierAdapter: JsonAdapter<Identifier> = moshi.adapter(Identifier::class.java,
        emptySet(), "id")

    /**
     * Shared by label, objectKey, created and updated; a null result is turned into an error by
     * each caller, not by this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "label")

    private val nullableAvatarDtoAdapter: JsonAdapter<AvatarDto?> =
        moshi.adapter(AvatarDto::class.java, emptySet(), "avatar")

    private val nullableAssetTypeDtoAdapter: JsonAdapter<AssetTypeDto?> =
        moshi.adapter(AssetTypeDto::class.java, emptySet(), "objectType")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hasAvatar")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "timestamp")

    /**
     * Types.newParameterizedType describes List<AssetAttributeDto> as a full generic type, so
     * Moshi resolves an adapter for the element class instead of treating it as a raw List.
     */
    private val nullableListOfAssetAttributeDtoAdapter: JsonAdapter<List<AssetAttributeDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AssetAttributeDto::class.java),
            emptySet(), "attributes")

    /**
     * The capacity matches the exact output length: "GeneratedJsonAdapter(" is 21 characters,
     * "AssetDto" is 8 and ")" is 1, giving 30.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("AssetDto").append(')')
    }

    /**
     * A local still null after the loop means the name never appeared. An explicit JSON null on a
     * required property throws at once through unexpectedNull, while an absent one throws only
     * after the object closes, through missingProperty. A repeated name simply overwrites its
     * earlier value.
     */
    override fun fromJson(reader: JsonReader): AssetDto {
        var workspaceId: String? = null
        var globalId: String? = null
        var id: Identifier? = null
        var label: String? = null
        var objectKey: String? = null
        var avatar: AvatarDto? = null
        var objectType: AssetTypeDto? = null
        var created: String? = null
        var updated: String? = null
        var hasAvatar: Boolean? = null
        var timestamp: Double? = null
        var attributes: List<AssetAttributeDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields the index of the name in options, or -1 when the name is not in
            // the table.
            when (reader.selectName(options)) {
                0 -> workspaceId = nullableStringAdapter.fromJson(reader)
                1 -> globalId = nullableStringAdapter.fromJson(reader)
                2 -> id = identifierAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                3 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                    "label", reader)
                4 -> objectKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectKey",
                    "objectKey", reader)
                // For avatar, objectType, attributes and the two ids, JSON null and absence both
                // leave the property null.
                5 -> avatar = nullableAvatarDtoAdapter.fromJson(reader)
                6 -> objectType = nullableAssetTypeDtoAdapter.fromJson(reader)
                7 -> created = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
                    "created", reader)
                8 -> updated = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updated",
                    "updated", reader)
                9 -> hasAvatar = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasAvatar",
                    "hasAvatar", reader)
                10 -> timestamp = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("timestamp", "timestamp", reader)
                11 -> attributes = nullableListOfAssetAttributeDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next name, so
                    // unknown keys from the server do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required properties are checked in argument order, so an object lacking both label and
        // created reports label.
        return AssetDto(
            workspaceId = workspaceId,
            globalId = globalId,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            objectKey = objectKey ?: throw Util.missingProperty("objectKey", "objectKey", reader),
            avatar = avatar,
            objectType = objectType,
            created = created ?: throw Util.missingProperty("created", "created", reader),
            updated = updated ?: throw Util.missingProperty("updated", "updated", reader),
            hasAvatar = hasAvatar ?: throw Util.missingProperty("hasAvatar", "hasAvatar", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            attributes = attributes
        )
    }

    /**
     * A null value is refused instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AssetDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are always emitted in this declaration order, whatever order fromJson accepted
        // them in.
        writer.name("workspaceId")
        nullableStringAdapter.toJson(writer, value_.workspaceId)
        writer.name("globalId")
        nullableStringAdapter.toJson(writer, value_.globalId)
        writer.name("id")
        identifierAdapter.toJson(writer, value_.id)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("objectKey")
        stringAdapter.toJson(writer, value_.objectKey)
        writer.name("avatar")
        nullableAvatarDtoAdapter.toJson(writer, value_.avatar)
        writer.name("objectType")
        nullableAssetTypeDtoAdapter.toJson(writer, value_.objectType)
        writer.name("created")
        stringAdapter.toJson(writer, value_.created)
        writer.name("updated")
        stringAdapter.toJson(writer, value_.updated)
        writer.name("hasAvatar")
        booleanAdapter.toJson(writer, value_.hasAvatar)
        writer.name("timestamp")
        doubleAdapter.toJson(writer, value_.timestamp)
        writer.name("attributes")
        nullableListOfAssetAttributeDtoAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }
}
