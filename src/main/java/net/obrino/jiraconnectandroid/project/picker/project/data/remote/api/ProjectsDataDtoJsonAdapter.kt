/*
 * Converts between a JSON object holding a single list key and ProjectsDataDto. fromJson skips
 * unknown keys and reads the list through a List<ProjectDto> delegate that handles each element.
 * It rejects a list that is null or absent, and toJson writes the single key back.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProjectsDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProjectsDataDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list")

    private val listOfProjectDtoAdapter: JsonAdapter<List<ProjectDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, ProjectDto::class.java), emptySet(), "list")

    /**
     * A capacity of 37 equals the built text length: a 21-character prefix, 15 for the type name
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ProjectsDataDto").append(')')
    }

    override fun fromJson(reader: JsonReader): ProjectsDataDto {
        var list: List<ProjectDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A later duplicate list key replaces the earlier one; a JSON null throws
                // immediately.
                0 -> list = listOfProjectDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
            }
        }
        reader.endObject()
        // An absent key throws, so an empty object never produces a DTO, while an empty array is
        // accepted as an empty list.
        return ProjectsDataDto(
            list = list ?: throw Util.missingProperty("list", "list", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProjectsDataDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfProjectDtoAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}
