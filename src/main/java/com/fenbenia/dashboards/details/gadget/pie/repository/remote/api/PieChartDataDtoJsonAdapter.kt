/*
 * Converts the statistics response object to and from PieChartDataDto with Moshi. The constructor
 * asks the given Moshi instance for one child adapter per property type, and both directions hand
 * each value to the matching child. fromJson reads the object's names in any order, keeps each
 * value in a nullable local, and checks the required properties only after the object is closed.
 * toJson writes all five names in a fixed order, and the results list is written element by
 * element by whatever adapter Moshi supplies for PieChartItemDto.
 */
package com.fenbenia.dashboards.details.gadget.pie.repository.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [PieChartDataDto].
 */
public class PieChartDataDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PieChartDataDto>() {
  /**
   * Each name's position in this table is the case number that selectName returns in fromJson, so
   * the names and the when cases must be reordered together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("filterTitle", "filterUrl",
      "statType", "issueCount", "results")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "filterTitle")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "filterUrl")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "issueCount")

  private val listOfPieChartItemDtoAdapter: JsonAdapter<List<PieChartItemDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PieChartItemDto::class.java),
      emptySet(), "results")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PieChartDataDto").append(')')
  }

  /**
   * The locals start as null so the code can tell after the loop which keys never appeared; if a
   * key appears twice, the later value wins.
   */
  public override fun fromJson(reader: JsonReader): PieChartDataDto {
    var filterTitle: String? = null
    var filterUrl: String? = null
    var statType: String? = null
    var issueCount: Int? = null
    var results: List<PieChartItemDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for filterTitle fails here with unexpectedNull, while an absent
        // key fails later with missingProperty.
        0 -> filterTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filterTitle",
            "filterTitle", reader)

        // For filterUrl and statType, a JSON null and a missing key both leave the local null.
        1 -> filterUrl = nullableStringAdapter.fromJson(reader)

        2 -> statType = nullableStringAdapter.fromJson(reader)

        3 -> issueCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issueCount",
            "issueCount", reader)

        4 -> results = listOfPieChartItemDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "results", "results", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required checks run only after the whole object is consumed, so
    // {"filterTitle":"A","results":[]} reads to the end and then throws missingProperty for
    // issueCount.
    return PieChartDataDto(
        filterTitle = filterTitle ?: throw Util.missingProperty("filterTitle", "filterTitle", reader),
        filterUrl = filterUrl,
        statType = statType,
        issueCount = issueCount ?: throw Util.missingProperty("issueCount", "issueCount", reader),
        results = results ?: throw Util.missingProperty("results", "results", reader)
    )
  }

  /**
   * A null filterUrl or statType reaches writer.nullValue(), so whether its name appears in the
   * output depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: PieChartDataDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filterTitle")
    stringAdapter.toJson(writer, value_.filterTitle)
    writer.name("filterUrl")
    nullableStringAdapter.toJson(writer, value_.filterUrl)
    writer.name("statType")
    nullableStringAdapter.toJson(writer, value_.statType)
    writer.name("issueCount")
    intAdapter.toJson(writer, value_.issueCount)
    writer.name("results")
    listOfPieChartItemDtoAdapter.toJson(writer, value_.results)
    writer.endObject()
  }
}
