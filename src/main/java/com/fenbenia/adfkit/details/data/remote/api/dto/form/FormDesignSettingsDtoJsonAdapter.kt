/*
 * Converts FormDesignSettingsDto to and from a JSON object of three optional fields, each handed
 * to a nullable adapter built once from Moshi. No field is required, so fromJson never throws for
 * a missing or null field, and absent keys simply stay null. toJson always writes all three names
 * in order and passes any nulls to the field adapters.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FormDesignSettingsDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<FormDesignSettingsDto>() {

    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, which can read and write null,
     * unlike the adapter for primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "templateId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableSubmitAdapter: JsonAdapter<SubmitSettingsDto?> =
        moshi.adapter(SubmitSettingsDto::class.java, emptySet(), "submit")

    /**
     * Positions match the when branches below: 0 is templateId, 1 is name, 2 is submit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("templateId", "name", "submit")

    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(FormDesignSettingsDto)") }

    override fun fromJson(reader: JsonReader): FormDesignSettingsDto {
        var templateId: Int? = null
        var name: String? = null
        var submit: SubmitSettingsDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> templateId = nullableIntAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> submit = nullableSubmitAdapter.fromJson(reader)
                else -> {
                    // An unmatched name is left unconsumed by selectName, so it and its value are
                    // both skipped. For example {"extra":1,"name":"A"} yields name "A" with the
                    // other two fields null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return FormDesignSettingsDto(templateId = templateId, name = name, submit = submit)
    }

    override fun toJson(writer: JsonWriter, value: FormDesignSettingsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("templateId"); nullableIntAdapter.toJson(writer, value.templateId)
        writer.name("name"); nullableStringAdapter.toJson(writer, value.name)
        writer.name("submit"); nullableSubmitAdapter.toJson(writer, value.submit)
        writer.endObject()
    }
}
