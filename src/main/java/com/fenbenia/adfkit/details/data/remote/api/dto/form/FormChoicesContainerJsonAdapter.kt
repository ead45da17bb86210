/*
 * Reads and writes FormChoicesContainerDto, whose JSON form may be a string, an object or null.
 * fromJson peeks at the next token without consuming it and branches: a string becomes choiceId,
 * an object becomes a parsed choice, and null is consumed and returned as null; any other token
 * throws.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import javax.inject.Inject

public class FormChoicesContainerJsonAdapter @Inject constructor() :
    JsonAdapter<FormChoicesContainerDto>() {

  @FromJson
  override fun fromJson(reader: JsonReader): FormChoicesContainerDto? {
    return when (reader.peek()) {
      JsonReader.Token.STRING -> FormChoicesContainerDto(choiceId = reader.nextString(), choice = null)
      JsonReader.Token.BEGIN_OBJECT -> FormChoicesContainerDto(choiceId = null, choice = parseChoice(reader))
      JsonReader.Token.NULL -> reader.nextNull<FormChoicesContainerDto>()
      else ->
          throw IllegalStateException(
              "Expected a FormChoicesContainer() but was ${reader.peek()} at path ${reader.path}")
    }
  }

  /**
   * Buffers the whole object into a map, so key order and extra keys don't matter; lacking id, or
   * both label and name, it returns null and the container ends with both fields null.
   */
  private fun parseChoice(reader: JsonReader): FormChoiceDto? {
    // The label may come as "label" or "name"; "other" is optional.
    val map = mutableMapOf<String, Any?>()
    reader.beginObject()
    while (reader.hasNext()) {
      map[reader.nextName()] = reader.readJsonValue()
    }
    reader.endObject()

    val id = map["id"]
    val label = map["label"] ?: map["name"]
    if (id == null || label == null) return null

    return FormChoiceDto(id as String, label as String, map["other"] as? Boolean)
  }

  @ToJson
  override fun toJson(writer: JsonWriter, value: FormChoicesContainerDto?) {
    // choiceId wins when both fields are set; a null container, or one with neither field set,
    // writes JSON null.
    when {
      value?.choiceId != null -> writer.value(value.choiceId)
      value?.choice != null -> {
        writer.beginObject()
        writer.name("id").value(value.choice.id)
        writer.name("label").value(value.choice.label)
        writer.name("other").value(value.choice.other)
        writer.endObject()
      }
      else -> writer.nullValue()
    }
  }
}
