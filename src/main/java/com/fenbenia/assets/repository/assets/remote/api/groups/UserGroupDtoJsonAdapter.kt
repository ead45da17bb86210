/*
 * Reads and writes a single group entry as a JSON object. In fromJson, name and html must be
 * present and non-null, while groupId and groupname may be absent or null. fromJson fills one
 * local per field while scanning and skips unknown names, then builds the DTO; toJson writes the
 * four fields in a fixed order.
 */
package com.fenbenia.assets.repository.assets.remote.api.groups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserGroupDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserGroupDto>() {
    /**
     * selectName returns this list's index, 0 to 3, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "html", "groupId", "groupname")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Uses the same String lookup as stringAdapter but is typed String?, so a null result is
     * stored instead of treated as an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "groupId")

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("UserGroupDto").append(')') }

    override fun fromJson(reader: JsonReader): UserGroupDto {
        var name: String? = null
        var html: String? = null
        var groupId: String? = null
        var groupname: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("name", "name", reader)
                1 -> html = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("html", "html", reader)
                // Unlike name and html, a null here is kept, and an absent key leaves the field
                // null.
                2 -> groupId = nullableStringAdapter.fromJson(reader)
                3 -> groupname = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
 reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // name and html must have been read with non-null values, otherwise missingProperty
        // throws; a repeated key keeps its last value.
        return UserGroupDto(
                name = name
                        ?: throw Util.missingProperty("name", "name", reader),
                html = html
                        ?:
                throw Util.missingProperty("html", "html", reader),
                groupId = groupId,
                groupname = groupname
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserGroupDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("html")
        stringAdapter.toJson(writer, value_.html)
        writer.name("groupId")
        // groupId and groupname go through the nullable adapter because either may be null here.
        nullableStringAdapter.toJson(writer, value_.groupId)
        writer.name("groupname")
        nullableStringAdapter.toJson(writer, value_.groupname)
        writer.endObject()
    }
}
