/*
 * Converts DashboardsFavoriteResponse to and from a JSON object through Moshi. Both fields are
 * nullable, so fromJson treats a missing key and an explicit null alike and passes null on to the
 * constructor. Unknown keys are skipped, and the result is built once endObject has consumed the
 * closing brace. toJson writes both keys in a fixed order and refuses a null response object.
 */
package com.fenbenia.dashboards.common.repository.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class DashboardsFavoriteResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DashboardsFavoriteResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("starred", "order")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "starred")

  /**
   * javaObjectType selects the boxed Integer adapter, which accepts JSON null. Int::class.java
   * would select the primitive one, which throws on null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "order")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("DashboardsFavoriteResponse").append(')') }

  public override fun fromJson(reader: JsonReader): DashboardsFavoriteResponse {
    var starred: List<String>? = null
    var order: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> starred = nullableListOfStringAdapter.fromJson(reader)
        1 -> order = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DashboardsFavoriteResponse(
        starred = starred,
        order = order
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DashboardsFavoriteResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Whether a null field shows up as a key with a null value depends on the writer's
    // serializeNulls setting.
    writer.name("starred")
    nullableListOfStringAdapter.toJson(writer, value_.starred)
    writer.name("order")
    nullableIntAdapter.toJson(writer, value_.order)
    writer.endObject()
  }
}
