/*
 * Reads and writes FormTemplateDataBody as a JSON object whose only required key is id, a string.
 * Any other keys are skipped on input, and output always holds just that one key.
 */
package com.fenbenia.adfkit.details.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FormTemplateDataBodyJsonAdapter(moshi: Moshi) : JsonAdapter<FormTemplateDataBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(FormTemplateDataBody)"

    override fun fromJson(reader: JsonReader): FormTemplateDataBody {
        reader.beginObject()
        var id: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id throws at once, instead of leaving id unset until the
                // missing-property check.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as well as the name, so the loop stays aligned on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after endObject, so an object with no id key, such as {}, fails only once the whole
        // object has been read.
        return FormTemplateDataBody(
            id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FormTemplateDataBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
