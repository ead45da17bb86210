/*
 * Converts AssetBitbucketRepoDto to and from a JSON object with Moshi, using one non-null and one
 * nullable string adapter for all five fields. fromJson matches each key by position in a name
 * list, collects values in nullable locals and checks the two required fields, id and name, only
 * after the object is closed. toJson writes every field in declaration order, using the JSON name
 * uuid for id.
 */
package com.fenbenia.assets.repository.assets.remote.api.attributes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class AssetBitbucketRepoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AssetBitbucketRepoDto>() {
    public override fun toString(): String {
        // Sized to the result: 21 prefix characters, 21 for AssetBitbucketRepoDto and 1
        // parenthesis make 43.
        val sb = java.lang.StringBuilder(43)
        sb.append("GeneratedJsonAdapter(").append("AssetBitbucketRepoDto").append(')')
        return sb.toString()
    }

    /**
     * Index 0, uuid, is the JSON name of the id property, so JSON names and property names differ
     * here.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("uuid", "avatarUrl", "bitbucketWorkspaceId", "name", "url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "avatarUrl")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AssetBitbucketRepoDto {
        var id: String? = null
        var avatarUrl: String? = null
        var bitbucketWorkspaceId: String? = null
        var name: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages name both the property id and the JSON key uuid, so either can be
                // traced.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "uuid",
                    reader
                )
                1 -> avatarUrl = nullableStringAdapter.fromJson(reader)
                // Shares the avatarUrl adapter, as do url and every other nullable string.
                2 -> bitbucketWorkspaceId = nullableStringAdapter.fromJson(reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name",
                    reader
                )
                4 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both required keys are missing, the error reports id, because it is checked first.
        return AssetBitbucketRepoDto(
            id ?: throw Util.missingProperty("id", "uuid", reader),
            avatarUrl,
            bitbucketWorkspaceId,
            name ?: throw Util.missingProperty("name", "name", reader),
            url
        )
    }

    override fun toJson(writer: JsonWriter, value_: AssetBitbucketRepoDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // Writing uuid instead of id lets fromJson read this output back.
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.id)
        writer.name("avatarUrl")
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("bitbucketWorkspaceId")
        nullableStringAdapter.toJson(writer, value_.bitbucketWorkspaceId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
