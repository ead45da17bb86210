package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BoardFilterDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BoardFilterDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "query")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BoardFilterDto").append(')')
    }

    override fun fromJson(reader: JsonReader): BoardFilterDto {
        var id: Long? = null
        var name: String? = null
        var query: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BoardFilterDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            query = query ?: throw Util.missingProperty("query", "query", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BoardFilterDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.endObject()
    }
}
