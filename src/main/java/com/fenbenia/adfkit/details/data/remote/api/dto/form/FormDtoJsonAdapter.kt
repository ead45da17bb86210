/*
 * Converts FormDto to and from JSON, giving each of its four fields to an adapter built once from
 * Moshi. fromJson collects fields by matched name and skips unknown ones. It builds the DTO only
 * after endObject, where id is the one required field. toJson writes id, updated, design and state
 * in that order.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.obrino.jiraconnectandroid.core.entity.Identifier

class FormDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FormDto>() {

    /**
     * Positions drive the when branches: 0 is id, 1 updated, 2 design, 3 state. The adapter fields
     * below are declared in another order, which has no effect.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "updated", "design", "state")
    private val idAdapter: JsonAdapter<Identifier> =
        moshi.adapter(Identifier::class.java, emptySet(), "id")
    private val updatedAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "updated")
    private val stateAdapter: JsonAdapter<FormState?> =
        moshi.adapter(FormState::class.java, emptySet(), "state")
    private val designAdapter: JsonAdapter<FormDesignDto?> =
        moshi.adapter(FormDesignDto::class.java, emptySet(), "design")

    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(FormDto)") }

    override fun fromJson(reader: JsonReader): FormDto {
        var id: Identifier? = null
        var updated: String? = null
        var design: FormDesignDto? = null
        var state: FormState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null id fails here at once, while an absent id fails only in the
                // constructor call below. Design and state may be null or absent.
                0 -> id = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> updated = updatedAdapter.fromJson(reader)
                // The nested design is read by whichever adapter Moshi supplies for FormDesignDto,
                // so errors inside it surface from this call.
                2 -> design = designAdapter.fromJson(reader)
                3 -> state = stateAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FormDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            updated = updated,
            design = design,
            state = state,
        )
    }

    override fun toJson(writer: JsonWriter, value: FormDto?) {
        // Null is refused here instead of being written as JSON null; wrap the adapter with
        // nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); idAdapter.toJson(writer, value.id)
        writer.name("updated"); updatedAdapter.toJson(writer, value.updated)
        writer.name("design"); designAdapter.toJson(writer, value.design)
        writer.name("state"); stateAdapter.toJson(writer, value.state)
        writer.endObject()
    }
}
