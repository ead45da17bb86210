/*
 * Reads and writes TaskListNodeDto.TaskListAttrs as a JSON object whose only recognised key is
 * localId, and hands the string value itself to a Moshi String adapter.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TaskListNodeDto_TaskListAttrsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TaskListNodeDto.TaskListAttrs>() {
  /**
   * Index 0 of these options is localId, and selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("localId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "localId")

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("TaskListNodeDto.TaskListAttrs").append(')') }

  public override fun fromJson(reader: JsonReader): TaskListNodeDto.TaskListAttrs {
    var localId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for localId throws here at once instead of being stored.
        0 -> localId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localId",
            "localId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If localId never appeared, the object is rejected. If the key repeats, the last value read
    // is kept.
    return TaskListNodeDto.TaskListAttrs(
        localId = localId ?: throw Util.missingProperty("localId", "localId", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TaskListNodeDto.TaskListAttrs?) {
    // A null value is refused, so callers that need nulls must wrap the adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("localId")
    stringAdapter.toJson(writer, value_.localId)
    writer.endObject()
  }
}
