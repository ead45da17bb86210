/*
 * Maps EmbedCardNodeAttrs to and from a JSON object. url and layout share one non-null string
 * adapter and must be present and non-null. originalWidth, originalHeight and width share a
 * nullable Int adapter, so a JSON null or a missing key both leave them null. Parsing holds each
 * field in a local and builds the object only after endObject.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmbedCardNodeAttrsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmbedCardNodeAttrs>() {
    /**
     * The order here fixes the selectName indexes: url 0, layout 1, originalWidth 2,
     * originalHeight 3, width 4. Reordering this list requires matching changes to the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "layout", "originalWidth",
            "originalHeight", "width")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "url")

    /**
     * Int::class.javaObjectType requests the boxed Integer type, so null can be read and written.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "originalWidth")

    /**
     * The capacity of 40 is the result length: 21 + 18 + 1 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("EmbedCardNodeAttrs").append(')') }

    override fun fromJson(reader: JsonReader): EmbedCardNodeAttrs {
        var url: String? = null
        var layout: String? = null
        var originalWidth: Int? = null
        var originalHeight: Int? = null
        var width: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                        reader)
                1 -> layout = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layout",
                        "layout", reader)
                // There is no null check here: a JSON null just leaves this size null.
                2 -> originalWidth = nullableIntAdapter.fromJson(reader)
                3 -> originalHeight = nullableIntAdapter.fromJson(reader)
                4 -> width = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EmbedCardNodeAttrs(
                url = url ?: throw Util.missingProperty("url", "url", reader),
                layout = layout ?: throw Util.missingProperty("layout", "layout", reader),
                originalWidth = originalWidth,
                originalHeight = originalHeight,
                width = width
        )
    }

    override fun toJson(writer: JsonWriter, value: EmbedCardNodeAttrs?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("layout")
        stringAdapter.toJson(writer, value.layout)
        // Names are written for every field. Whether a null size then appears as null or is
        // dropped depends on the writer's serializeNulls setting.
        writer.name("originalWidth")
        nullableIntAdapter.toJson(writer, value.originalWidth)
        writer.name("originalHeight")
        nullableIntAdapter.toJson(writer, value.originalHeight)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value.width)
        writer.endObject()
    }
}
