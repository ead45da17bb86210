/*
 * Converts FormIndexEntryDto to and from a six-key JSON object, handing the nested formTemplate
 * object to the FormTemplateRef adapter obtained from Moshi. fromJson collects each known key into
 * a nullable local by its options index and skips unknown keys. After the object closes, it
 * constructs the DTO and throws if any key was missing. Every value must be non-null, and toJson
 * refuses a null DTO, so callers needing nullable values have to wrap it with nullSafe().
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FormIndexEntryDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FormIndexEntryDto>() {

    /**
     * selectName returns a key's position in this list, from 0 for id to 5 for name, and the when
     * branches rely on those numbers.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "formTemplate", "internal", "submitted", "lock", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * This adapter is resolved once in the constructor, so Moshi must already be able to supply an
     * adapter for FormTemplateRef when this adapter is created.
     */
    private val formTemplateRefAdapter: JsonAdapter<FormTemplateRef> =
            moshi.adapter(FormTemplateRef::class.java, emptySet(), "formTemplate")

    /**
     * The primitive boolean adapter is shared by internal, submitted and lock.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "internal")

    /**
     * Capacity 39 is the exact length: 21 for the prefix, 17 for FormIndexEntryDto and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("FormIndexEntryDto").append(')')
    }

    override fun fromJson(reader: JsonReader): FormIndexEntryDto {
        var id: String? = null
        var formTemplate: FormTemplateRef? = null
        var internal: Boolean? = null
        var submitted: Boolean? = null
        var lock: Boolean? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> formTemplate = formTemplateRefAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("formTemplate", "formTemplate", reader)
                // The error uses internal_ as its property name but internal as its JSON name, and
                // the missing-property check below uses the same pair.
                2 -> internal = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "internal_", "internal", reader)
                3 -> submitted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "submitted", "submitted", reader)
                4 -> lock = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lock",
                        "lock", reader)
                5 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unmatched key and skipValue drops its whole value, nested
                    // objects included, which keeps the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FormIndexEntryDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                formTemplate = formTemplate ?: throw Util.missingProperty("formTemplate", "formTemplate", reader),
                internal = internal ?: throw Util.missingProperty("internal_", "internal", reader),
                submitted = submitted ?: throw Util.missingProperty("submitted", "submitted", reader),
                lock = lock ?: throw Util.missingProperty("lock", "lock", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FormIndexEntryDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("formTemplate")
        formTemplateRefAdapter.toJson(writer, value_.formTemplate)
        writer.name("internal")
        booleanAdapter.toJson(writer, value_.internal)
        writer.name("submitted")
        booleanAdapter.toJson(writer, value_.submitted)
        writer.name("lock")
        booleanAdapter.toJson(writer, value_.lock)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        // Keys are always emitted in declaration order, and false booleans are written too.
        writer.endObject()
    }
}
