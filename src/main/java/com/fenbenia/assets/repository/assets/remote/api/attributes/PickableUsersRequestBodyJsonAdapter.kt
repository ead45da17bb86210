/*
 * Converts PickableUsersRequestBody to and from a JSON object with the string keys "query" and
 * "groups", sharing one string adapter for both. Reading stores each matched value in a nullable
 * local and skips other keys. After endObject it throws if either key never appeared. Writing
 * rejects a null body and emits query, then groups.
 */
package com.fenbenia.assets.repository.assets.remote.api.attributes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PickableUsersRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PickableUsersRequestBody>() {
    /**
     * Capacity 46 matches the 21-character prefix, the 24-character type name and the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("PickableUsersRequestBody")
        append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("query", "groups")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "query")

    public override fun fromJson(reader: JsonReader): PickableUsersRequestBody {
        var query: String? = null
        var groups: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for either field throws unexpectedNull immediately rather than
                    // waiting for the missing-property check after endObject.
                    query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query",
                            "query", reader)
                }
                1 -> {
                    groups = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groups",
                            "groups", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PickableUsersRequestBody(
            query = query ?: throw Util.missingProperty("query", "query", reader),
            groups = groups ?: throw Util.missingProperty("groups", "groups", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PickableUsersRequestBody?) {
        // Null bodies must be handled by wrapping this adapter with nullSafe(), as the message
        // states.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("groups")
        stringAdapter.toJson(writer, value_.groups)
        writer.endObject()
    }
}
