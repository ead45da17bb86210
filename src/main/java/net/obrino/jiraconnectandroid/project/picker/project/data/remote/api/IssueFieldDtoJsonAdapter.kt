/*
 * Converts IssueFieldDto to and from a JSON object, with one Moshi adapter for each field type.
 * Reading keeps each value in a nullable local and skips unknown names. The DTO is built only
 * after the closing brace, and it fails if required, name or fieldId never appeared. Writing emits
 * all seven names in a fixed order, including those whose value is null.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IssueFieldDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IssueFieldDto>() {
  /**
   * The index of each name must match its branch in fromJson, so reordering these names would send
   * values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("required", "schema", "name",
      "fieldId", "autoCompleteUrl", "hasDefaultValue", "allowedValues")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "required")

  private val nullableSchemaDtoAdapter: JsonAdapter<SchemaDto?> =
      moshi.adapter(SchemaDto::class.java, emptySet(), "schema")

  /**
   * Shared by name and fieldId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "autoCompleteUrl")

  /**
   * javaObjectType asks for the boxed Boolean, so hasDefaultValue can hold null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasDefaultValue")

  private val nullableListOfAllowedValueDtoAdapter: JsonAdapter<List<AllowedValueDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AllowedValueDto::class.java),
      emptySet(), "allowedValues")

  /**
   * Capacity 35 is exactly the built text: 21 for the prefix, 13 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("IssueFieldDto").append(')')
    }

  override fun fromJson(reader: JsonReader): IssueFieldDto {
    // A local that is still null after the loop means its name was absent. A repeated name
    // overwrites the earlier value, so the last one wins.
    var required: Boolean? = null
    var schema: SchemaDto? = null
    var name: String? = null
    var fieldId: String? = null
    var autoCompleteUrl: String? = null
    var hasDefaultValue: Boolean? = null
    var allowedValues: List<AllowedValueDto>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the option index, or -1 for any other name.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A present but null value fails here with unexpectedNull, which is separate from the
          // missing-name failure after the loop.
          required = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("required",
              "required", reader)
        }
        1 -> schema = nullableSchemaDtoAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> fieldId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fieldId",
            "fieldId", reader)
        4 -> autoCompleteUrl = nullableStringAdapter.fromJson(reader)
        5 -> hasDefaultValue = nullableBooleanAdapter.fromJson(reader)
        6 -> allowedValues = nullableListOfAllowedValueDtoAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return IssueFieldDto(
        required = required ?: throw Util.missingProperty("required", "required", reader),
        schema = schema,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        fieldId = fieldId ?: throw Util.missingProperty("fieldId", "fieldId", reader),
        autoCompleteUrl = autoCompleteUrl,
        hasDefaultValue = hasDefaultValue,
        allowedValues = allowedValues
    )
  }

  override fun toJson(writer: JsonWriter, value: IssueFieldDto?) {
    // A null value is rejected, so callers must wrap the adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("required")
    booleanAdapter.toJson(writer, value.required)
    writer.name("schema")
    nullableSchemaDtoAdapter.toJson(writer, value.schema)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("fieldId")
    stringAdapter.toJson(writer, value.fieldId)
    writer.name("autoCompleteUrl")
    nullableStringAdapter.toJson(writer, value.autoCompleteUrl)
    writer.name("hasDefaultValue")
    nullableBooleanAdapter.toJson(writer, value.hasDefaultValue)
    writer.name("allowedValues")
    nullableListOfAllowedValueDtoAdapter.toJson(writer, value.allowedValues)
    writer.endObject()
  }
}
