/*
 * Converts TwoDimensionalStatDataDto to and from a JSON object whose six keys are all required and
 * non-null. Nested values go through Moshi adapters for FilterDto, RowDto, List<RowDto>, String
 * and Int, each fetched once in the constructor. fromJson gathers every key into a nullable local
 * and checks them only after endObject, so the keys may arrive in any order.
 */
package com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TwoDimensionalStatDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TwoDimensionalStatDataDto>() {
  /**
   * The order of these names fixes the indices 0 to 5 used by the when branches in fromJson;
   * reordering one means renumbering the other.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("filter", "rows", "firstRow",
      "xHeading", "yHeading", "totalRows")

  private val filterDtoAdapter: JsonAdapter<FilterDto> = moshi.adapter(FilterDto::class.java,
      emptySet(), "filter")

  private val listOfRowDtoAdapter: JsonAdapter<List<RowDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RowDto::class.java), emptySet(),
      "rows")

  private val rowDtoAdapter: JsonAdapter<RowDto> = moshi.adapter(RowDto::class.java, emptySet(),
      "firstRow")

  /**
   * This one adapter is shared by xHeading and yHeading.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "xHeading")

  /**
   * Moshi's Int adapter rejects numbers with a fractional part, so totalRows must be a whole
   * number.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalRows")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("TwoDimensionalStatDataDto").append(')') }

  override fun fromJson(reader: JsonReader): TwoDimensionalStatDataDto {
    var filter: FilterDto? = null
    var rows: List<RowDto>? = null
    var firstRow: RowDto? = null
    var xHeading: String? = null
    var yHeading: String? = null
    // Locals start null so that, after the loop, a remaining null marks a key that never appeared.
    var totalRows: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys come back as -1 and are skipped along with their value; a repeated known key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> filter = filterDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filter",
            "filter", reader)
        1 -> rows = listOfRowDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rows", "rows",
            reader)
        2 -> firstRow = rowDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstRow",
            "firstRow", reader)
        3 -> xHeading = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("xHeading",
            "xHeading", reader)
        4 -> yHeading = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("yHeading",
            "yHeading", reader)
        5 -> totalRows = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalRows",
            "totalRows", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The nulls are checked in parameter order, so the first missing key in this list is the one
    // reported: for example, a body lacking both rows and xHeading fails on rows.
    return TwoDimensionalStatDataDto(
        filter = filter ?: throw Util.missingProperty("filter", "filter", reader),
        rows = rows ?: throw Util.missingProperty("rows", "rows", reader),
        firstRow = firstRow ?: throw Util.missingProperty("firstRow", "firstRow", reader),
        xHeading = xHeading ?: throw Util.missingProperty("xHeading", "xHeading", reader),
        yHeading = yHeading ?: throw Util.missingProperty("yHeading", "yHeading", reader),
        totalRows = totalRows ?: throw Util.missingProperty("totalRows", "totalRows", reader)
    )
  }

  /**
   * Writes the keys in the same order as the options table, and refuses a null value instead of
   * emitting JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: TwoDimensionalStatDataDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filter")
    filterDtoAdapter.toJson(writer, value_.filter)
    writer.name("rows")
    listOfRowDtoAdapter.toJson(writer, value_.rows)
    writer.name("firstRow")
    rowDtoAdapter.toJson(writer, value_.firstRow)
    writer.name("xHeading")
    stringAdapter.toJson(writer, value_.xHeading)
    writer.name("yHeading")
    stringAdapter.toJson(writer, value_.yHeading)
    writer.name("totalRows")
    intAdapter.toJson(writer, value_.totalRows)
    writer.endObject()
  }
}
