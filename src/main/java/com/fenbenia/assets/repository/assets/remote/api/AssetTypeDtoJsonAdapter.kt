/*
 * Converts AssetTypeDto to and from JSON using Moshi's streaming reader and writer. Each property
 * goes through a delegate adapter for its type, fetched once from the Moshi instance when the
 * adapter is constructed. fromJson reads the object key by key into local nullable variables. It
 * then checks that every required value is present before building the DTO. toJson writes every
 * property in a fixed order, and the adapter keeps no state besides its delegates.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.obrino.jiraconnectandroid.core.entity.Identifier

/**
 * Needs a Moshi instance that can supply adapters for Identifier and AssetIconDto. The lookups run
 * in the property initializers, so a missing adapter fails at construction rather than on the
 * first parse.
 */
class AssetTypeDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AssetTypeDto>() {
  /**
   * The position of each name here is the number selectName returns, and the when branches in
   * fromJson depend on it. For example, "workspaceId" is 0 and "parentObjectTypeInherited" is 15,
   * so inserting or reordering a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("workspaceId", "globalId", "id",
      "name", "description", "icon", "position", "created", "updated", "objectCount",
      "parentObjectTypeId", "type", "objectSchemaId", "inherited", "abstractObjectType",
      "parentObjectTypeInherited")

  /**
   * Shared by the optional string fields, which keep a JSON null as null instead of rejecting it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "workspaceId")

  private val identifierAdapter: JsonAdapter<Identifier> = moshi.adapter(Identifier::class.java,
      emptySet(), "id")

  /**
   * Same String lookup as nullableStringAdapter, but typed non-null. fromJson itself rejects a
   * null result for the required fields name, created, updated and objectSchemaId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val assetIconDtoAdapter: JsonAdapter<AssetIconDto> = moshi.adapter(AssetIconDto::class.java,
      emptySet(), "icon")

  /**
   * Uses the primitive int type for position and objectCount. nullableIntAdapter below uses the
   * boxed type, so that type may be null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "position")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "type")

  /**
   * Serves the three required flags inherited, abstractObjectType and parentObjectTypeInherited.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "inherited")

  /**
   * The capacity 34 is the exact length of the result: 21 characters for the prefix, 12 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AssetTypeDto").append(')') }

  /**
   * A key may appear more than once; each branch simply reassigns its local, so the last
   * occurrence wins.
   */
  override fun fromJson(reader: JsonReader): AssetTypeDto {
    reader.beginObject()
    // Every local starts as null, so after the loop a null required value means its key never
    // appeared.
    var workspaceId: String? = null
    var globalId: String? = null
    var id: Identifier? = null
    var name: String? = null
    var description: String? = null
    var icon: AssetIconDto? = null
    var position: Int? = null
    var created: String? = null
    var updated: String? = null
    var objectCount: Int? = null
    var parentObjectTypeId: String? = null
    var type: Int? = null
    var objectSchemaId: String? = null
    var inherited: Boolean? = null
    var abstractObjectType: Boolean? = null
    var parentObjectTypeInherited: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Optional fields take whatever the delegate returns, including null, and stay null when
        // their key is absent.
        0 -> workspaceId = nullableStringAdapter.fromJson(reader)
        1 -> globalId = nullableStringAdapter.fromJson(reader)
        2 -> {
          id = identifierAdapter.fromJson(reader)
          // A required key given as JSON null fails at once with the field name, instead of
          // waiting for the missing-property checks after the loop.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        3 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        4 -> description = nullableStringAdapter.fromJson(reader)
        5 -> {
          icon = assetIconDtoAdapter.fromJson(reader)
          if (icon == null) {
            throw Util.unexpectedNull("icon", "icon", reader)
          }
        }
        6 -> {
          position = intAdapter.fromJson(reader)
          if (position == null) {
            throw Util.unexpectedNull("position", "position", reader)
          }
        }
        7 -> {
          created = stringAdapter.fromJson(reader)
          if (created == null) {
            throw Util.unexpectedNull("created", "created", reader)
          }
        }
        8 -> {
          updated = stringAdapter.fromJson(reader)
          if (updated == null) {
            throw Util.unexpectedNull("updated", "updated", reader)
          }
        }
        9 -> {
          objectCount = intAdapter.fromJson(reader)
          if (objectCount == null) {
            throw Util.unexpectedNull("objectCount", "objectCount", reader)
          }
        }
        10 -> parentObjectTypeId = nullableStringAdapter.fromJson(reader)
        // type is the only optional number; it is read through the boxed adapter and may stay
        // null.
        11 -> type = nullableIntAdapter.fromJson(reader)
        12 -> {
          objectSchemaId = stringAdapter.fromJson(reader)
          if (objectSchemaId == null) {
            throw Util.unexpectedNull("objectSchemaId", "objectSchemaId", reader)
          }
        }
        13 -> {
          inherited = booleanAdapter.fromJson(reader)
          if (inherited == null) {
            throw Util.unexpectedNull("inherited", "inherited", reader)
          }
        }
        14 -> {
          abstractObjectType = booleanAdapter.fromJson(reader)
          if (abstractObjectType == null) {
            throw Util.unexpectedNull("abstractObjectType", "abstractObjectType", reader)
          }
        }
        15 -> {
          parentObjectTypeInherited = booleanAdapter.fromJson(reader)
          if (parentObjectTypeInherited == null) {
            throw Util.unexpectedNull("parentObjectTypeInherited", "parentObjectTypeInherited",
                reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so reading
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Once the object has closed, a required local that is still null means its key was absent.
    // This is reported as a missing property, not as an unexpected null.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (name == null) {
      throw Util.missingProperty("name", "name", reader)
    }
    if (icon == null) {
      throw Util.missingProperty("icon", "icon", reader)
    }
    if (position == null) {
      throw Util.missingProperty("position", "position", reader)
    }
    if (created == null) {
      throw Util.missingProperty("created", "created", reader)
    }
    if (updated == null) {
      throw Util.missingProperty("updated", "updated", reader)
    }
    if (objectCount == null) {
      throw Util.missingProperty("objectCount", "objectCount", reader)
    }
    if (objectSchemaId == null) {
      throw Util.missingProperty("objectSchemaId", "objectSchemaId", reader)
    }
    if (inherited == null) {
      throw Util.missingProperty("inherited", "inherited", reader)
    }
    if (abstractObjectType == null) {
      throw Util.missingProperty("abstractObjectType", "abstractObjectType", reader)
    }
    if (parentObjectTypeInherited == null) {
      throw Util.missingProperty("parentObjectTypeInherited", "parentObjectTypeInherited", reader)
    }
    // workspaceId, globalId, description, parentObjectTypeId and type pass through as null when
    // absent. The checks above let the compiler treat the required values as non-null here.
    return AssetTypeDto(
        workspaceId = workspaceId,
        globalId = globalId,
        id = id,
        name = name,
        description = description,
        icon = icon,
        position = position,
        created = created,
        updated = updated,
        objectCount = objectCount,
        parentObjectTypeId = parentObjectTypeId,
        type = type,
        objectSchemaId = objectSchemaId,
        inherited = inherited,
        abstractObjectType = abstractObjectType,
        parentObjectTypeInherited = parentObjectTypeInherited
    )
  }

  /**
   * Writes all sixteen keys in the same order as options, each through the same delegate used to
   * read it. A DTO that is read and then written keeps every known field, while unknown keys
   * skipped on reading are dropped.
   */
  override fun toJson(writer: JsonWriter, value_: AssetTypeDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("workspaceId")
    // For a null optional value, the nullable delegate writes a JSON null. Whether the key itself
    // is emitted depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.workspaceId)
    writer.name("globalId")
    nullableStringAdapter.toJson(writer, value_.globalId)
    writer.name("id")
    identifierAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("icon")
    assetIconDtoAdapter.toJson(writer, value_.icon)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.name("created")
    stringAdapter.toJson(writer, value_.created)
    writer.name("updated")
    stringAdapter.toJson(writer, value_.updated)
    writer.name("objectCount")
    intAdapter.toJson(writer, value_.objectCount)
    writer.name("parentObjectTypeId")
    nullableStringAdapter.toJson(writer, value_.parentObjectTypeId)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("objectSchemaId")
    stringAdapter.toJson(writer, value_.objectSchemaId)
    writer.name("inherited")
    booleanAdapter.toJson(writer, value_.inherited)
    writer.name("abstractObjectType")
    booleanAdapter.toJson(writer, value_.abstractObjectType)
    writer.name("parentObjectTypeInherited")
    booleanAdapter.toJson(writer, value_.parentObjectTypeInherited)
    writer.endObject()
  }
}
