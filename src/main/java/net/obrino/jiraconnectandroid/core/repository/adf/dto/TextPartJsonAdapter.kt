/*
 * Reads and writes a TextPart as a JSON object with string fields type and text, in the style of
 * Moshi's generated adapters. Decoding walks the object's names, passes matched values through the
 * shared string adapter and skips the rest, while a bitmask records whether type was seen. If it
 * was, the constructor is called directly; if not, a cached reflective handle to the synthetic
 * defaults constructor lets TextPart supply type from its own default. Encoding rejects a null
 * value and writes both fields in fixed order.
 */
package net.obrino.jiraconnectandroid.core.repository.adf.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TextPartJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TextPart>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    /**
     * Filled on the first pass through the defaults path and reused after that; volatile makes a
     * handle stored by one thread visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<TextPart>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("TextPart").append(')')
    }

    override fun fromJson(reader: JsonReader): TextPart {
        var type: String? = null
        var text: String? = null
        // Bit 0 stands for type and stays set until type is read; starting at -1 keeps every bit
        // set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index into options, or -1 for any other name.
            when (reader.selectName(options)) {
                - 1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for either field throws here rather than being stored.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                        "text", reader)
                }
            }
        }
        reader.endObject()
        // Example: {"type":"t","text":"x"} clears bit 0, so mask0 is 0xfffffffe and this branch
        // runs; {"text":"x"} leaves -1, so the else branch passes a null type with bit 0 set and
        // the default applies. A missing text throws in both branches.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TextPart(
                type = type as String,
                text = text ?: throw Util.missingProperty("text", "text", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TextPart> = this.constructorRef ?:
            TextPart::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                type,
                text ?: throw Util.missingProperty("text", "text", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TextPart?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
