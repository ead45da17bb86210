/*
 * Converts AssetIssueDto to and from a JSON object with Moshi, using one delegate adapter per
 * property type, each built once from the given Moshi instance. fromJson matches names against a
 * fixed options table and keeps each value in a nullable local. It builds the DTO only after the
 * object is closed, so a required field can be reported as either JSON null or absent. toJson
 * writes all eleven properties in the same order as the table.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import net.obrino.jiraconnectandroid.core.entity.Identifier

internal class AssetIssueDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AssetIssueDto>() {
    /**
     * Index order is the contract with the when branches in fromJson: selectName returns a name's
     * position, for example "status" gives 8, so reordering or inserting a name without
     * renumbering the branches would put values into the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "workspaceId",
            "globalId",
            "key",
            "id",
            "reporter",
            "created",
            "updated",
            "title",
            "status",
            "type",
            "priority",
        )

    /**
     * Used only for workspaceId and globalId, the two properties whose JSON null is kept as a
     * Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "workspaceId",
        )

    /**
     * Shared by every required String property; a null it returns is rejected at each call site in
     * fromJson, not by this adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "key",
        )

    private val identifierAdapter: JsonAdapter<Identifier> =
        moshi.adapter(
            Identifier::class.java,
            emptySet(),
            "id",
        )

    private val assetIssueStatusDtoAdapter: JsonAdapter<AssetIssueStatusDto> =
        moshi.adapter(
            AssetIssueStatusDto::class.java,
            emptySet(),
            "status",
        )

    private val assetIssueTypeDtoAdapter: JsonAdapter<AssetIssueTypeDto> =
        moshi.adapter(
            AssetIssueTypeDto::class.java,
            emptySet(),
            "type",
        )

    private val assetIssuePriorityDtoAdapter: JsonAdapter<AssetIssuePriorityDto> =
        moshi.adapter(
            AssetIssuePriorityDto::class.java,
            emptySet(),
            "priority",
        )

    /**
     * Capacity 35 is the exact output length: 21 characters for the prefix, 13 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        val result =
            buildString(35) {
                append("GeneratedJsonAdapter(")
                append("AssetIssueDto")
                append(')')
            }
        return result
    }

    /**
     * Throws if a required property is JSON null (unexpectedNull, raised while reading) or absent
     * (missingProperty, raised after the object ends); optional properties that are left out stay
     * null.
     */
    override fun fromJson(reader: JsonReader): AssetIssueDto {
        reader.beginObject()
        var workspaceId: String? = null
        var globalId: String? = null
        var key: String? = null
        var id: Identifier? = null
        var reporter: String? = null
        var created: String? = null
        var updated: String? = null
        var title: String? = null
        var status: AssetIssueStatusDto? = null
        var type: AssetIssueTypeDto? = null
        var priority: AssetIssuePriorityDto? = null
        // A repeated name is read again, and its later value replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    workspaceId = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    globalId = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    // An explicit JSON null for key fails here at once, naming both the property
                    // and the JSON name, which are the same for every property of this DTO.
                    key =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("key", "key", reader)
                }
                3 -> {
                    id =
                        identifierAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }
                4 -> {
                    reporter =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("reporter", "reporter", reader)
                }
                5 -> {
                    created =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("created", "created", reader)
                }
                6 -> {
                    updated =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("updated", "updated", reader)
                }
                7 -> {
                    title =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)
                }
                8 -> {
                    status =
                        assetIssueStatusDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)
                }
                9 -> {
                    type =
                        assetIssueTypeDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                }
                10 -> {
                    priority =
                        assetIssuePriorityDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("priority", "priority", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skip calls are needed so that the whole unknown entry, name and value,
                    // is passed before the next hasNext check.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the required checks, so a missing property is reported only
        // after every name has been consumed.
        reader.endObject()
        // A required local can still be null here only if its name never appeared, because a JSON
        // null already threw inside the loop.
        return AssetIssueDto(
            workspaceId = workspaceId,
            globalId = globalId,
            key = key ?: throw Util.missingProperty("key", "key", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            reporter = reporter ?: throw Util.missingProperty("reporter", "reporter", reader),
            created = created ?: throw Util.missingProperty("created", "created", reader),
            updated = updated ?: throw Util.missingProperty("updated", "updated", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            priority = priority ?: throw Util.missingProperty("priority", "priority", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AssetIssueDto?,
    ) {
        // A null DTO is rejected rather than written; a caller that needs JSON null must use a
        // nullSafe wrapper, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Property order matches the options table, and workspaceId and globalId go through the
        // nullable adapter so that their null values reach the writer.
        writer.beginObject()
        writer.name("workspaceId")
        nullableStringAdapter.toJson(writer, value_.workspaceId)
        writer.name("globalId")
        nullableStringAdapter.toJson(writer, value_.globalId)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("id")
        identifierAdapter.toJson(writer, value_.id)
        writer.name("reporter")
        stringAdapter.toJson(writer, value_.reporter)
        writer.name("created")
        stringAdapter.toJson(writer, value_.created)
        writer.name("updated")
        stringAdapter.toJson(writer, value_.updated)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("status")
        assetIssueStatusDtoAdapter.toJson(writer, value_.status)
        writer.name("type")
        assetIssueTypeDtoAdapter.toJson(writer, value_.type)
        writer.name("priority")
        assetIssuePriorityDtoAdapter.toJson(writer, value_.priority)
        writer.endObject()
    }
}
