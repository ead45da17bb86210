/*
 * Reads and writes AvatarUrlsDto as a JSON object. Reading matches each key against a fixed option
 * table and passes every value to one shared nullable-string adapter. The object is built only
 * after the whole JSON object has been consumed. Writing emits the same four keys in a fixed order
 * through that same adapter.
 */
package net.obrino.jiraconnectandroid.core.repository.shortcuts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AvatarUrlsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AvatarUrlsDto>() {
    /**
     * The index order here must match the 0–3 branches in fromJson; reordering it would put URLs
     * into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("48x48", "32x32", "24x24",
        "16x16")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "avatar48")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AvatarUrlsDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AvatarUrlsDto {
        var avatar48: String? = null
        var avatar32: String? = null
        var avatar24: String? = null
        var avatar16: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key missing from the JSON leaves its field null. If a key appears twice, the later
            // value overwrites the earlier one, so the last one wins.
            when (reader.selectName(options)) {
                0 -> avatar48 = nullableStringAdapter.fromJson(reader)
                1 -> avatar32 = nullableStringAdapter.fromJson(reader)
                2 -> avatar24 = nullableStringAdapter.fromJson(reader)
                3 -> avatar16 = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AvatarUrlsDto(
            avatar48 = avatar48,
            avatar32 = avatar32,
            avatar24 = avatar24,
            avatar16 = avatar16,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AvatarUrlsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("48x48")
        // Null URLs still go through the nullable adapter, so whether a key appears with a JSON
        // null depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.avatar48)
        writer.name("32x32")
        nullableStringAdapter.toJson(writer, value_.avatar32)
        writer.name("24x24")
        nullableStringAdapter.toJson(writer, value_.avatar24)
        writer.name("16x16")
        nullableStringAdapter.toJson(writer, value_.avatar16)
        writer.endObject()
    }
}
