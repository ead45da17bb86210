/*
 * Converts a JSON object holding a "views" array to and from BoardsDataDto, passing the list to
 * the List<BoardDto> adapter that Moshi resolves. Reading throws on a missing or null "views", and
 * writing emits only that key.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BoardsDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BoardsDataDto>() {
    /**
     * Index 0 here is "views", matching the 0 branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("views")

    private val listOfBoardDtoAdapter: JsonAdapter<List<BoardDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, BoardDto::class.java), emptySet(), "views")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("BoardsDataDto").append(')')
    }

    override fun fromJson(reader: JsonReader): BoardsDataDto {
        var views: List<BoardDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any other key, so its name and value are skipped and
            // unknown fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> views = listOfBoardDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("views", "views", reader)
            }
        }
        reader.endObject()
        // views is still null only if the key never appeared, which throws instead of building the
        // DTO.
        return BoardsDataDto(
            views = views ?: throw Util.missingProperty("views", "views", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BoardsDataDto?) {
        // A null value is refused unless the adapter is wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("views")
        listOfBoardDtoAdapter.toJson(writer, value_.views)
        writer.endObject()
    }
}
