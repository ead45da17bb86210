/*
 * Reads and writes CreateVersionBody as a JSON object with Moshi. fromJson sends each key, by its
 * index in options, to one of four shared value adapters and builds the body once the object
 * closes. toJson writes the seven keys in a fixed order. Only name, released and archived are
 * required.
 */
package net.obrino.jiraconnectandroid.project.versions.base.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateVersionBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CreateVersionBody>() {
  /**
   * The key order here fixes the indices that selectName returns, so the when branches in fromJson
   * must follow the same order.
   */
  private val options = JsonReader.Options.of(
      "projectId",
      "name",
      "released",
      "archived",
      "startDate",
      "releaseDate",
      "description",
  )
  /**
   * javaObjectType asks for the boxed Integer, so a JSON null can come back as a null projectId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "projectId")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "released")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "startDate")

  /**
   * Capacity 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("CreateVersionBody").append(')')
  }

  override fun fromJson(reader: JsonReader): CreateVersionBody {
    reader.beginObject()
    // Locals start as null so an absent key can be detected after the loop; a repeated key simply
    // overwrites the earlier value.
    var projectId: Int? = null
    var name: String? = null
    var released: Boolean? = null
    var archived: Boolean? = null
    var startDate: String? = null
    var releaseDate: String? = null
    var description: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> projectId = nullableIntAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> released = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("released", "released", reader)
        3 -> archived = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("archived", "archived", reader)
        4 -> startDate = nullableStringAdapter.fromJson(reader)
        5 -> releaseDate = nullableStringAdapter.fromJson(reader)
        6 -> description = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // selectName returns -1 without consuming an unknown name, so both the name and its
          // value are skipped here.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field that is still null here never appeared in the object and raises
    // missingProperty. An explicit null was already rejected inside the loop.
    return CreateVersionBody(
        projectId = projectId,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        released = released ?: throw Util.missingProperty("released", "released", reader),
        archived = archived ?: throw Util.missingProperty("archived", "archived", reader),
        startDate = startDate,
        releaseDate = releaseDate,
        description = description,
    )
  }

  override fun toJson(writer: JsonWriter, value: CreateVersionBody?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("projectId")
    nullableIntAdapter.toJson(writer, value.projectId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("released")
    booleanAdapter.toJson(writer, value.released)
    writer.name("archived")
    booleanAdapter.toJson(writer, value.archived)
    writer.name("startDate")
    nullableStringAdapter.toJson(writer, value.startDate)
    writer.name("releaseDate")
    nullableStringAdapter.toJson(writer, value.releaseDate)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.endObject()
  }
}
