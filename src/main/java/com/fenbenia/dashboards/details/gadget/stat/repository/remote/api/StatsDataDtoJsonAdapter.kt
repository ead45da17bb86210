/*
 * Converts between JSON objects and StatsDataDto with Moshi, and requires all five properties to
 * be present and non-null when reading. Reading works in three steps. The options table turns each
 * property name into an index, and fromJson switches on that index. Each value then goes to an
 * adapter taken from the Moshi instance at construction, and is held in a local nullable until the
 * object closes. Missing properties are reported only after the whole object has been consumed.
 * toJson writes the same five names in a fixed order and rejects a null top-level value.
 */
package com.fenbenia.dashboards.details.gadget.stat.repository.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class StatsDataDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StatsDataDto>() {
    /**
     * The position of each name here must match the when branches in fromJson, from "rows" at 0 to
     * "totalIssueCount" at 4. Reordering the names without renumbering the branches would put
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rows",
            "filterOrProjectName", "filterOrProjectLink", "statTypeDescription",
            "totalIssueCount")

    /**
     * The parameterized List type lets Moshi supply an element adapter for RowDto. The last
     * argument names the property for error messages.
     */
    private val listOfRowDtoAdapter: JsonAdapter<List<RowDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RowDto::class.java),
            emptySet(), "rows")

    /**
     * This one adapter serves filterOrProjectName, filterOrProjectLink and statTypeDescription.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "filterOrProjectName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "totalIssueCount")

    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("StatsDataDto").append(')') }

    public override fun fromJson(reader: JsonReader): StatsDataDto {
        var rows: List<RowDto>? = null
        var filterOrProjectName: String? = null
        var filterOrProjectLink: String? = null
        var statTypeDescription: String? = null
        var totalIssueCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index into options, or -1 for a name not in the
            // table. If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws JsonDataException through unexpectedNull
                    // instead of being treated as absent.
                    rows = listOfRowDtoAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("rows", "rows", reader)
                }
                1 -> {
                    filterOrProjectName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("filterOrProjectName", "filterOrProjectName",
                            reader)
                }
                2 -> {
                    filterOrProjectLink = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("filterOrProjectLink", "filterOrProjectLink",
                            reader)
                }
                3 -> {
                    statTypeDescription = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("statTypeDescription", "statTypeDescription",
                            reader)
                }
                4 -> {
                    // A null here is rejected just like the string and list properties, so every
                    // field of the DTO is non-null.
                    totalIssueCount = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("totalIssueCount", "totalIssueCount", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects included, so the loop
                    // resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the DTO is built, so any missingProperty error is raised
        // with the reader past the object.
        reader.endObject()
        // The checks run in argument order, so the first absent property is the one reported. For
        // example, input holding only "rows" fails on filterOrProjectName.
        return StatsDataDto(
            rows = rows ?: throw Util.missingProperty("rows", "rows", reader),
            filterOrProjectName = filterOrProjectName ?: throw
                    Util.missingProperty("filterOrProjectName", "filterOrProjectName", reader),
            filterOrProjectLink = filterOrProjectLink ?: throw
                    Util.missingProperty("filterOrProjectLink", "filterOrProjectLink", reader),
            statTypeDescription = statTypeDescription ?: throw
                    Util.missingProperty("statTypeDescription", "statTypeDescription", reader),
            totalIssueCount = totalIssueCount ?: throw
                    Util.missingProperty("totalIssueCount", "totalIssueCount", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: StatsDataDto?): Unit {
        // A null top-level value needs the nullSafe() wrapper, which handles null before this
        // method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The five names are written in this fixed order, whatever order the input had when it was
        // read.
        writer.beginObject()
        writer.name("rows")
        listOfRowDtoAdapter.toJson(writer, value_.rows)
        writer.name("filterOrProjectName")
        stringAdapter.toJson(writer, value_.filterOrProjectName)
        writer.name("filterOrProjectLink")
        stringAdapter.toJson(writer, value_.filterOrProjectLink)
        writer.name("statTypeDescription")
        stringAdapter.toJson(writer, value_.statTypeDescription)
        writer.name("totalIssueCount")
        intAdapter.toJson(writer, value_.totalIssueCount)
        writer.endObject()
    }
}
