/*
 * Reads and writes ProviderDto with Moshi, using one adapter per field type, each obtained from
 * Moshi when this adapter is built. fromJson gathers fields into nullable locals as keys arrive in
 * any order, then checks the required ones once the object closes. toJson writes the three keys in
 * a fixed order: disabled, provider, rules.
 */
package com.fenbenia.dashboards.details.gadget.activityStream.rules.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProviderDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProviderDto>() {
  /**
   * Indices 0, 1 and 2 match disabled, provider and rules in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("disabled", "provider", "rules")

  /**
   * The boxed Boolean type lets a JSON null be read as a null flag.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "disabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "provider")

  private val listOfRuleDtoAdapter: JsonAdapter<List<RuleDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RuleDto::class.java), emptySet(),
      "rules")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ProviderDto").append(')') }

  override fun fromJson(reader: JsonReader): ProviderDto {
    // Stays null when the key is absent or null, because disabled is never checked.
    var disabled: Boolean? = null
    var provider: String? = null
    var rules: List<RuleDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> disabled = nullableBooleanAdapter.fromJson(reader)
        // A repeated key overwrites the earlier value; only an explicit null throws here.
        1 -> provider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider",
            "provider", reader)
        2 -> rules = listOfRuleDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rules",
            "rules", reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If provider or rules was absent, construction fails here with missingProperty.
    return ProviderDto(
        disabled = disabled,
        provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
        rules = rules ?: throw Util.missingProperty("rules", "rules", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProviderDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("disabled")
    nullableBooleanAdapter.toJson(writer, value_.disabled)
    writer.name("provider")
    stringAdapter.toJson(writer, value_.provider)
    writer.name("rules")
    listOfRuleDtoAdapter.toJson(writer, value_.rules)
    writer.endObject()
  }
}
