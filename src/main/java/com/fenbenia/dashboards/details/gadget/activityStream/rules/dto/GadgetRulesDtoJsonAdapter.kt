/*
 * Reads and writes GadgetRulesDto with Moshi. fromJson walks the object's keys and collects
 * providers through a List<ProviderDto> adapter that is made once, when this adapter is built.
 * toJson writes the same single key back.
 */
package com.fenbenia.dashboards.details.gadget.activityStream.rules.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GadgetRulesDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GadgetRulesDto>() {
  /**
   * selectName returns 0 for providers and -1 for any other key, which sends that key to the skip
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("providers")

  private val listOfProviderDtoAdapter: JsonAdapter<List<ProviderDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProviderDto::class.java),
      emptySet(), "providers")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("GadgetRulesDto").append(')') }

  override fun fromJson(reader: JsonReader): GadgetRulesDto {
    var providers: List<ProviderDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for providers fails here, whereas a missing key fails only after the
        // whole object has been read.
        0 -> providers = listOfProviderDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("providers", "providers", reader)
        else -> {
          // Unknown keys are skipped together with their values, so extra fields in the payload
          // are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GadgetRulesDto(
        providers = providers ?: throw Util.missingProperty("providers", "providers", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GadgetRulesDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("providers")
    listOfProviderDtoAdapter.toJson(writer, value_.providers)
    writer.endObject()
  }
}
