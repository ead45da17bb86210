/*
 * Reads and writes ServiceDeskResult as a JSON object with one array field, list, and hands the
 * array to a Moshi list adapter for ServiceDeskItemDto. Any other field names are skipped on read,
 * and the list field is required.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ServiceDeskResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServiceDeskResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list")

  /**
   * Building the parameterized List type lets Moshi return a list adapter that decodes each
   * element as ServiceDeskItemDto, so errors inside an item surface from that element's parsing.
   */
  private val listOfServiceDeskItemDtoAdapter: JsonAdapter<List<ServiceDeskItemDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ServiceDeskItemDto::class.java),
      emptySet(), "list")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ServiceDeskResult").append(')') }

  public override fun fromJson(reader: JsonReader): ServiceDeskResult {
    var list: List<ServiceDeskItemDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws unexpectedNull, and a missing field throws missingProperty after
        // endObject. For example, {} fails, while {"list":[]} gives an empty list.
        0 -> list = listOfServiceDeskItemDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("list", "list", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ServiceDeskResult(
        list = list ?: throw Util.missingProperty("list", "list", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ServiceDeskResult?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listOfServiceDeskItemDtoAdapter.toJson(writer, value_.list)
    writer.endObject()
  }
}
