/*
 * Reads and writes IssuesHistoryResponse with its one required sections array. Each section
 * element goes to the adapter Moshi supplies for IssuesHistorySectionDto, so parsing descends from
 * here into sections and then into their issues.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.search.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IssuesHistoryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IssuesHistoryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sections")

  private val listOfIssuesHistorySectionDtoAdapter: JsonAdapter<List<IssuesHistorySectionDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      IssuesHistorySectionDto::class.java), emptySet(), "sections")

  /**
   * Capacity 43 equals GeneratedJsonAdapter( (21) plus IssuesHistoryResponse (21) plus the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("IssuesHistoryResponse").append(')') }

  override fun fromJson(reader: JsonReader): IssuesHistoryResponse {
    var sections: List<IssuesHistorySectionDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null sections value throws unexpectedNull; an empty array is accepted and yields an
        // empty list.
        0 -> sections = listOfIssuesHistorySectionDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sections", "sections", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IssuesHistoryResponse(
        sections = sections ?: throw Util.missingProperty("sections", "sections", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: IssuesHistoryResponse?) {
    // A null value is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sections")
    listOfIssuesHistorySectionDtoAdapter.toJson(writer, value_.sections)
    writer.endObject()
  }
}
