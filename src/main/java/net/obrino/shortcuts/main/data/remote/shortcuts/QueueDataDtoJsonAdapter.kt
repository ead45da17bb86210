/*
 * Converts between JSON objects and QueueDataDto with two Moshi adapters obtained at construction,
 * one for the string list and one shared by id, name and jql. fromJson reads known names into
 * locals, skips the rest, and builds the object after the closing brace. All four properties are
 * required, so an explicit null fails while reading and an absent one fails at the end. toJson
 * writes the four names in a fixed order.
 */
package net.obrino.shortcuts.main.data.remote.shortcuts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QueueDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<QueueDataDto>() {
    /**
     * The indices 0 to 3 returned by selectName follow this order, which the when branches in
     * fromJson depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fields", "id", "name", "jql")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "fields"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    override fun toString(): String {
        // 34 = 21 prefix characters + 12 for the class name + 1 for the closing parenthesis.
        val sb = StringBuilder(34)
        sb.append("GeneratedJsonAdapter(").append("QueueDataDto").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): QueueDataDto? {
        reader.beginObject()
        var fields: List<String>? = null
        var id: String? = null
        var name: String? = null
        var jql: String? = null
        // A repeated name is read again, and its later value replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fields = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fields", "fields", reader)
                1 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> jql = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("jql", "jql", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"fields":[],"id":"7","name":"Q"} ends here with a missing-property error
        // for jql; an empty list is accepted.
        return QueueDataDto(
            fields = fields ?: throw Util.missingProperty("fields", "fields", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            jql = jql ?: throw Util.missingProperty("jql", "jql", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: QueueDataDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fields")
        listOfStringAdapter.toJson(writer, value_.fields)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("jql")
        stringAdapter.toJson(writer, value_.jql)
        writer.endObject()
    }
}
