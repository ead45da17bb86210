/*
 * Converts a JSON object with a required "users" array to and from PickableUsersResponse. Each
 * element is handed to the list adapter Moshi supplies for UserInfoDto. The constructor builds the
 * options table and the list adapter once, and both fromJson and toJson reuse them.
 */
package net.obrino.jiraconnectandroid.core.repository.user.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PickableUsersResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PickableUsersResponse>() {
    /**
     * selectName returns 0 for "users" and -1 for any other key, which matches the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("users")

    private val listOfUserInfoDtoAdapter: JsonAdapter<List<UserInfoDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UserInfoDto::class.java),
            emptySet(), "users")

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("PickableUsersResponse").append(')') }

    override fun fromJson(reader: JsonReader): PickableUsersResponse {
        var users: List<UserInfoDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "users": null fails here instead of turning into an empty list.
                    users = listOfUserInfoDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("users",
                        "users", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "users" never appeared, users is still null and missingProperty is thrown. For
        // example, {} fails while {"users":[]} gives an empty list.
        return PickableUsersResponse(
            users = users ?: throw Util.missingProperty("users", "users", reader)
        )
    }

    /**
     * Only non-null values are accepted, so callers with nullable values must wrap the adapter in
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PickableUsersResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("users")
        listOfUserInfoDtoAdapter.toJson(writer, value.users)
        writer.endObject()
    }
}
