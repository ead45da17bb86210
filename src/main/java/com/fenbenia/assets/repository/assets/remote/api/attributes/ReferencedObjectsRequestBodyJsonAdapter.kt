/*
 * Converts ReferencedObjectsRequestBody to and from a JSON object with one Boolean field and two
 * String fields. fromJson collects each field by its index in options, then constructs the body
 * only if all three were present and non-null. toJson always writes includeChildren, qlQuery and
 * query in that order. One String adapter serves both string fields.
 */
package com.fenbenia.assets.repository.assets.remote.api.attributes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReferencedObjectsRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReferencedObjectsRequestBody>() {
  /**
   * Indices 0, 1 and 2 returned by selectName map to these names in order, so reordering this list
   * breaks fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("includeChildren", "qlQuery", "query")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "includeChildren")

  /**
   * This single adapter reads and writes both qlQuery and query.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "qlQuery")

  override fun toString(): String = "GeneratedJsonAdapter(ReferencedObjectsRequestBody)"

  override fun fromJson(reader: JsonReader): ReferencedObjectsRequestBody {
    reader.beginObject()
    var includeChildren: Boolean? = null
    var qlQuery: String? = null
    var query: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is rejected here rather than read as false, so {"includeChildren":null,...}
        // throws.
        0 -> includeChildren = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("includeChildren", "includeChildren", reader)
        1 -> qlQuery = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qlQuery",
            "qlQuery", reader)
        2 -> query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"qlQuery":"a","query":"b"}, includeChildren is still null here, so missingProperty
    // throws and no body is built.
    return ReferencedObjectsRequestBody(
        includeChildren = includeChildren ?: throw Util.missingProperty("includeChildren",
            "includeChildren", reader),
        qlQuery = qlQuery ?: throw Util.missingProperty("qlQuery", "qlQuery", reader),
        query = query ?: throw Util.missingProperty("query", "query", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReferencedObjectsRequestBody?) {
    // A null body cannot be written directly. Callers must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("includeChildren")
    booleanAdapter.toJson(writer, value_.includeChildren)
    writer.name("qlQuery")
    stringAdapter.toJson(writer, value_.qlQuery)
    writer.name("query")
    stringAdapter.toJson(writer, value_.query)
    writer.endObject()
  }
}
