/*
 * Reads and writes RuleDto with Moshi. rule and operator share one String adapter, while value
 * goes through Moshi's adapter for Any, so value's Kotlin type depends on the JSON it came from.
 */
package com.fenbenia.dashboards.details.gadget.activityStream.rules.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RuleDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RuleDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rule", "operator", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rule")

  /**
   * Moshi's Object adapter yields a String, Boolean, Double, List or Map, so a JSON 5 arrives as
   * 5.0.
   */
  private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "value")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("RuleDto").append(')') }

  override fun fromJson(reader: JsonReader): RuleDto {
    var rule: String? = null
    var operator: String? = null
    var value: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> rule = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rule", "rule",
            reader)
        // Errors name the property operator_, while the JSON key stays operator.
        1 -> operator = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operator_",
            "operator", reader)
        // A JSON null for value throws even though the field is typed Any, because the property is
        // non-null.
        2 -> value = anyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RuleDto(
        rule = rule ?: throw Util.missingProperty("rule", "rule", reader),
        operator = operator ?: throw Util.missingProperty("operator_", "operator", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RuleDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rule")
    stringAdapter.toJson(writer, value_.rule)
    writer.name("operator")
    stringAdapter.toJson(writer, value_.operator)
    writer.name("value")
    // On writing, Moshi picks the serializer from the runtime class of value.
    anyAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
