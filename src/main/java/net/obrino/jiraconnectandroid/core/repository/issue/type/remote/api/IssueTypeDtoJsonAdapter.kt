/*
 * Converts issue-type JSON objects to IssueTypeDto and back with Moshi. fromJson reads the keys in
 * any order into local slots and skips keys it does not know. It builds the DTO only after the
 * object is closed, and it fails if a required field is absent or null. toJson writes all six
 * fields in a fixed order. The field adapters are fetched once at construction and reused on every
 * call.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.type.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [IssueTypeDto].
 */
internal class IssueTypeDtoJsonAdapter (
    moshi: Moshi
) : JsonAdapter<IssueTypeDto>() {
    /**
     * The option indices 0 to 5 follow this key order and are the cases matched in fromJson, so
     * the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "description", "iconUrl", "name", "subtask", "hierarchyLevel")

    /**
     * One String adapter is shared by all four text fields.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(),
        "subtask"
    )

    /**
     * The boxed Int type lets this adapter yield null for hierarchyLevel.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "hierarchyLevel")

    override fun toString(): String {
        // 34 is the length of the text appended below, so the builder never has to grow.
        val sb = 34
            .let(::StringBuilder)
        return sb
            .append("GeneratedJsonAdapter(IssueTypeDto)")
            .toString()
    }

    override fun fromJson(reader: JsonReader): IssueTypeDto = with(reader) {
        // Each slot stays null until its key is read, and a repeated key overwrites the earlier
        // value.
        var result0: String? = null
        var result1: String? = null
        var result2: String? = null
        var result3: String? = null
        var result4: Boolean? = null
        var result5: Int? = null
        beginObject()
        while (hasNext()) {
            // selectName returns the index of the matching entry in options, or -1 for a key that
            // is not listed.
            when (selectName(options)) {
                -1 -> {
                    // An unknown key is dropped with its whole value, nested objects included, so
                    // extra server fields don't break parsing.
                    skipName()
                    skipValue()
                }

                0 -> {
                    result0 = stringAdapter.fromJson(reader)
                    // A JSON null for a required field fails here, before the rest of the object
                    // is read.
                    if (result0 == null) throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    result1 = stringAdapter.fromJson(reader)
                    if (result1 == null) throw Util.unexpectedNull("description", "description", reader)
                }

                2 -> {
                    result2 = stringAdapter.fromJson(reader)
                    if (result2 == null) throw Util.unexpectedNull("iconUrl", "iconUrl", reader)
                }

                3 -> {
                    result3 = stringAdapter.fromJson(reader)
                    if (result3 == null) throw Util.unexpectedNull("name", "name", reader)
                }

                4 -> {
                    result4 = booleanAdapter.fromJson(reader)
                    if (result4 == null) throw Util.unexpectedNull("subtask", "subtask", reader)
                }

                5 -> {
                    // There is no null check, so both an explicit null and an absent key leave
                    // hierarchyLevel null.
                    result5 = nullableIntAdapter.fromJson(reader)
                }

                else -> {
                }
            }
        }
        // This runs before the DTO is built, so the reader sits after this object when control
        // returns to the caller.
        endObject()
        // Missing required keys are caught only here. For example, an object with only id and name
        // fails on description.
        IssueTypeDto(
            id = result0 ?: throw Util.missingProperty("id", "id", reader),
            description = result1 ?: throw Util.missingProperty("description", "description", reader),
            iconUrl = result2 ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
            name = result3 ?: throw Util.missingProperty("name", "name", reader),
            subtask = result4 ?: throw Util.missingProperty("subtask", "subtask", reader),
            hierarchyLevel = result5
        )
    }

    override fun toJson(writer: JsonWriter, value: IssueTypeDto?) {
        if (value == null) {
            // A nullSafe wrapper must handle null values, because this adapter rejects them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("iconUrl")
        stringAdapter.toJson(writer, value.iconUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("subtask")
        booleanAdapter.toJson(writer, value.subtask)
        writer.name("hierarchyLevel")
        // A null hierarchyLevel is still passed to the adapter, and whether its key appears in the
        // output depends on the writer's null setting.
        nullableIntAdapter.toJson(writer, value.hierarchyLevel)
        writer.endObject()
    }

}
