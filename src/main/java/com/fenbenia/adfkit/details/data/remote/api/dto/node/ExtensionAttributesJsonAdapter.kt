/*
 * Converts ExtensionAttributes to and from JSON objects with Moshi, using a string adapter for the
 * two required fields, a nullable string adapter for text, layout and localId, and a
 * string-to-string map adapter for parameters. fromJson walks the object's names once, matching
 * each against the options table, and builds the result only after endObject, so missing required
 * fields are caught at the end. toJson writes the same six names in a fixed order.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ExtensionAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<ExtensionAttributes>() {
    /**
     * selectName returns a name's index in this list, so branch 0 is extensionType and branch 5 is
     * parameters; reordering this list without renumbering the when branches would store values in
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("extensionType", "extensionKey", "text", "layout", "localId", "parameters")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "extensionType")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "parameters")

    override fun toString(): String = "GeneratedJsonAdapter(ExtensionAttributes)"

    override fun fromJson(reader: JsonReader): ExtensionAttributes {
        reader.beginObject()
        var extensionType: String? = null
        var extensionKey: String? = null
        var text: String? = null
        var layout: String? = null
        var localId: String? = null
        var parameters: Map<String, String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // Required fields reject an explicit JSON null here with a JsonDataException
                // naming the field; if a name appears twice, the later value overwrites the
                // earlier one.
                0 -> extensionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extensionType", "extensionType", reader)
                1 -> extensionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extensionKey", "extensionKey", reader)
                2 -> text = nullableStringAdapter.fromJson(reader)
                3 -> layout = nullableStringAdapter.fromJson(reader)
                4 -> localId = nullableStringAdapter.fromJson(reader)
                5 -> parameters = nullableMapOfStringStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // An absent required key is only detected here, after the whole object has been read; for
        // example, an object holding only extensionKey fails on extensionType, while absent
        // optional keys simply stay null.
        return ExtensionAttributes(
            extensionType = extensionType ?: throw Util.missingProperty("extensionType", "extensionType", reader),
            extensionKey = extensionKey ?: throw Util.missingProperty("extensionKey", "extensionKey", reader),
            text = text,
            layout = layout,
            localId = localId,
            parameters = parameters
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExtensionAttributes?) {
        if (value_ == null) {
            // A null value is refused outright, so callers that need null support must use
            // nullSafe() on this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("extensionType")
        stringAdapter.toJson(writer, value_.extensionType)
        writer.name("extensionKey")
        stringAdapter.toJson(writer, value_.extensionKey)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("layout")
        nullableStringAdapter.toJson(writer, value_.layout)
        writer.name("localId")
        nullableStringAdapter.toJson(writer, value_.localId)
        writer.name("parameters")
        nullableMapOfStringStringAdapter.toJson(writer, value_.parameters)
        writer.endObject()
    }
}
