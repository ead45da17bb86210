/*
 * Reads and writes the groups picker response as a JSON object with header and groups fields,
 * using a String adapter for header and a list adapter resolved from the Moshi instance for
 * groups. fromJson keeps each known field in a nullable local while scanning, then builds the
 * response, failing on a JSON null or a missing field; toJson writes both fields in fixed order.
 */
package com.fenbenia.assets.repository.assets.remote.api.groups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchGroupsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchGroupsResponse>() {
    /**
     * The name order fixes the indexes selectName returns: 0 is header, 1 is groups, and -1 is any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("header", "groups")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "header")

    private val listOfUserGroupDtoAdapter: JsonAdapter<List<UserGroupDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UserGroupDto::class.java), emptySet(),
            "groups")

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("SearchGroupsResponse").append(')') }

    override fun fromJson(reader: JsonReader): SearchGroupsResponse {
        var header: String? = null
        var groups: List<UserGroupDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a known field throws at once instead of being stored.
                0 -> header = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("header_", "header", reader)
                1 -> groups = listOfUserGroupDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("groups", "groups", reader)
                -1 -> {
                    // Unknown name, skip it.
 reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field absent from the object leaves its local null, which throws missingProperty; if a
        // key repeats, the last value read wins.
        return SearchGroupsResponse(
                header = header
                        ?:
                throw Util.missingProperty("header_", "header", reader),
                groups = groups
                        ?:
                throw Util.missingProperty("groups", "groups", reader)
        )
    }

    /**
     * A null value throws rather than being written, so callers needing null output must wrap this
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: SearchGroupsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        stringAdapter.toJson(writer, value_.header)
        writer.name("groups")
        listOfUserGroupDtoAdapter.toJson(writer, value_.groups)
        writer.endObject()
    }
}
