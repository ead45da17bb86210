/*
 * Converts ValueDto to and from a JSON object with Moshi, handing each field to an adapter fetched
 * from the Moshi instance once, at construction. fromJson walks the object's keys and matches each
 * against a fixed name list by position. It keeps decoded values in local variables and builds
 * ValueDto only after the object is closed. displayValue is the only required field: an explicit
 * null or an absent key both raise an error, while the other nine fields may be null or missing.
 * toJson writes all ten names in one fixed order, passing null fields to their adapters as well.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.fenbenia.assets.repository.assets.remote.api.attributes.AssetBitbucketRepoDto
import com.fenbenia.assets.repository.assets.remote.api.attributes.AssetGroupDto
import com.fenbenia.assets.repository.assets.remote.api.attributes.AssetProjectDto
import com.fenbenia.assets.repository.assets.remote.api.attributes.AssetStatusDto
import com.fenbenia.assets.repository.assets.remote.api.attributes.AssetUserDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class ValueDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ValueDto>() {
    public override fun toString(): String {
        // The capacity exactly fits the result: 21 characters for the prefix, 8 for ValueDto and 1
        // for the closing parenthesis make 30.
        val sb = java.lang.StringBuilder(30)
        sb.append("GeneratedJsonAdapter(").append("ValueDto").append(')')
        return sb.toString()
    }

    /**
     * selectName returns the position of a name in this list, 0 for value up to 9 for
     * additionalValue, so the branches in fromJson depend on this order and must change with it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "value", "displayValue", "searchValue", "referencedObject", "user",
            "group", "status", "project", "bitbucketRepo", "additionalValue"
        )

    /**
     * A single adapter serves value, searchValue and additionalValue, since all three are nullable
     * strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "value")

    /**
     * The same String type as the adapter above, but typed non-null, so a JSON null it returns has
     * to be rejected at the call site.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "displayValue")

    private val nullableAssetDtoAdapter: JsonAdapter<AssetDto?> =
        moshi.adapter(AssetDto::class.java, emptySet(), "referencedObject")

    private val nullableAssetUserDtoAdapter: JsonAdapter<AssetUserDto?> =
        moshi.adapter(AssetUserDto::class.java, emptySet(), "user")

    private val nullableAssetGroupDtoAdapter: JsonAdapter<AssetGroupDto?> =
        moshi.adapter(AssetGroupDto::class.java, emptySet(), "group")

    private val nullableAssetStatusDtoAdapter: JsonAdapter<AssetStatusDto?> =
        moshi.adapter(AssetStatusDto::class.java, emptySet(), "status")

    private val nullableAssetProjectDtoAdapter: JsonAdapter<AssetProjectDto?> =
        moshi.adapter(AssetProjectDto::class.java, emptySet(), "project")

    private val nullableAssetBitbucketRepoDtoAdapter: JsonAdapter<AssetBitbucketRepoDto?> =
        moshi.adapter(AssetBitbucketRepoDto::class.java, emptySet(), "bitbucketRepo")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ValueDto {
        // Every local starts as null so that, after the loop, a still-null required field shows
        // its key never appeared.
        var value: String? = null
        var displayValue: String? = null
        var searchValue: String? = null
        var referencedObject: AssetDto? = null
        var user: AssetUserDto? = null
        var group: AssetGroupDto? = null
        var status: AssetStatusDto? = null
        var project: AssetProjectDto? = null
        var bitbucketRepo: AssetBitbucketRepoDto? = null
        var additionalValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name absent from options yields -1, which the last branch handles.
            when (reader.selectName(options)) {
                0 -> value = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for displayValue fails at once with unexpectedNull; the
                // property name and the JSON name passed to it are the same here.
                1 -> displayValue =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "displayValue",
                        "displayValue", reader
                    )
                // If a key appears twice, the later value overwrites the earlier one.
                2 -> searchValue = nullableStringAdapter.fromJson(reader)
                3 -> referencedObject = nullableAssetDtoAdapter.fromJson(reader)
                4 -> user = nullableAssetUserDtoAdapter.fromJson(reader)
                5 -> group = nullableAssetGroupDtoAdapter.fromJson(reader)
                6 -> status = nullableAssetStatusDtoAdapter.fromJson(reader)
                7 -> project = nullableAssetProjectDtoAdapter.fromJson(reader)
                8 -> bitbucketRepo = nullableAssetBitbucketRepoDtoAdapter.fromJson(reader)
                9 -> additionalValue = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the next hasNext call starts at the following key.
                    reader.skipValue()
                }
            }
        }
        // The closing brace has to be consumed before returning, or the enclosing reader would be
        // left inside this object.
        reader.endObject()
        // At this point a null displayValue means the key never appeared, which is reported as
        // missingProperty rather than unexpectedNull.
        return ValueDto(
            value,
            displayValue ?: throw Util.missingProperty("displayValue", "displayValue", reader),
            searchValue,
            referencedObject,
            user,
            group,
            status,
            project,
            bitbucketRepo,
            additionalValue
        )
    }

    override fun toJson(writer: JsonWriter, value_: ValueDto?) {
        if (value_ == null) {
            // A null ValueDto is refused here; writing one needs a wrapper made with nullSafe(),
            // which handles null before this method is reached.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Names are written in declaration order, whatever order fromJson met them in.
        writer.beginObject()
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("displayValue")
        stringAdapter.toJson(writer, value_.displayValue)
        writer.name("searchValue")
        nullableStringAdapter.toJson(writer, value_.searchValue)
        writer.name("referencedObject")
        nullableAssetDtoAdapter.toJson(writer, value_.referencedObject)
        writer.name("user")
        nullableAssetUserDtoAdapter.toJson(writer, value_.user)
        writer.name("group")
        nullableAssetGroupDtoAdapter.toJson(writer, value_.group)
        writer.name("status")
        nullableAssetStatusDtoAdapter.toJson(writer, value_.status)
        writer.name("project")
        nullableAssetProjectDtoAdapter.toJson(writer, value_.project)
        writer.name("bitbucketRepo")
        nullableAssetBitbucketRepoDtoAdapter.toJson(writer, value_.bitbucketRepo)
        writer.name("additionalValue")
        nullableStringAdapter.toJson(writer, value_.additionalValue)
        writer.endObject()
    }
}
