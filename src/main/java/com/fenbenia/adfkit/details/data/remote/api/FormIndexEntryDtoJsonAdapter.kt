/*
 * Converts FormIndexEntryDto to and from a JSON object with the keys id, internal, submitted, lock
 * and name. Reading walks the object once, matches each key against a prebuilt options table by
 * index, and hands each value to an adapter fetched from the Moshi instance at construction. The
 * DTO is built only after the closing brace, once every key has been seen. Writing always emits
 * all five keys in a fixed order. The three boolean fields share one Boolean adapter.
 */
package com.fenbenia.adfkit.details.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.obrino.jiraconnectandroid.core.entity.Identifier

class FormIndexEntryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FormIndexEntryDto>() {

    /**
     * The order of these names fixes the indices that selectName returns (0 for id up to 4 for
     * name), so any change here must be matched in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "internal", "submitted", "lock", "name")

    private val identifierAdapter: JsonAdapter<Identifier> = moshi.adapter(Identifier::class.java, emptySet(), "id")

    /**
     * This one Boolean adapter serves internal, submitted and lock alike, even though it is
     * requested under the name "internal".
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "internal")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(FormIndexEntryDto)"

    /**
     * Fields start as null so that a key never seen can be told apart from one that was read; if a
     * key repeats, the later value replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): FormIndexEntryDto {
        reader.beginObject()
        var identifier: Identifier? = null
        var isInternal: Boolean? = null
        var isSubmitted: Boolean? = null
        var isLocked: Boolean? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a field throws at once rather than leaving it unset,
                // so null and absent give different errors.
                0 -> identifier = identifierAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> isInternal = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("internal_", "internal", reader)
                2 -> isSubmitted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("submitted", "submitted", reader)
                3 -> isLocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lock", "lock", reader)
                4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed along with the name, or the next selectName call
                    // would meet the unread value instead of a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is required: for example {"id":…,"name":"A"} with no "internal" key fails
        // here on internal, while extra keys are ignored.
        return FormIndexEntryDto(
            identifier ?: throw Util.missingProperty("id", "id", reader),
            isInternal ?: throw Util.missingProperty("internal_", "internal", reader),
            isSubmitted ?: throw Util.missingProperty("submitted", "submitted", reader),
            isLocked ?: throw Util.missingProperty("lock", "lock", reader),
            name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FormIndexEntryDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order whatever order they were read in, and none is left
        // out, because no field of the DTO is nullable.
        writer.beginObject()
        writer.name("id")
        identifierAdapter.toJson(writer, value_.id)
        writer.name("internal")
        booleanAdapter.toJson(writer, value_.internal)
        writer.name("submitted")
        booleanAdapter.toJson(writer, value_.submitted)
        writer.name("lock")
        booleanAdapter.toJson(writer, value_.lock)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
