/*
 * Reads and writes SdQueuesDataResponse with Moshi. Each list element goes through whatever
 * adapter Moshi resolves for SdQueueDto. Only the values key is read, and all other keys are
 * skipped.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SdQueuesDataResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SdQueuesDataResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("values")

  private val listOfSdQueueDtoAdapter: JsonAdapter<List<SdQueueDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SdQueueDto::class.java),
      emptySet(), "values")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SdQueuesDataResponse").append(')') }

  public override fun fromJson(reader: JsonReader): SdQueuesDataResponse {
    var values: List<SdQueueDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null values and a missing values key both fail, so an empty queue list must arrive as
        // [].
        0 -> values = listOfSdQueueDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("values", "values", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"values":[],"size":0} parses to an empty list, and size is skipped.
    return SdQueuesDataResponse(
        values = values ?: throw Util.missingProperty("values", "values", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SdQueuesDataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("values")
    listOfSdQueueDtoAdapter.toJson(writer, value_.values)
    writer.endObject()
  }
}
