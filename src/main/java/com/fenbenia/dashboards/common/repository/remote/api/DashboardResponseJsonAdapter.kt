/*
 * Converts a DashboardResponse to and from a JSON object through Moshi, matching the keys startAt,
 * maxResults, total and dashboards by their position in options. fromJson holds each value in a
 * nullable local while it walks the object, and builds the response only after endObject. A key
 * given an explicit null fails at once with unexpectedNull. A key that never appears fails at the
 * end with missingProperty. toJson writes the four keys back in a fixed order, whatever order the
 * input had.
 */
package com.fenbenia.dashboards.common.repository.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DashboardResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DashboardResponse>() {
  /**
   * selectName returns a key's index in this list, so this order must stay in step with the 0 to 3
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("startAt", "maxResults", "total",
      "dashboards")

  /**
   * One Int adapter is shared by startAt, maxResults and total.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "startAt")

  private val listOfDashboardDtoAdapter: JsonAdapter<List<DashboardDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DashboardDto::class.java),
      emptySet(), "dashboards")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DashboardResponse").append(')') }

  public override fun fromJson(reader: JsonReader): DashboardResponse {
    var startAt: Int? = null
    var maxResults: Int? = null
    var total: Int? = null
    var dashboards: List<DashboardDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here instead of leaving startAt unset, and the next three
          // branches do the same.
          startAt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startAt", "startAt",
              reader)
        }
        1 -> {
          maxResults = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxResults",
              "maxResults", reader)
        }
        2 -> {
          total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
              reader)
        }
        3 -> {
          dashboards = listOfDashboardDtoAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("dashboards", "dashboards", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null means its key never appeared. For example, a body holding only
    // startAt, total and dashboards gets to this point and then fails on maxResults.
    return DashboardResponse(
        startAt = startAt ?: throw Util.missingProperty("startAt", "startAt", reader),
        maxResults = maxResults ?: throw Util.missingProperty("maxResults", "maxResults", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader),
        dashboards = dashboards ?: throw Util.missingProperty("dashboards", "dashboards", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DashboardResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in this fixed order, under the same names fromJson reads, so the output can
    // be read back by this adapter.
    writer.beginObject()
    writer.name("startAt")
    intAdapter.toJson(writer, value_.startAt)
    writer.name("maxResults")
    intAdapter.toJson(writer, value_.maxResults)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("dashboards")
    listOfDashboardDtoAdapter.toJson(writer, value_.dashboards)
    writer.endObject()
  }
}
