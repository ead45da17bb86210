/*
 * Converts AssetsBitbucketRepositoriesResponse to and from a JSON object whose only recognized key
 * is "values". The list itself goes to a Moshi adapter for List<AssetBitbucketRepoDto>, created
 * once in the constructor. Other keys are skipped while reading, and writing emits only that one
 * key.
 */
package com.fenbenia.assets.repository.assets.remote.api.attributes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AssetsBitbucketRepositoriesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AssetsBitbucketRepositoriesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("values")

  private val listOfAssetBitbucketRepoDtoAdapter: JsonAdapter<List<AssetBitbucketRepoDto>> =
      moshi.adapter<List<AssetBitbucketRepoDto>>(Types.newParameterizedType(List::class.java,
      AssetBitbucketRepoDto::class.java), emptySet(), "values")

  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("AssetsBitbucketRepositoriesResponse").append(')') }

  public override fun fromJson(reader: JsonReader): AssetsBitbucketRepositoriesResponse {
    var values: List<AssetBitbucketRepoDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under "values" throws immediately because the property is non-nullable; a
        // repeated key keeps the last list.
        0 -> values = listOfAssetBitbucketRepoDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("values", "values", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AssetsBitbucketRepositoriesResponse(
        values = values ?: throw Util.missingProperty("values", "values", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AssetsBitbucketRepositoriesResponse?):
      Unit {
    // Null input is refused; wrap the adapter with nullSafe() to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("values")
    listOfAssetBitbucketRepoDtoAdapter.toJson(writer, value_.values)
    writer.endObject()
  }
}
