/*
 * Converts between a JSON object and a CommentDto with Moshi. On read, a streaming loop matches
 * each field name by its position in a fixed name list, hands the value to an adapter for that
 * field's type, and keeps it in a nullable local; once the object is closed, each local is checked
 * before the DTO is built. On write, the same eleven names are emitted in one fixed order. The
 * per-type adapters are looked up once, in the constructor, and reused for every read and write.
 */
package com.fenbenia.assets.repository.activity.remote.api

import com.fenbenia.assets.repository.assets.remote.api.attributes.AssetUserDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.obrino.jiraconnectandroid.core.repository.RawJsonString

/**
 * Typed [JsonAdapter] for [CommentDto]. Every field is required and must not be null;
 * the [CommentDto.body] field is read and written through the [RawJsonString] adapter.
 *
 * @property options Cached [JsonReader.Options] for field-name dispatch.
 * @property assetUserDtoAdapter Adapter resolved from the Moshi instance.
 */
class CommentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CommentDto>() {

    /**
     * A name's position in this list is the number of its branch in fromJson's when, so reordering
     * or inserting a name shifts every branch after it; for example, putting "role" before "id"
     * would send ids through intAdapter.
     */
    private val options = JsonReader.Options.of(
        "actor",
        "workspaceId",
        "globalId",
        "id",
        "created",
        "updated",
        "role",
        "body",
        "objectId",
        "canEdit",
        "canDelete",
    )

    private val assetUserDtoAdapter: JsonAdapter<AssetUserDto> =
        moshi.adapter(AssetUserDto::class.java, emptySet(), "actor")
    /**
     * The third argument only names the field for Moshi's messages; this one adapter serves all
     * six string fields even though it passes "workspaceId".
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "workspaceId")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "role")
    private val rawJsonStringAdapter: JsonAdapter<RawJsonString> =
        moshi.adapter(RawJsonString::class.java, emptySet(), "body")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "canEdit")

    /** Reads one comment; unknown fields are skipped. */
    @Suppress("CyclomaticComplexMethod")
    override fun fromJson(reader: JsonReader): CommentDto {
        reader.beginObject()
        // Each local stays null until its name is read, so null after the loop means the field
        // never appeared; a repeated name overwrites the earlier value, so the last one wins.
        var actor: AssetUserDto? = null
        var workspaceId: String? = null
        var globalId: String? = null
        var id: String? = null
        var created: String? = null
        var updated: String? = null
        var role: Int? = null
        var body: RawJsonString? = null
        var objectId: String? = null
        var canEdit: Boolean? = null
        var canDelete: Boolean? = null
        while (reader.hasNext()) {
            // selectName gives the matching index from options, or -1 for any other name, and in
            // that case leaves the name unconsumed.
            when (reader.selectName(options)) {
                // An explicit JSON null throws here at once via unexpectedNull, which keeps it
                // apart from a field that is absent, reported after the loop.
                0 -> actor = assetUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actor", "actor", reader)
                1 -> workspaceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workspaceId", "workspaceId", reader)
                2 -> globalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("globalId", "globalId", reader)
                3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                4 -> created = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created", "created", reader)
                5 -> updated = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updated", "updated", reader)
                6 -> role = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role", reader)
                7 -> body = rawJsonStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
                8 -> objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "objectId", reader)
                9 -> canEdit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canEdit", "canEdit", reader)
                10 -> canDelete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canDelete", "canDelete", reader)
                -1 -> {
                    // skipName consumes the unmatched name and skipValue discards its whole value,
                    // nested objects and arrays included, so the next hasNext starts at the
                    // following field.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        // The missing-field checks run after the object is closed, so every present field has been
        // read before anything is reported.
        reader.endObject()
        // The checks run in argument order, so the first absent field in this list is the one
        // reported; an object that lacks both id and role fails on id.
        return CommentDto(
            actor = actor ?: throw Util.missingProperty("actor", "actor", reader),
            workspaceId = workspaceId ?: throw Util.missingProperty("workspaceId", "workspaceId", reader),
            globalId = globalId ?: throw Util.missingProperty("globalId", "globalId", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            created = created ?: throw Util.missingProperty("created", "created", reader),
            updated = updated ?: throw Util.missingProperty("updated", "updated", reader),
            role = role ?: throw Util.missingProperty("role", "role", reader),
            body = body ?: throw Util.missingProperty("body", "body", reader),
            objectId = objectId ?: throw Util.missingProperty("objectId", "objectId", reader),
            canEdit = canEdit ?: throw Util.missingProperty("canEdit", "canEdit", reader),
            canDelete = canDelete ?: throw Util.missingProperty("canDelete", "canDelete", reader),
        )
    }

    /** Writes [value] as a JSON object. */
    override fun toJson(writer: JsonWriter, value: CommentDto?) {
        // A null value throws instead of writing JSON null; a caller that may pass null needs the
        // nullSafe() wrapper the message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eleven names are written on every call, in this order, whatever order they had when
        // read.
        writer.beginObject()
        writer.name("actor"); assetUserDtoAdapter.toJson(writer, value.actor)
        writer.name("workspaceId"); stringAdapter.toJson(writer, value.workspaceId)
        writer.name("globalId"); stringAdapter.toJson(writer, value.globalId)
        writer.name("id"); stringAdapter.toJson(writer, value.id)
        writer.name("created"); stringAdapter.toJson(writer, value.created)
        writer.name("updated"); stringAdapter.toJson(writer, value.updated)
        writer.name("role"); intAdapter.toJson(writer, value.role)
        writer.name("body"); rawJsonStringAdapter.toJson(writer, value.body)
        writer.name("objectId"); stringAdapter.toJson(writer, value.objectId)
        writer.name("canEdit"); booleanAdapter.toJson(writer, value.canEdit)
        writer.name("canDelete"); booleanAdapter.toJson(writer, value.canDelete)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommentDto)"
}
