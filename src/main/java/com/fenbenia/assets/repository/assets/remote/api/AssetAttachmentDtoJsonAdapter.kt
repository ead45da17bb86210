/*
 * Converts AssetAttachmentDto to and from JSON with Moshi. fromJson matches each key against the
 * options table and reads its value into a nullable local through the string, long or nested
 * config adapter. It builds the DTO only once the object has ended, so key order does not matter.
 * A JSON null for a known key fails at once, while an absent key fails only at construction.
 * toJson writes all eight fields in a fixed order and rejects a null DTO.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AssetAttachmentDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AssetAttachmentDto>() {
    /**
     * The order of these names sets the index that selectName returns, so the when branches 0 to 7
     * must stay in step with it; for example, inserting a name at position 0 would send "id"
     * values into the objectId branch.
     */
    private val options = JsonReader.Options.of(
        "id",
        "objectId",
        "mediaId",
        "filename",
        "contentType",
        "size",
        "created",
        "mediaClientConfig",
    )

    /**
     * One String adapter is shared by all six string fields.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * Built for the primitive long type, matching the non-null size property.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "size")

    private val mediaClientConfigDtoAdapter =
        moshi.adapter<MediaClientConfigDto>(MediaClientConfigDto::class.java, emptySet(), "mediaClientConfig")

    /**
     * An initial capacity of 40 equals the 21-character prefix, plus the 18-character class name,
     * plus the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AssetAttachmentDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AssetAttachmentDto {
        reader.beginObject()
        // Each local starts null, so a value still null after the loop means its key never
        // appeared; a repeated key simply overwrites, and the last value wins.
        var id: String? = null
        var objectId: String? = null
        var mediaId: String? = null
        var filename: String? = null
        var contentType: String? = null
        var size: Long? = null
        var created: String? = null
        var mediaClientConfig: MediaClientConfigDto? = null
        while (reader.hasNext()) {
            // selectName returns the position of the key in options, or -1 for any name not listed
            // there.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field throws here, before the rest of the
                // object is read, and names the field and the reader path.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "id",
                    "id",
                    reader,
                )

                1 -> objectId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "objectId",
                    "objectId",
                    reader,
                )

                2 -> mediaId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "mediaId",
                    "mediaId",
                    reader,
                )

                3 -> filename = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "filename",
                    "filename",
                    reader,
                )

                4 -> contentType = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "contentType",
                    "contentType",
                    reader,
                )

                5 -> size = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "size",
                    "size",
                    reader,
                )

                6 -> created = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "created",
                    "created",
                    reader,
                )

                // The nested object is parsed entirely by its own adapter, which leaves the reader
                // at the next key of this object.
                7 -> mediaClientConfig = mediaClientConfigDtoAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "mediaClientConfig",
                    "mediaClientConfig",
                    reader,
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // the next hasNext sees the following key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is positioned after this object before the DTO
        // is built.
        reader.endObject()
        // Each key absent from the JSON throws missingProperty here, checked in argument order;
        // for example, an object holding only id and size fails on objectId.
        return AssetAttachmentDto(
            id = id ?: throw missingProperty("id", "id", reader),
            objectId = objectId ?: throw missingProperty("objectId", "objectId", reader),
            mediaId = mediaId ?: throw missingProperty("mediaId", "mediaId", reader),
            filename = filename ?: throw missingProperty("filename", "filename", reader),
            contentType = contentType ?: throw missingProperty("contentType", "contentType", reader),
            size = size ?: throw missingProperty("size", "size", reader),
            created = created ?: throw missingProperty("created", "created", reader),
            mediaClientConfig = mediaClientConfig ?: throw missingProperty(
                "mediaClientConfig",
                "mediaClientConfig",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AssetAttachmentDto?,
    ) {
        // Null is refused rather than written as JSON null, so nullable use needs the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are always emitted in the same order, since no property can be null.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("objectId")
        stringAdapter.toJson(writer, value_.objectId)
        writer.name("mediaId")
        stringAdapter.toJson(writer, value_.mediaId)
        writer.name("filename")
        stringAdapter.toJson(writer, value_.filename)
        writer.name("contentType")
        stringAdapter.toJson(writer, value_.contentType)
        writer.name("size")
        longAdapter.toJson(writer, value_.size)
        writer.name("created")
        stringAdapter.toJson(writer, value_.created)
        writer.name("mediaClientConfig")
        mediaClientConfigDtoAdapter.toJson(writer, value_.mediaClientConfig)
        writer.endObject()
    }
}
