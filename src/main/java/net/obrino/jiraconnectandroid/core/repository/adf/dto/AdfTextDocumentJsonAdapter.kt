/*
 * Reads and writes AdfTextDocument as a JSON object with version, type and content keys through
 * Moshi. fromJson walks the keys and hands each value to an adapter for its type. It records in a
 * bitmask which of the defaulted fields appeared, and that mask decides between the plain
 * constructor and the reflective defaults constructor. toJson writes all three keys in a fixed
 * order.
 */
package net.obrino.jiraconnectandroid.core.repository.adf.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdfTextDocumentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdfTextDocument>() {
  /**
   * selectName returns 0, 1 or 2 for version, type and content, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("version", "type", "content")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val listOfParagraphPartAdapter: JsonAdapter<List<ParagraphPart>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ParagraphPart::class.java),
      emptySet(), "content")

  /**
   * The defaults constructor is looked up on first need and reused afterwards; volatile so other
   * threads see the cached reference.
   */
  @Volatile
  private var constructorRef: Constructor<AdfTextDocument>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AdfTextDocument").append(')')
    }

  override fun fromJson(reader: JsonReader): AdfTextDocument {
    // 0 is only a placeholder: when version is absent its mask bit stays set, and the constructor
    // applies the default 1 instead.
    var version: Int? = 0
    var type: String? = null
    var content: List<ParagraphPart>? = null
    // All bits set means every defaulted field is still missing; bit 0 stands for version and bit
    // 1 for type, and each is cleared as it is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected rather than replaced by the default.
          version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // content has no default and no mask bit, so a null value throws here and a missing key
        // throws after the loop.
        2 -> content = listOfParagraphPartAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: reading both keys gives -1 & ~1 & ~2 = 0xfffffffc, so the direct call runs; reading
    // only type leaves 0xfffffffd, and the reflective path sets version to 1.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AdfTextDocument(
          version = version as Int,
          type = type as String,
          content = content ?: throw Util.missingProperty("content", "content", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AdfTextDocument> = this.constructorRef ?:
          AdfTextDocument::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The set bits in mask0 tell the constructor which parameters to replace with their
      // defaults; the final null fills the marker parameter.
      return localConstructor.newInstance(
          version,
          type,
          content ?: throw Util.missingProperty("content", "content", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AdfTextDocument?) {
    // A null value is refused; callers that need nullable output must wrap the adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("content")
    listOfParagraphPartAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
