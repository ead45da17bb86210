/*
 * Converts ParagraphPart to and from a JSON object with type and content keys through Moshi, and
 * hands the list to a TextPart list adapter. fromJson records in a one-bit mask whether type was
 * read, and that bit picks direct or reflective construction. content must be present and
 * non-null. toJson writes both keys.
 */
package net.obrino.jiraconnectandroid.core.repository.adf.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParagraphPartJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ParagraphPart>() {
  /**
   * selectName returns 0 for type, 1 for content and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "content")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val listOfTextPartAdapter: JsonAdapter<List<TextPart>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TextPart::class.java), emptySet(),
      "content")

  /**
   * Cached after the first reflective lookup and reused by later calls.
   */
  @Volatile
  private var constructorRef: Constructor<ParagraphPart>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ParagraphPart").append(')')
    }

  override fun fromJson(reader: JsonReader): ParagraphPart {
    var type: String? = null
    var content: List<TextPart>? = null
    // Only bit 0 is used, for type; it stays set when type is absent, so the default "paragraph"
    // applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // content has no default, so an explicit null throws here and a missing key throws after
        // the loop.
        1 -> content = listOfTextPartAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed so the reader stays aligned for the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: reading type gives -1 & ~1 = 0xfffffffe and takes the direct path; without type the
    // mask stays -1, and the reflective call uses the default type.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ParagraphPart(
          type = type as String,
          content = content ?: throw Util.missingProperty("content", "content", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ParagraphPart> = this.constructorRef ?:
          ParagraphPart::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Passes the mask so the constructor puts in defaults for set bits; the trailing null fills
      // the marker argument.
      return localConstructor.newInstance(
          type,
          content ?: throw Util.missingProperty("content", "content", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ParagraphPart?) {
    // Writing null is refused; wrap the adapter with nullSafe to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("content")
    listOfTextPartAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
