/*
 * Reads and writes TableCellAttrs as a JSON object through Moshi. fromJson walks the keys and uses
 * each key's position in the options table to pick a delegate adapter for String, Int or
 * List<Int>. It skips keys it does not know. toJson emits all four keys in a fixed order. The
 * delegates are created once in the constructor and reused on every call.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TableCellAttrsJsonAdapter(moshi: Moshi) : JsonAdapter<TableCellAttrs>() {
  /**
   * The branch numbers in fromJson follow this order, so adding or moving a name means renumbering
   * the branches there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("background", "colspan", "colwidth", "rowspan")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "background")

  /**
   * The same Int adapter serves both colspan and rowspan.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "colspan")

  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType), emptySet(), "colwidth")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TableCellAttrs").append(')') }

  override fun fromJson(reader: JsonReader): TableCellAttrs {
    var background: String? = null
    var colspan: Int? = null
    var colwidth: List<Int>? = null
    var rowspan: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Unmatched keys give -1. For example, {"colspan":2,"x":1} yields colspan 2 and leaves the
      // other three fields null; a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> background = nullableStringAdapter.fromJson(reader)
        1 -> colspan = nullableIntAdapter.fromJson(reader)
        2 -> colwidth = nullableListOfIntAdapter.fromJson(reader)
        3 -> rowspan = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TableCellAttrs(
        background = background,
        colspan = colspan,
        colwidth = colwidth,
        rowspan = rowspan
    )
  }

  override fun toJson(writer: JsonWriter, value_: TableCellAttrs?) {
    // Null fields are handed to the delegates; only a null object is rejected.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("background")
    nullableStringAdapter.toJson(writer, value_.background)
    writer.name("colspan")
    nullableIntAdapter.toJson(writer, value_.colspan)
    writer.name("colwidth")
    nullableListOfIntAdapter.toJson(writer, value_.colwidth)
    writer.name("rowspan")
    nullableIntAdapter.toJson(writer, value_.rowspan)
    writer.endObject()
  }
}
