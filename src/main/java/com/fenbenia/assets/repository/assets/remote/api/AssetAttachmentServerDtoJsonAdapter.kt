/*
 * Converts AssetAttachmentServerDto to and from JSON with Moshi. fromJson matches each object name
 * against a fixed name list, stores values in locals and skips unknown names. It then builds the
 * DTO and throws if any of id, mimeType, filename, created or url is missing or JSON null. toJson
 * writes all seven fields in a fixed order. Three delegate adapters, obtained from the Moshi
 * instance at construction, handle the Identifier value, the nullable strings and the non-null
 * strings.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.obrino.jiraconnectandroid.core.entity.Identifier

class AssetAttachmentServerDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AssetAttachmentServerDto>() {
    /**
     * selectName returns an index into this list, from "id" at 0 to "url" at 6, so the when
     * branches in fromJson must keep this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "author", "mimeType",
        "filename", "filesize", "created", "url")

    private val identifierAdapter: JsonAdapter<Identifier> = moshi.adapter<Identifier>(Identifier::class.java, emptySet(), "id")

    /**
     * Shared by author and filesize, the only two properties that accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "author")

    /**
     * Shared by mimeType, filename, created and url; its fromJson can still return null on a JSON
     * null, hence the explicit checks after each call.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "mimeType")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AssetAttachmentServerDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AssetAttachmentServerDto {
        // Every local starts as null so that, after the loop, null on a required field means its
        // name never appeared.
        var idValue: Identifier? = null

        var authorValue: String? = null

        var mimeTypeValue: String? = null

        var filenameValue: String? = null

        var filesizeValue: String? = null

        var createdValue: String? = null

        var urlValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a name repeats in the object, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its whole value are skipped, so extra fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here fails with unexpectedNull, which is a different error from
                    // the missingProperty raised below when "id" is absent altogether.
                    idValue = identifierAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)

                }
                1 -> {
                    authorValue = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    mimeTypeValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mimeType",
                        "mimeType", reader)
                }
                3 -> {
                    filenameValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filename",
                        "filename", reader)
                }
                4 -> {
                    filesizeValue = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    createdValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
                        "created", reader)
                }
                6 -> {
                    urlValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                        "url", reader)
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after the whole object has been read; for example, an
        // object with id, mimeType, created and url but no filename throws missingProperty for
        // filename.
        return AssetAttachmentServerDto(
            id = idValue ?: throw Util.missingProperty("id", "id", reader),
            author = authorValue,
            mimeType = mimeTypeValue ?: throw Util.missingProperty("mimeType", "mimeType", reader),
            filename = filenameValue ?: throw Util.missingProperty("filename", "filename", reader),
            filesize = filesizeValue,
            created = createdValue ?: throw Util.missingProperty("created", "created", reader),
            url = urlValue ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AssetAttachmentServerDto?) {
        // A null DTO is rejected rather than written as JSON null; callers that need nulls must
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        identifierAdapter.toJson(writer, value.id)
        writer.name("author")
        nullableStringAdapter.toJson(writer, value.author)
        writer.name("mimeType")
        stringAdapter.toJson(writer, value.mimeType)
        writer.name("filename")
        stringAdapter.toJson(writer, value.filename)
        writer.name("filesize")
        nullableStringAdapter.toJson(writer, value.filesize)
        writer.name("created")
        stringAdapter.toJson(writer, value.created)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
