/*
 * Reads and writes DashboardConfigDto as a JSON object using Moshi. Both properties are optional
 * strings, so fromJson never fails on missing or null fields and simply leaves them null. Unknown
 * keys are skipped, and a single nullable String adapter handles both fields.
 */
package com.fenbenia.dashboards.common.repository.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DashboardConfigDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DashboardConfigDto>() {

    /**
     * selectName returns 0 for titleLabel and 1 for specUri, which matches the when branches
     * below.
     */
    private val options =
        JsonReader.Options.of(
            "titleLabel",
            "specUri"
        )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "titleLabel"
    )

    override fun toString() = "GeneratedJsonAdapter(DashboardConfigDto)"

    override fun fromJson(reader: JsonReader): DashboardConfigDto {
        // An empty object {} therefore yields DashboardConfigDto(null, null).
        var titleLabel: String? = null
        var specUri: String? = null


        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> titleLabel = nullableStringAdapter.fromJson(reader)
                1 -> specUri = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DashboardConfigDto(
            titleLabel = titleLabel,
            specUri = specUri
        )
    }

    override fun toJson(writer: JsonWriter, value: DashboardConfigDto?) {
        // Null is rejected here, so callers wrap the adapter with nullSafe when nullable output is
        // needed.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("titleLabel")
        nullableStringAdapter.toJson(writer, value.titleLabel)
        writer.name("specUri")
        nullableStringAdapter.toJson(writer, value.specUri)
        writer.endObject()
    }
}
