/*
 * Reads and writes AssetPickerItemDto as a JSON object. fromJson collects id, label and avatar in
 * locals while scanning the keys and builds the DTO once the object ends, skipping any unknown
 * keys. id and label are required strings: a null value or a missing key throws. avatar may be
 * absent or null.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class AssetPickerItemDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AssetPickerItemDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "avatar")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * The adapter is nullable because avatar is optional; unlike the string fields, a null here
     * passes through instead of raising an error.
     */
    private val nullableAvatarDtoAdapter: JsonAdapter<AvatarDto?> =
        moshi.adapter(AvatarDto::class.java, emptySet(), "avatar")

    override fun toString(): String = "GeneratedJsonAdapter(AssetPickerItemDto)"

    override fun fromJson(reader: JsonReader): AssetPickerItemDto {
        var id: String? = null
        var label: String? = null
        var avatar: AvatarDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                // There is no null check here: an explicit null and a missing avatar key both
                // leave avatar null.
                2 -> avatar = nullableAvatarDtoAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return AssetPickerItemDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            avatar = avatar,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AssetPickerItemDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value_.id)
        writer.name("label"); stringAdapter.toJson(writer, value_.label)
        // The avatar is handed to the nullable adapter even when it is null, after id and label,
        // in the same order as the options table.
        writer.name("avatar"); nullableAvatarDtoAdapter.toJson(writer, value_.avatar)
        writer.endObject()
    }
}
