/*
 * Converts between JSON objects and AssetProjectDto with two Moshi adapters built once in the
 * constructor: a non-null string adapter for id, key and name, and a nullable one for avatarUrl.
 * fromJson matches each name against options, keeps values in locals, and builds the DTO only
 * after closing the object. toJson writes all four properties back in a fixed order.
 */
package com.fenbenia.assets.repository.assets.remote.api.attributes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssetProjectDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AssetProjectDto>() {
  /**
   * selectName returns positions in this list, from avatarUrl as 0 to name as 3. The when branches
   * in fromJson must follow any reordering.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatarUrl", "id", "key",
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet<Annotation>(), "avatarUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet<Annotation>(), "id")

  /**
   * 37 is the exact length of GeneratedJsonAdapter(AssetProjectDto): 21 + 15 + 1 characters.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AssetProjectDto").append(')') }


  override fun fromJson(reader: JsonReader): AssetProjectDto = reader.run {
    beginObject()
    var avatarUrl: String? = null
    var id: String? = null
    var key: String? = null
    var name: String? = null
    while (hasNext()) {
      when (selectName(options)) {
        0 -> avatarUrl = nullableStringAdapter.fromJson(reader)
        // A field that is present but explicitly null fails here with unexpectedNull. A field that
        // is absent fails later with missingProperty.
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // For {"id":"1","key":"K"}, the id and key checks pass and the name check throws
    // missingProperty.
    AssetProjectDto(
      avatarUrl = avatarUrl,
      id = id ?: throw Util.missingProperty("id", "id", reader),
      key = key ?: throw Util.missingProperty("key", "key", reader),
      name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AssetProjectDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("avatarUrl")
      nullableStringAdapter.toJson(writer, value_.avatarUrl)
      name("id")
      stringAdapter.toJson(writer, value_.id)
      name("key")
      stringAdapter.toJson(writer, value_.key)
      name("name")
      stringAdapter.toJson(writer, value_.name)
      endObject()
    }
  }
}
