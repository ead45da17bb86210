/*
 * Converts ReferenceTypeDto to and from JSON by sending each field to one of four delegate
 * adapters, which the constructor gets once from a Moshi instance. fromJson gathers values into
 * local variables while it scans the object in any key order, then builds the DTO, failing if name
 * was null or never seen. toJson names all nine keys in a fixed order, including those whose value
 * is null, and refuses a null DTO.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.obrino.jiraconnectandroid.core.entity.Identifier

class ReferenceTypeDtoJsonAdapter : JsonAdapter<ReferenceTypeDto> {
  
  // Declares the JSON field names to look for
  private val options: JsonReader.Options = JsonReader.Options.of(
      "workspaceId", "globalId", "id", "name", "description",
      "color", "url16", "removable", "objectSchemaId"
  )
  
  /**
   * One adapter serves all five nullable string fields, so the name passed when requesting it
   * matters only for workspaceId.
   */
  private val nullableStringAdapter: JsonAdapter<String?>
  private val nullableIdentifierAdapter: JsonAdapter<Identifier?>
  /**
   * Used only for name; fromJson still checks its result for null before accepting it.
   */
  private val stringAdapter: JsonAdapter<String>
  /**
   * javaObjectType asks for the boxed Boolean rather than the primitive, matching the nullable
   * removable field.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?>
  
  /**
   * The adapters are looked up once here and reused for every read and write, so Moshi must be
   * able to supply one for Identifier when this adapter is built.
   */
  constructor(moshi: Moshi) : super() {
    nullableStringAdapter = moshi.adapter(
        String::class.java,
        emptySet(),
        "workspaceId"
    )
    nullableIdentifierAdapter = moshi.adapter(
        Identifier::class.java,
        emptySet(),
        "id"
    )
    stringAdapter = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )
    nullableBooleanAdapter = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "removable"
    )
  }
  
  override fun toString(): String = "GeneratedJsonAdapter(ReferenceTypeDto)"
  
  /**
   * Every local starts as null, so an absent key leaves that DTO field null; a repeated key
   * overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): ReferenceTypeDto {
    var workspaceId: String? = null
    var globalId: String? = null
    var id: Identifier? = null
    var name: String? = null
    var description: String? = null
    var color: String? = null
    var url16: String? = null
    var removable: Boolean? = null
    var objectSchemaId: String? = null
    
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // -1 = unknown field: skip name and value
        -1 -> { reader.skipName(); reader.skipValue() }
        0   -> workspaceId   = nullableStringAdapter.fromJson(reader)
        1   -> globalId      = nullableStringAdapter.fromJson(reader)
        2   -> id            = nullableIdentifierAdapter.fromJson(reader)
        3   -> {
          name  = stringAdapter.fromJson(reader)
          // A name key that is present but null fails at once with Moshi's unexpected-null
          // JsonDataException, before any later keys are read.
          if (name == null) throw Util.unexpectedNull("name", "name", reader)
        }
        4   -> description   = nullableStringAdapter.fromJson(reader)
        5   -> color         = nullableStringAdapter.fromJson(reader)
        6   -> url16         = nullableStringAdapter.fromJson(reader)
        7   -> removable     = nullableBooleanAdapter.fromJson(reader)
        8   -> objectSchemaId = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    
    // Validate required non-nullable field after the loop
    if (name == null) {
      // Reached only when the name key never appeared, because a null value already threw inside
      // the loop; for example {"id":null} fails here with a missing-property error.
      throw Util.missingProperty("name", "name", reader)
    }
    
    // After the check above, name is smart-cast to a non-null String for the constructor.
    return ReferenceTypeDto(
        workspaceId   = workspaceId,
        globalId      = globalId,
        id            = id,
        name          = name,
        description   = description,
        color         = color,
        url16         = url16,
        removable     = removable,
        objectSchemaId = objectSchemaId,
    )
  }
  
  override fun toJson(writer: JsonWriter, value_: ReferenceTypeDto?) {
    if (value_ == null) {
      // A null DTO is refused rather than written as JSON null; callers who need null output must
      // use the nullSafe wrapper that the message names.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each key is named whatever its value is, and whether a null value actually appears in the
    // output follows the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("workspaceId");  nullableStringAdapter.toJson(writer, value_.workspaceId)
    writer.name("globalId");     nullableStringAdapter.toJson(writer, value_.globalId)
    writer.name("id");           nullableIdentifierAdapter.toJson(writer, value_.id)
    writer.name("name");         stringAdapter.toJson(writer, value_.name)
    writer.name("description");  nullableStringAdapter.toJson(writer, value_.description)
    writer.name("color");        nullableStringAdapter.toJson(writer, value_.color)
    writer.name("url16");        nullableStringAdapter.toJson(writer, value_.url16)
    writer.name("removable");    nullableBooleanAdapter.toJson(writer, value_.removable)
    writer.name("objectSchemaId"); nullableStringAdapter.toJson(writer, value_.objectSchemaId)
    writer.endObject()
  }
}
