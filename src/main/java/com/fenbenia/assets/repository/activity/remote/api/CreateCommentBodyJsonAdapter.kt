package com.fenbenia.assets.repository.activity.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.obrino.jiraconnectandroid.core.repository.adf.dto.AdfTextDocument

/**
 * Typed [JsonAdapter] for [CreateCommentBody]. Every field is required and must not be null.
 *
 * @property options Cached [JsonReader.Options] for field-name dispatch.
 * @property adfTextDocumentAdapter Adapter for the nested ADF document.
 * @property stringAdapter Cached string adapter for [CreateCommentBody.objectId].
 * @property intAdapter Cached int adapter for [CreateCommentBody.role].
 */
class CreateCommentBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CreateCommentBody>() {

    /**
     * The indices 0 to 2 in fromJson follow this order, so reordering the names means renumbering
     * the branches.
     */
    private val options = JsonReader.Options.of("body", "objectId", "role")

    private val adfTextDocumentAdapter: JsonAdapter<AdfTextDocument> =
        moshi.adapter(AdfTextDocument::class.java, emptySet(), "body")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "objectId")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "role")

    /** Reads one `CreateCommentBody` object; unknown fields are skipped. */
    override fun fromJson(reader: JsonReader): CreateCommentBody {
        reader.beginObject()
        var body: AdfTextDocument? = null
        var objectId: String? = null
        var role: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once. An absent key fails only after endObject.
                0 -> body = adfTextDocumentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
                1 -> objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "objectId", reader)
                2 -> role = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role", reader)
                -1 -> {
                    // An unknown key and its value are both consumed, so the reader stays aligned
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The reader is already past the closing brace here, so a missing field is reported only
        // after a fully parsed object.
        return CreateCommentBody(
            body = body ?: throw Util.missingProperty("body", "body", reader),
            objectId = objectId ?: throw Util.missingProperty("objectId", "objectId", reader),
            role = role ?: throw Util.missingProperty("role", "role", reader),
        )
    }

    /** Writes [value] as a JSON object. */
    override fun toJson(writer: JsonWriter, value: CreateCommentBody?) {
        // A null value has no JSON form here. Use nullSafe() when the value may be null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        adfTextDocumentAdapter.toJson(writer, value.body)
        writer.name("objectId")
        stringAdapter.toJson(writer, value.objectId)
        writer.name("role")
        intAdapter.toJson(writer, value.role)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreateCommentBody)"
}
