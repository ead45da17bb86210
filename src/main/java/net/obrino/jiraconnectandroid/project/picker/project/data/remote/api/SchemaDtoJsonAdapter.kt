/*
 * Converts between JSON objects and SchemaDto. fromJson reads the known keys through three
 * delegate adapters, ignores unknown keys and builds the DTO directly, because no property relies
 * on a default value. Only type is required. The other four stay null when they are absent or null
 * in the JSON. toJson writes all five keys in declaration order.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SchemaDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SchemaDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "items", "system", "custom", "customId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "items")

    /**
     * Uses the boxed Integer type so that a JSON null can be read as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "customId")

    /**
     * A capacity of 31 is 21 characters of prefix, 9 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("SchemaDto").append(')')
    }

    override fun fromJson(reader: JsonReader): SchemaDto {
        var type: String? = null
        var items: String? = null
        var system: String? = null
        var custom: String? = null
        var customId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null type fails immediately; a missing type is caught only after the loop.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> items = nullableStringAdapter.fromJson(reader)
                2 -> system = nullableStringAdapter.fromJson(reader)
                3 -> custom = nullableStringAdapter.fromJson(reader)
                // The optional keys are plain assignments, so a key that appears twice keeps its
                // last value, including a null.
                4 -> customId = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Because unset optional variables are still null, passing them straight through gives
        // null for every absent key.
        return SchemaDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            items = items,
            system = system,
            custom = custom,
            customId = customId
        )
    }

    override fun toJson(writer: JsonWriter, value_: SchemaDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("items")
        nullableStringAdapter.toJson(writer, value_.items)
        writer.name("system")
        nullableStringAdapter.toJson(writer, value_.system)
        writer.name("custom")
        // A null optional value is either written as null or has its key dropped, depending on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.custom)
        writer.name("customId")
        nullableIntAdapter.toJson(writer, value_.customId)
        writer.endObject()
    }
}
