/*
 * Reads and writes MediaAttributes as JSON objects through Moshi. fromJson walks the object's
 * names, uses the options table to pick a branch by index, and hands each value to one of three
 * delegate adapters built once from the supplied Moshi instance; toJson writes all seven names in
 * the same order. Only type is required: reading fails if it is null or missing, and writing
 * rejects a null MediaAttributes.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MediaAttributesJsonAdapter(
    moshi: Moshi,
): JsonAdapter<MediaAttributes>() {
    /**
     * selectName returns a name's position in this list, so the indices 0 to 6 in the when of
     * fromJson must stay in this order.
     */
    private val options = JsonReader.Options.of(
        "width",
        "height",
        "id",
        "type",
        "url",
        "collection",
        "occurrenceKey",
    )

    /**
     * javaObjectType asks for the boxed Integer adapter, so width and height may be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet<Annotation>(),
        "width"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "type"
    )

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MediaAttributes")
        append(')')
    }

    override fun fromJson(reader: JsonReader): MediaAttributes {
        reader.beginObject()
        var width: Int? = null
        var height: Int? = null
        var id: String? = null
        var type: String? = null
        var url: String? = null
        var collection: String? = null
        var occurrenceKey: String? = null

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and names not in options give -1.
            when (reader.selectName(options)) {
                0 -> width = nullableIntAdapter.fromJson(reader)
                1 -> height = nullableIntAdapter.fromJson(reader)
                2 -> id = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for type fails here at once, while a missing type key
                // fails later, when the object is built.
                3 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                4 -> url = nullableStringAdapter.fromJson(reader)
                5 -> collection = nullableStringAdapter.fromJson(reader)

                6 -> occurrenceKey = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped too, or the next read would treat it as a name.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before the object is built.
        reader.endObject()
        return MediaAttributes(
            width = width,
            height = height,
            id = id,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            url = url,
            collection = collection,
            occurrenceKey = occurrenceKey,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MediaAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("width")
        nullableIntAdapter.toJson(writer, value_.width)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value_.height)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("collection")
        nullableStringAdapter.toJson(writer, value_.collection)
        writer.name("occurrenceKey")
        nullableStringAdapter.toJson(writer, value_.occurrenceKey)
        writer.endObject()
    }
}
