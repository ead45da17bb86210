/*
 * Converts FormFileDto to and from a JSON object with five keys. fromJson matches each key to a
 * position in options and reads its value into a nullable local with the shared String or Long
 * adapter. It skips unknown keys and builds the DTO only after the object closes, failing if any
 * key was absent. Both directions reject null: a JSON null value fails the read, and a null DTO
 * fails the write.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName")
class FormFileDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FormFileDto>() {

    /**
     * Key order here fixes the indexes that selectName returns, and the when branches below depend
     * on them, so reordering must keep both in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "creationDate",
        "size", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "creationDate")

    /**
     * Capacity 33 equals the built text's length: 21 for the prefix, 11 for FormFileDto and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("FormFileDto").append(')')
        }

    override fun fromJson(reader: JsonReader): FormFileDto {
        var id: String? = null
        var name: String? = null
        var creationDate: Long? = null
        var size: Long? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value. A JSON null for any field makes the
                // read fail rather than being stored.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> creationDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "creationDate", "creationDate", reader)
                3 -> size = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size",
                        reader)
                4 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null here means its key never appeared, so construction throws a
        // missing-property error naming that key.
        return FormFileDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            creationDate = creationDate ?: throw Util.missingProperty("creationDate", "creationDate", reader),
            size = size ?: throw Util.missingProperty("size", "size", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FormFileDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are always written, in the same order as options.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("creationDate")
        longAdapter.toJson(writer, value_.creationDate)
        writer.name("size")
        longAdapter.toJson(writer, value_.size)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
