/*
 * Converts between a JSON object and a VersionDto using Moshi. fromJson walks the object key by
 * key and matches each name against the options table. Each value goes to a nested adapter taken
 * from the shared Moshi instance and is held in a nullable local until the object ends. The DTO is
 * built only when all eight properties are present. toJson writes all eight properties back
 * through the same nested adapters in a fixed order.
 */
package net.obrino.jiraconnectandroid.project.versions.base.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VersionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<VersionDto>() {

    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson depend on this order; inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "name",
            "released",
            "archived",
            "startDate",
            "releaseDate",
            "description",
            "status")

    /**
     * One string adapter serves id, name and description even though it is requested with "id".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
            String::class.java, setOf(), "id")

    /**
     * Requested with the primitive boolean type; it also reads archived.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
            Boolean::class.javaPrimitiveType, setOf(), "released")

    private val dateDtoAdapter: JsonAdapter<DateDto> = moshi.adapter<DateDto>(
            DateDto::class.java, setOf(), "startDate")

    private val versionStatusContainerDtoAdapter: JsonAdapter<VersionStatusContainerDto> =
            moshi.adapter<VersionStatusContainerDto>(
                    VersionStatusContainerDto::class.java, setOf(), "status")

    /**
     * The capacity of 32 equals the exact result length: 21 for "GeneratedJsonAdapter(", 10 for
     * the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("VersionDto").append(')')
    }

    /**
     * A JSON null for any key throws through unexpectedNull at once. A key that never appears is
     * caught only after endObject, when missingProperty throws for the first absent property in
     * constructor order, which is id for an empty object. A repeated key overwrites the earlier
     * value, so the last one wins.
     */
    override fun fromJson(reader: JsonReader): VersionDto {
        var id: String? = null
        var name: String? = null
        var released: Boolean? = null
        var archived: Boolean? = null
        var startDate: DateDto? = null
        var releaseDate: DateDto? = null
        var description: String? = null
        var status: VersionStatusContainerDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name", "name", reader)
                2 -> released = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("released", "released", reader)
                3 -> archived = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("archived", "archived", reader)
                4 -> startDate = dateDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("startDate", "startDate", reader)
                5 -> releaseDate = dateDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("releaseDate", "releaseDate", reader)
                6 -> description = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("description", "description", reader)
                7 -> status = versionStatusContainerDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VersionDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                released = released ?: throw Util.missingProperty("released", "released", reader),
                archived = archived ?: throw Util.missingProperty("archived", "archived", reader),
                startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
                releaseDate = releaseDate ?: throw Util.missingProperty("releaseDate", "releaseDate", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    /**
     * Null is rejected rather than written as JSON null, and every property is written in options
     * order, so the output always has all eight keys.
     */
    override fun toJson(writer: JsonWriter, value_: VersionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("released")
        booleanAdapter.toJson(writer, value_.released)
        writer.name("archived")
        booleanAdapter.toJson(writer, value_.archived)
        writer.name("startDate")
        dateDtoAdapter.toJson(writer, value_.startDate)
        writer.name("releaseDate")
        dateDtoAdapter.toJson(writer, value_.releaseDate)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("status")
        versionStatusContainerDtoAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
