/*
 * Converts IssueFieldsResponse to and from a JSON object whose only recognised name is values. The
 * list is delegated to the Moshi adapter for List of IssueFieldDto, so each element is read by
 * whatever adapter Moshi supplies for IssueFieldDto. Other names are skipped.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IssueFieldsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IssueFieldsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("values")

  /**
   * newParameterizedType builds List<IssueFieldDto> at runtime, because a class literal alone
   * would lose the element type.
   */
  private val listOfIssueFieldDtoAdapter: JsonAdapter<List<IssueFieldDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IssueFieldDto::class.java),
      emptySet(), "values")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("IssueFieldsResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): IssueFieldsResponse {
    var values: List<IssueFieldDto>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An empty array yields an empty list. Only null fails here, and absence fails after the
          // loop.
          values = listOfIssueFieldDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values",
              "values", reader)
        }
      }
    }
    reader.endObject()
    return IssueFieldsResponse(
        values = values ?: throw Util.missingProperty("values", "values", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: IssueFieldsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("values")
    listOfIssueFieldDtoAdapter.toJson(writer, value.values)
    writer.endObject()
  }
}
