/*
 * Reads and writes UserInfoDto JSON objects by matching nine known keys by position in one options
 * table. Each value goes to a Moshi adapter for String, nullable String or AvatarUrlsDto. fromJson
 * gathers the values into local nullable variables while walking the object and builds the data
 * class only after the object is closed, so the order of keys in the input does not matter. toJson
 * writes the nine keys in a fixed order, ending with displayName.
 */
package net.obrino.jiraconnectandroid.core.repository.user.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.obrino.jiraconnectandroid.core.repository.shortcuts.AvatarUrlsDto

class UserInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfoDto>() {
    /**
     * Positions in this list are the numbers in the when branches of fromJson: 0 is self and 8 is
     * displayName. Reordering the names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("self", "key",
        "name", "accountId", "username", "emailAddress", "avatarUrls", "avatarUrl",
        "displayName")

    /**
     * One adapter serves all seven optional String fields, although the property name passed to
     * Moshi is "self".
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "self")

    private val nullableAvatarUrlsDtoAdapter: JsonAdapter<AvatarUrlsDto?> =
        moshi.adapter(AvatarUrlsDto::class.java, emptySet(), "avatarUrls")

    /**
     * This is the same String type as above, but fromJson's null check on this adapter's result is
     * what keeps displayName non-null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "displayName")

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("UserInfoDto").append(')') }

    override fun fromJson(reader: JsonReader): UserInfoDto {
        var `self`: String? = null
        var `key`: String? = null
        var `name`: String? = null
        var `accountId`: String? = null
        var `username`: String? = null
        var `emailAddress`: String? = null
        var `avatarUrls`: AvatarUrlsDto? = null
        var `avatarUrl`: String? = null
        var `displayName`: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the value read earlier, so the last occurrence wins.
                0 -> `self` = nullableStringAdapter.fromJson(reader)
                1 -> `key` = nullableStringAdapter.fromJson(reader)
                2 -> `name` = nullableStringAdapter.fromJson(reader)
                3 -> `accountId` = nullableStringAdapter.fromJson(reader)
                4 -> `username` = nullableStringAdapter.fromJson(reader)
                5 -> `emailAddress` = nullableStringAdapter.fromJson(reader)
                6 -> `avatarUrls` = nullableAvatarUrlsDtoAdapter.fromJson(reader)
                7 -> `avatarUrl` = nullableStringAdapter.fromJson(reader)
                8 -> {
                    // An explicit "displayName": null throws unexpectedNull right away, which is
                    // separate from the key being absent altogether.
                    `displayName` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
                        "displayName", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their values, so extra fields in a
                    // response do not break parsing.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Optional keys that never appeared stay null. Only a missing displayName throws; for
        // example, {"name":"a"} fails with missingProperty.
        return UserInfoDto(
            `self` = `self`,
            `key` = `key`,
            `name` = `name`,
            `accountId` = `accountId`,
            `username` = `username`,
            `emailAddress` = `emailAddress`,
            `avatarUrls` = `avatarUrls`,
            `avatarUrl` = `avatarUrl`,
            `displayName` = `displayName` ?: throw Util.missingProperty("displayName", "displayName",
                reader)
        )
    }

    /**
     * A null value is rejected, and callers are pointed to nullSafe() for nullable input.
     */
    override fun toJson(writer: JsonWriter, value: UserInfoDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("self")
        nullableStringAdapter.toJson(writer, value.self)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("accountId")
        nullableStringAdapter.toJson(writer, value.accountId)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value.username)
        writer.name("emailAddress")
        nullableStringAdapter.toJson(writer, value.emailAddress)
        writer.name("avatarUrls")
        nullableAvatarUrlsDtoAdapter.toJson(writer, value.avatarUrls)
        writer.name("avatarUrl")
        nullableStringAdapter.toJson(writer, value.avatarUrl)
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.endObject()
    }
}
