/*
 * Converts IssueDataDto to and from a JSON object with the keys key, summaryText and img, which
 * are looked up by index in one Options table. Two delegate adapters from the Moshi instance
 * handle the values: a non-null one shared by key and summaryText, and a nullable one for img.
 * fromJson fills local slots while walking the object, skips unknown keys, and checks required
 * keys only after endObject. toJson writes all three keys in a fixed order, with img as JSON null
 * when it is absent.
 */
package net.obrino.shortcuts.main.data.remote.shortcuts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class IssueDataDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IssueDataDto>() {
    /**
     * Positions 0, 1 and 2 must line up with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "summaryText", "img")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "key")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "img")

    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("IssueDataDto").append(')') }

    public override fun fromJson(reader: JsonReader): IssueDataDto {
        var key: String? = null
        var summaryText: String? = null
        var img: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                        reader)
                1 -> summaryText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "summaryText", "summaryText", reader)
                // img has no null or missing check, so both cases leave it null.
                2 -> img = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"key":"A-1"} parses without error but fails here, because summaryText was
        // never set.
        return IssueDataDto(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            summaryText = summaryText ?: throw Util.missingProperty("summaryText", "summaryText",
                    reader),
            img = img
        )
    }

    public override fun toJson(writer: JsonWriter, value_: IssueDataDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("summaryText")
        stringAdapter.toJson(writer, value_.summaryText)
        writer.name("img")
        nullableStringAdapter.toJson(writer, value_.img)
        writer.endObject()
    }
}
