/*
 * Reads and writes a VersionStatusContainerDto as a JSON object with four keys, each holding a
 * VersionStatusDto. fromJson collects the values into nullable locals and builds the container
 * only when all four are present. toJson writes them back in the same key order. A single nested
 * adapter from the shared Moshi instance handles every key.
 */
package net.obrino.jiraconnectandroid.project.versions.base.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VersionStatusContainerDtoJsonAdapter(moshi: Moshi) : JsonAdapter<VersionStatusContainerDto>() {

    /**
     * Index order here fixes the branch numbers 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "unmapped",
            "toDo",
            "inProgress",
            "complete")

    private val versionStatusDtoAdapter: JsonAdapter<VersionStatusDto> = moshi.adapter<VersionStatusDto>(
            VersionStatusDto::class.java, setOf(), "unmapped")

    /**
     * The capacity of 47 is the exact result length: 21 for the prefix, 25 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("VersionStatusContainerDto").append(')')
    }

    override fun fromJson(reader: JsonReader): VersionStatusContainerDto {
        var unmapped: VersionStatusDto? = null
        var toDo: VersionStatusDto? = null
        var inProgress: VersionStatusDto? = null
        var complete: VersionStatusDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> unmapped = versionStatusDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("unmapped", "unmapped", reader)
                1 -> toDo = versionStatusDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("toDo", "toDo", reader)
                2 -> inProgress = versionStatusDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("inProgress", "inProgress", reader)
                3 -> complete = versionStatusDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("complete", "complete", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value of an unknown key, so nested content
                    // never reaches selectName.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VersionStatusContainerDto(
                unmapped = unmapped ?: throw Util.missingProperty("unmapped", "unmapped", reader),
                toDo = toDo ?: throw Util.missingProperty("toDo", "toDo", reader),
                inProgress = inProgress ?: throw Util.missingProperty("inProgress", "inProgress", reader),
                complete = complete ?: throw Util.missingProperty("complete", "complete", reader)
        )
    }

    /**
     * Throws on a null container; nested nulls cannot occur because every property type is
     * non-null.
     */
    override fun toJson(writer: JsonWriter, value_: VersionStatusContainerDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unmapped")
        versionStatusDtoAdapter.toJson(writer, value_.unmapped)
        writer.name("toDo")
        versionStatusDtoAdapter.toJson(writer, value_.toDo)
        writer.name("inProgress")
        versionStatusDtoAdapter.toJson(writer, value_.inProgress)
        writer.name("complete")
        versionStatusDtoAdapter.toJson(writer, value_.complete)
        writer.endObject()
    }
}
