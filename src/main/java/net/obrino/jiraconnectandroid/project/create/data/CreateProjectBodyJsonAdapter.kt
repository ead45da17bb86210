/*
 * Converts CreateProjectBody to and from a JSON object by field name. fromJson reads members in
 * any order into local variables and skips unknown names. It also records in a bit mask which of
 * the two optional lead fields appeared. It then builds the object through the primary constructor
 * when both appeared, or otherwise through a reflective constructor that fills in defaults. toJson
 * writes all six fields in a fixed order.
 */
package net.obrino.jiraconnectandroid.project.create.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateProjectBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateProjectBody>() {
  /**
   * The order of names here sets the indices that selectName returns and that the when branches
   * below match on: 0 is key and 5 is lead.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "name",
      "projectTemplateKey", "projectTypeKey", "leadAccountId", "lead")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "leadAccountId")

  // Cached synthetic constructor used when default values must be applied
  @Volatile
  private var constructorRef: Constructor<CreateProjectBody>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CreateProjectBody").append(')') }

  override fun fromJson(reader: JsonReader): CreateProjectBody {
    var key: String? = null
    var name: String? = null
    var projectTemplateKey: String? = null
    var projectTypeKey: String? = null
    var leadAccountId: String? = null
    var lead: String? = null
    // Starts with every bit set; clearing bit 0x10 marks leadAccountId as seen and clearing 0x20
    // marks lead as seen, whether the value was a string or JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A required field sent as JSON null fails here, while a required field that is absent
          // fails only after the object is closed.
          key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          projectTemplateKey = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("projectTemplateKey", "projectTemplateKey", reader)
        }
        3 -> {
          projectTypeKey = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("projectTypeKey", "projectTypeKey", reader)
        }
        4 -> {
          leadAccountId = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and 0x10.inv()
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          lead = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and 0x20.inv()
          mask0 = mask0 and 0x20.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffcf is -1 with bits 0x10 and 0x20 cleared, so this branch runs only when both lead
    // fields appeared in the JSON.
    if (mask0 == 0xffffffcf.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return CreateProjectBody(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        projectTemplateKey = projectTemplateKey ?: throw
            Util.missingProperty("projectTemplateKey", "projectTemplateKey", reader),
        projectTypeKey = projectTypeKey ?: throw Util.missingProperty("projectTypeKey",
            "projectTypeKey", reader),
        leadAccountId = leadAccountId,
        lead = lead
      )
    } else {
      // With JSON holding only leadAccountId, mask0 is 0xffffffef; bit 0x20 stays set, so the
      // constructor below gives lead its default null. The constructor is looked up on first use
      // and then kept in constructorRef.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CreateProjectBody> = this.constructorRef
          ?: CreateProjectBody::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          key ?: throw Util.missingProperty("key", "key", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          projectTemplateKey ?: throw Util.missingProperty("projectTemplateKey",
              "projectTemplateKey", reader),
          projectTypeKey ?: throw Util.missingProperty("projectTypeKey", "projectTypeKey", reader),
          leadAccountId,
          lead,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Required fields go through stringAdapter, while the two lead fields, which may be null, go
   * through nullableStringAdapter.
   */
  override fun toJson(writer: JsonWriter, value: CreateProjectBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("projectTemplateKey")
    stringAdapter.toJson(writer, value.projectTemplateKey)
    writer.name("projectTypeKey")
    stringAdapter.toJson(writer, value.projectTypeKey)
    writer.name("leadAccountId")
    nullableStringAdapter.toJson(writer, value.leadAccountId)
    writer.name("lead")
    nullableStringAdapter.toJson(writer, value.lead)
    writer.endObject()
  }
}
