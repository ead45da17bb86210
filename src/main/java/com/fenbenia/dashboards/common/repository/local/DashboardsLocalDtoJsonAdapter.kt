/*
 * Moshi adapter that reads and writes DashboardsLocalDto as a JSON object with "dashboards" and
 * "timestamp" fields. It hands the list and the number to adapters obtained from the supplied
 * Moshi instance. fromJson accepts the two fields in any order, skips unknown names, and then
 * requires both fields to be present. toJson always writes the fields in a fixed order.
 */
package com.fenbenia.dashboards.common.repository.local

import com.fenbenia.dashboards.common.repository.remote.api.DashboardDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DashboardsLocalDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DashboardsLocalDto>() {
    /**
     * The index order here defines the 0 and 1 branches in fromJson, so the names cannot be
     * reordered unless those branches change with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dashboards", "timestamp")

    private val listOfDashboardDtoAdapter: JsonAdapter<List<DashboardDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DashboardDto::class.java), emptySet(), "dashboards")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "timestamp")

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(DashboardsLocalDto)") }

    override fun fromJson(reader: JsonReader): DashboardsLocalDto {
        reader.beginObject()
        var dashboards: List<DashboardDto>? = null
        var timestamp: Long? = null
        while (reader.hasNext()) {
            // selectName returns the index of the matched name, or -1 for an unknown name. A
            // repeated key overwrites the value read earlier.
            when (reader.selectName(options)) {
                // An explicit JSON null fails immediately with unexpectedNull. A key that never
                // appears fails only after the loop, through missingProperty.
                0 -> dashboards = listOfDashboardDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dashboards", "dashboards", reader)
                1 -> timestamp = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DashboardsLocalDto(
            dashboards = dashboards ?: throw Util.missingProperty("dashboards", "dashboards", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DashboardsLocalDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dashboards")
        listOfDashboardDtoAdapter.toJson(writer, value_.dashboards)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
