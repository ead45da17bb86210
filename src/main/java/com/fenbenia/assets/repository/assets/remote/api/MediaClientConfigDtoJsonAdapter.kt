/*
 * Converts MediaClientConfigDto to and from a JSON object with four string keys, using one String
 * adapter from the supplied Moshi. fromJson accepts the keys in any order and skips unknown ones.
 * It fails on a null value as soon as that value is read, and on a missing key only after the
 * object is closed. toJson always emits all four keys in a fixed order and rejects a null DTO.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
public class MediaClientConfigDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MediaClientConfigDto>() {
  /**
   * Indexes 0 to 3 returned by selectName follow this order and must stay aligned with the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mediaJwtToken", "mediaBaseUrl",
      "fileId", "clientId")

  /**
   * This single adapter serves all four fields, since each is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mediaJwtToken")

  /**
   * 42 is the exact length: 21 for the prefix, 20 for "MediaClientConfigDto" and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MediaClientConfigDto").append(')')
    }

  override fun fromJson(reader: JsonReader): MediaClientConfigDto {
    var mediaJwtToken: String? = null
    var mediaBaseUrl: String? = null
    var fileId: String? = null
    var clientId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> mediaJwtToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaJwtToken",
            "mediaJwtToken", reader)
        1 -> mediaBaseUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaBaseUrl",
            "mediaBaseUrl", reader)
        2 -> fileId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileId", "fileId",
            reader)
        3 -> clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
            "clientId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field is checked in constructor order, so when several keys are absent the error names
    // the first of them, mediaJwtToken.
    return MediaClientConfigDto(
        mediaJwtToken = mediaJwtToken ?: throw Util.missingProperty("mediaJwtToken", "mediaJwtToken",
            reader),
        mediaBaseUrl = mediaBaseUrl ?: throw Util.missingProperty("mediaBaseUrl", "mediaBaseUrl",
            reader),
        fileId = fileId ?: throw Util.missingProperty("fileId", "fileId", reader),
        clientId = clientId ?: throw Util.missingProperty("clientId", "clientId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MediaClientConfigDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output key order is fixed here and does not depend on the order the keys were read in.
    writer.beginObject()
    writer.name("mediaJwtToken")
    stringAdapter.toJson(writer, value_.mediaJwtToken)
    writer.name("mediaBaseUrl")
    stringAdapter.toJson(writer, value_.mediaBaseUrl)
    writer.name("fileId")
    stringAdapter.toJson(writer, value_.fileId)
    writer.name("clientId")
    stringAdapter.toJson(writer, value_.clientId)
    writer.endObject()
  }
}
