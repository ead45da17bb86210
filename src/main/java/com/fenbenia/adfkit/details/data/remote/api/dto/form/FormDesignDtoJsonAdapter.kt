/*
 * Converts FormDesignDto to and from a JSON object whose three fields are handed to adapters taken
 * from Moshi once, at construction. fromJson stores each field in a local as its name is matched
 * and skips unknown names. It builds the DTO only after the object closes, so required fields are
 * checked at the end. toJson writes settings, layout and questions in that order.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FormDesignDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FormDesignDto>() {

    private val nodesAdapter: JsonAdapter<List<NodeDto?>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NodeDto::class.java),
        emptySet(),
        "layout",
    )
    private val settingsAdapter: JsonAdapter<FormDesignSettingsDto?> =
        moshi.adapter(FormDesignSettingsDto::class.java, emptySet(), "settings")
    private val questionsAdapter: JsonAdapter<Map<String, FormQuestionDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java, String::class.java, FormQuestionDto::class.java,
            ),
            emptySet(),
            "questions",
        )

    /**
     * Positions here must match the when branches in fromJson: 0 is settings, 1 is layout, 2 is
     * questions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "settings", "layout", "questions",
    )

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(FormDesignDto)") }

    override fun fromJson(reader: JsonReader): FormDesignDto {
        var settings: FormDesignSettingsDto? = null
        var layout: List<NodeDto?>? = null
        var questions: Map<String, FormQuestionDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> settings = settingsAdapter.fromJson(reader)
                // An explicit JSON null for layout or questions throws at once, while an absent
                // key is only caught after endObject. A repeated key overwrites the earlier value.
                1 -> layout = nodesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("layout", "layout", reader)
                2 -> questions = questionsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("questions", "questions", reader)
                else -> {
                    // selectName returns -1 without consuming an unmatched name, so both the name
                    // and its value must be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example {"layout": []} gives null settings and an empty layout, then throws
        // missingProperty because questions never appeared.
        return FormDesignDto(
            settings = settings,
            layout = layout ?: throw Util.missingProperty("layout", "layout", reader),
            questions = questions ?: throw Util.missingProperty("questions", "questions", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: FormDesignDto?) {
        // Null is rejected rather than written as JSON null; callers that need that must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("settings"); settingsAdapter.toJson(writer, value.settings)
        writer.name("layout"); nodesAdapter.toJson(writer, value.layout)
        writer.name("questions"); questionsAdapter.toJson(writer, value.questions)
        writer.endObject()
    }
}
