/*
 * Converts AssetTypeAttributeDto to and from JSON with Moshi, one named key per constructor
 * property. A single JsonReader.Options table fixes the key order. fromJson matches each incoming
 * name to its index and hands the value to a per-type child adapter taken from the Moshi instance
 * at construction. It builds the DTO once the object ends. Four properties, id, label, indexed and
 * position, must be present and non-null, while every other key may be missing or null; toJson
 * writes the same 32 keys in the same order through the same child adapters.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import net.obrino.jiraconnectandroid.core.entity.Identifier

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "unused")
class AssetTypeAttributeDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AssetTypeAttributeDto>() {
  /**
   * Each position here is the index selectName returns in fromJson, so the when branches there
   * depend on this order: "label" is 5 and "position" is 31. Inserting a name shifts every later
   * index and needs matching branch changes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("workspaceId",
      "globalId", "id", "objectType", "name", "label", "type", "description",
      "defaultType", "typeValue", "typeValueMulti", "additionalValue", "referenceType",
      "referenceObjectTypeId", "referenceObjectType", "editable", "system", "indexed",
      "sortable", "summable", "minimumCardinality", "maximumCardinality", "suffix",
      "removable", "objectAttributeExists", "hidden", "includeChildObjectTypes",
      "uniqueAttribute", "regexValidation", "qlQuery", "options", "position")

  /**
   * One String? adapter is shared by all eleven nullable string keys, from workspaceId through
   * options.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "workspaceId")

  /**
   * id is read through whatever adapter Moshi has registered for Identifier, and its result must
   * not be null.
   */
  private val identifierAdapter: JsonAdapter<Identifier> = moshi.adapter(Identifier::class.java,
      emptySet(), "id")

  /**
   * Reused for both objectType and referenceObjectType.
   */
  private val nullableAssetTypeDtoAdapter: JsonAdapter<AssetTypeDto?> =
      moshi.adapter(AssetTypeDto::class.java, emptySet(), "objectType")

  /**
   * Adapter for the primitive boolean type, used only for the required label and indexed keys; the
   * optional flags go through nullableBooleanAdapter.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "label")

  /**
   * Serves type, minimumCardinality and maximumCardinality, each of which may be absent or null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "type")

  private val nullableDefaultTypeDtoAdapter: JsonAdapter<DefaultTypeDto?> =
      moshi.adapter(DefaultTypeDto::class.java, emptySet(), "defaultType")

  /**
   * Types.newParameterizedType keeps String as the element type despite erasure; only
   * typeValueMulti uses this adapter.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "typeValueMulti")

  private val nullableReferenceTypeDtoAdapter: JsonAdapter<ReferenceTypeDto?> =
      moshi.adapter(ReferenceTypeDto::class.java, emptySet(), "referenceType")

  /**
   * Shared by the nine optional flags, from editable to uniqueAttribute.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "editable")

  /**
   * Primitive int adapter, used only for the required position key.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "position")

  /**
   * Capacity 43 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 21
   * for the class name and 1 for ")".
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AssetTypeAttributeDto").append(')') }

  /**
   * Reads one JSON object key by key into locals, then checks the required ones and constructs the
   * DTO.
   */
  override fun fromJson(reader: JsonReader): AssetTypeAttributeDto {
    // Every local starts null, even for required properties, so after the loop a null means the
    // key never arrived.
    var workspaceId: String? = null
    var globalId: String? = null
    var id: Identifier? = null
    var objectType: AssetTypeDto? = null
    var name: String? = null
    var label: Boolean? = null
    var type: Int? = null
    var description: String? = null
    var defaultType: DefaultTypeDto? = null
    var typeValue: String? = null
    var typeValueMulti: List<String>? = null
    var additionalValue: String? = null
    var referenceType: ReferenceTypeDto? = null
    var referenceObjectTypeId: String? = null
    var referenceObjectType: AssetTypeDto? = null
    var editable: Boolean? = null
    var system: Boolean? = null
    var indexed: Boolean? = null
    var sortable: Boolean? = null
    var summable: Boolean? = null
    var minimumCardinality: Int? = null
    var maximumCardinality: Int? = null
    var suffix: String? = null
    var removable: Boolean? = null
    var objectAttributeExists: Boolean? = null
    var hidden: Boolean? = null
    var includeChildObjectTypes: Boolean? = null
    var uniqueAttribute: Boolean? = null
    var regexValidation: String? = null
    var qlQuery: String? = null
    var options: String? = null
    var position: Int? = null
    // beginObject throws unless the next token opens an object, so a JSON array or bare value here
    // fails at once.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for a name not in the table; for
      // example "typeValueMulti" gives 10 and is parsed as a list of strings. A key repeated in
      // the object simply overwrites the earlier value.
      when (reader.selectName(this.options)) {
        0 -> workspaceId = this.nullableStringAdapter.fromJson(reader)
        1 -> globalId = this.nullableStringAdapter.fromJson(reader)
        2 -> {
          id = this.identifierAdapter.fromJson(reader)
          // An explicit null for id is rejected here with unexpectedNull, a different error from
          // the missing-key one raised after the loop.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }

        3 -> objectType = this.nullableAssetTypeDtoAdapter.fromJson(reader)
        4 -> name = this.nullableStringAdapter.fromJson(reader)
        5 -> {
          label = this.booleanAdapter.fromJson(reader)
          // label, indexed and position apply the same null rule as id.
          if (label == null) {
            throw Util.unexpectedNull("label", "label", reader)
          }
        }

        6 -> type = this.nullableIntAdapter.fromJson(reader)
        7 -> description = this.nullableStringAdapter.fromJson(reader)
        8 -> defaultType = this.nullableDefaultTypeDtoAdapter.fromJson(reader)
        9 -> typeValue = this.nullableStringAdapter.fromJson(reader)
        10 -> typeValueMulti = this.nullableListOfStringAdapter.fromJson(reader)
        11 -> additionalValue = this.nullableStringAdapter.fromJson(reader)
        12 -> referenceType = this.nullableReferenceTypeDtoAdapter.fromJson(reader)
        13 -> referenceObjectTypeId = this.nullableStringAdapter.fromJson(reader)
        14 -> referenceObjectType = this.nullableAssetTypeDtoAdapter.fromJson(reader)
        15 -> editable = this.nullableBooleanAdapter.fromJson(reader)
        16 -> system = this.nullableBooleanAdapter.fromJson(reader)
        17 -> {
          indexed = this.booleanAdapter.fromJson(reader)
          if (indexed == null) {
            throw Util.unexpectedNull("indexed", "indexed", reader)
          }
        }

        18 -> sortable = this.nullableBooleanAdapter.fromJson(reader)
        19 -> summable = this.nullableBooleanAdapter.fromJson(reader)
        20 -> minimumCardinality = this.nullableIntAdapter.fromJson(reader)
        21 -> maximumCardinality = this.nullableIntAdapter.fromJson(reader)
        22 -> suffix = this.nullableStringAdapter.fromJson(reader)
        23 -> removable = this.nullableBooleanAdapter.fromJson(reader)
        24 -> objectAttributeExists = this.nullableBooleanAdapter.fromJson(reader)
        25 -> hidden = this.nullableBooleanAdapter.fromJson(reader)
        26 -> includeChildObjectTypes = this.nullableBooleanAdapter.fromJson(reader)
        27 -> uniqueAttribute = this.nullableBooleanAdapter.fromJson(reader)
        28 -> regexValidation = this.nullableStringAdapter.fromJson(reader)
        29 -> qlQuery = this.nullableStringAdapter.fromJson(reader)
        30 -> options = this.nullableStringAdapter.fromJson(reader)
        31 -> {
          position = this.intAdapter.fromJson(reader)
          if (position == null) {
            throw Util.unexpectedNull("position", "position", reader)
          }
        }

        -1 -> {
          // Unknown keys are dropped: both the name and its whole value, including any nested
          // object or array, are skipped so the loop stays on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Required-key checks wait until the closing brace is consumed, because keys may arrive in any
    // order.
    reader.endObject()
    // A required key absent from the object leaves its local null and ends in missingProperty; the
    // checks run id, label, indexed, position, so only the first gap is reported.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (label == null) {
      throw Util.missingProperty("label", "label", reader)
    }
    if (indexed == null) {
      throw Util.missingProperty("indexed", "indexed", reader)
    }
    if (position == null) {
      throw Util.missingProperty("position", "position", reader)
    }
    // After the checks, the four required locals are smart-cast to non-null; optional ones pass
    // through as null whether absent or null in JSON.
    return AssetTypeAttributeDto(
        workspaceId = workspaceId,
        globalId = globalId,
        id = id,
        objectType = objectType,
        name = name,
        label = label,
        type = type,
        description = description,
        defaultType = defaultType,
        typeValue = typeValue,
        typeValueMulti = typeValueMulti,
        additionalValue = additionalValue,
        referenceType = referenceType,
        referenceObjectTypeId = referenceObjectTypeId,
        referenceObjectType = referenceObjectType,
        editable = editable,
        system = system,
        indexed = indexed,
        sortable = sortable,
        summable = summable,
        minimumCardinality = minimumCardinality,
        maximumCardinality = maximumCardinality,
        suffix = suffix,
        removable = removable,
        objectAttributeExists = objectAttributeExists,
        hidden = hidden,
        includeChildObjectTypes = includeChildObjectTypes,
        uniqueAttribute = uniqueAttribute,
        regexValidation = regexValidation,
        qlQuery = qlQuery,
        options = options,
        position = position
    )
  }

  /**
   * Writes every property under its key, in the same order as the options table.
   */
  override fun toJson(writer: JsonWriter, value_: AssetTypeAttributeDto?) {
    // A null DTO throws instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Optional values are written even when null; with serializeNulls off, Moshi's writer drops
    // both the name and the null, so such keys vanish from the output.
    writer.name("workspaceId")
    this.nullableStringAdapter.toJson(writer, value_.workspaceId)
    writer.name("globalId")
    this.nullableStringAdapter.toJson(writer, value_.globalId)
    writer.name("id")
    // Required properties go through the non-null adapters, matching the checks in fromJson.
    this.identifierAdapter.toJson(writer, value_.id)
    writer.name("objectType")
    this.nullableAssetTypeDtoAdapter.toJson(writer, value_.objectType)
    writer.name("name")
    this.nullableStringAdapter.toJson(writer, value_.name)
    writer.name("label")
    this.booleanAdapter.toJson(writer, value_.label)
    writer.name("type")
    this.nullableIntAdapter.toJson(writer, value_.type)
    writer.name("description")
    this.nullableStringAdapter.toJson(writer, value_.description)
    writer.name("defaultType")
    this.nullableDefaultTypeDtoAdapter.toJson(writer, value_.defaultType)
    writer.name("typeValue")
    this.nullableStringAdapter.toJson(writer, value_.typeValue)
    writer.name("typeValueMulti")
    this.nullableListOfStringAdapter.toJson(writer, value_.typeValueMulti)
    writer.name("additionalValue")
    this.nullableStringAdapter.toJson(writer, value_.additionalValue)
    writer.name("referenceType")
    this.nullableReferenceTypeDtoAdapter.toJson(writer, value_.referenceType)
    writer.name("referenceObjectTypeId")
    this.nullableStringAdapter.toJson(writer, value_.referenceObjectTypeId)
    writer.name("referenceObjectType")
    this.nullableAssetTypeDtoAdapter.toJson(writer, value_.referenceObjectType)
    writer.name("editable")
    this.nullableBooleanAdapter.toJson(writer, value_.editable)
    writer.name("system")
    this.nullableBooleanAdapter.toJson(writer, value_.system)
    writer.name("indexed")
    this.booleanAdapter.toJson(writer, value_.indexed)
    writer.name("sortable")
    this.nullableBooleanAdapter.toJson(writer, value_.sortable)
    writer.name("summable")
    this.nullableBooleanAdapter.toJson(writer, value_.summable)
    writer.name("minimumCardinality")
    this.nullableIntAdapter.toJson(writer, value_.minimumCardinality)
    writer.name("maximumCardinality")
    this.nullableIntAdapter.toJson(writer, value_.maximumCardinality)
    writer.name("suffix")
    this.nullableStringAdapter.toJson(writer, value_.suffix)
    writer.name("removable")
    this.nullableBooleanAdapter.toJson(writer, value_.removable)
    writer.name("objectAttributeExists")
    this.nullableBooleanAdapter.toJson(writer, value_.objectAttributeExists)
    writer.name("hidden")
    this.nullableBooleanAdapter.toJson(writer, value_.hidden)
    writer.name("includeChildObjectTypes")
    this.nullableBooleanAdapter.toJson(writer, value_.includeChildObjectTypes)
    writer.name("uniqueAttribute")
    this.nullableBooleanAdapter.toJson(writer, value_.uniqueAttribute)
    writer.name("regexValidation")
    this.nullableStringAdapter.toJson(writer, value_.regexValidation)
    writer.name("qlQuery")
    this.nullableStringAdapter.toJson(writer, value_.qlQuery)
    writer.name("options")
    this.nullableStringAdapter.toJson(writer, value_.options)
    writer.name("position")
    this.intAdapter.toJson(writer, value_.position)
    // Must pair with the beginObject above; an exception from a child adapter leaves the writer
    // inside an unfinished object.
    writer.endObject()
  }
}
