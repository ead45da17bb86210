/*
 * Maps an IssuesHistorySectionDto to and from a JSON object with one issues array, passing each
 * element to the adapter Moshi resolves for LatestIssueDto. Fields other than issues are dropped
 * on read.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.search.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IssuesHistorySectionDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IssuesHistorySectionDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("issues")

  private val listOfLatestIssueDtoAdapter: JsonAdapter<List<LatestIssueDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LatestIssueDto::class.java),
      emptySet(), "issues")

  /**
   * 45 = 21 for GeneratedJsonAdapter( + 23 for IssuesHistorySectionDto + 1.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("IssuesHistorySectionDto").append(')') }

  override fun fromJson(reader: JsonReader): IssuesHistorySectionDto {
    var issues: List<LatestIssueDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null issues value fails at once; if issues never appears, the check at the return
        // fails instead.
        0 -> issues = listOfLatestIssueDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "issues", "issues", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject must follow the loop so the reader is left just after this object for the
    // enclosing array.
    reader.endObject()
    return IssuesHistorySectionDto(
        issues = issues ?: throw Util.missingProperty("issues", "issues", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: IssuesHistorySectionDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("issues")
    listOfLatestIssueDtoAdapter.toJson(writer, value_.issues)
    writer.endObject()
  }
}
