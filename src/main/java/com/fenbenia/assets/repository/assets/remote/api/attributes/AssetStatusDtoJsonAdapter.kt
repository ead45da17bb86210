/*
 * Converts between JSON objects and AssetStatusDto with string, nullable-string and int adapters
 * built once in the constructor. fromJson reads names in any order, skips unknown ones and stores
 * known ones in locals. It then checks that id, name and category were all present before building
 * the DTO. description and objectSchemaId stay null when they are absent or null in the JSON.
 * toJson writes the five properties back in declaration order.
 */
package com.fenbenia.assets.repository.assets.remote.api.attributes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssetStatusDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AssetStatusDto>() {
  /**
   * The index of each name is the branch taken in fromJson, so id is 0 and objectSchemaId is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description",
      "category", "objectSchemaId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet<Annotation>(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet<Annotation>(), "description")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet<Annotation>(),
      "category")

  /**
   * 36 is the exact length of GeneratedJsonAdapter(AssetStatusDto): 21 + 14 + 1 characters.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AssetStatusDto").append(')') }


  override fun fromJson(reader: JsonReader): AssetStatusDto = reader.run {
    beginObject()
    // A local that is still null after the loop means its name never appeared. If a name repeats,
    // the later value wins.
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var category: Int? = null
    var objectSchemaId: String? = null
    while (hasNext()) {
      when (selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        // category is an Int and cannot hold null. A JSON null throws here, while a missing
        // category throws missingProperty after the loop.
        3 -> category = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category", reader)
        4 -> objectSchemaId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          // The name and its value must both be consumed so the reader stays positioned at the
          // next name.
          skipValue()
        }
      }
    }
    endObject()
    AssetStatusDto(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      name = name ?: throw Util.missingProperty("name", "name", reader),
      description = description,
      category = category ?: throw Util.missingProperty("category", "category", reader),
      objectSchemaId = objectSchemaId
    )
  }

  override fun toJson(writer: JsonWriter, value_: AssetStatusDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("id")
      stringAdapter.toJson(writer, value_.id)
      name("name")
      stringAdapter.toJson(writer, value_.name)
      name("description")
      nullableStringAdapter.toJson(writer, value_.description)
      name("category")
      intAdapter.toJson(writer, value_.category)
      name("objectSchemaId")
      nullableStringAdapter.toJson(writer, value_.objectSchemaId)
      endObject()
    }
  }
}
