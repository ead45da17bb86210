/*
 * Converts between JSON objects and ProjectsFilterDto using Moshi adapters fetched once at
 * construction. fromJson collects each known property into a local and builds the object after the
 * closing brace, so the required id, key and name are checked only once the whole object is read.
 * toJson writes all six names in a fixed order.
 */
package net.obrino.shortcuts.main.data.remote.shortcuts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import net.obrino.jiraconnectandroid.core.repository.shortcuts.AvatarUrlsDto

class ProjectsFilterDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProjectsFilterDto>() {
    /**
     * selectName returns an index into this list, so its order must match the 0 to 5 branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "avatarUrls",
        "id",
        "key",
        "name",
        "projectKeys",
        "projectTypeKey"
    )

    private val nullableAvatarUrlsDtoAdapter: JsonAdapter<AvatarUrlsDto?> = moshi.adapter(
        AvatarUrlsDto::class.java,
        emptySet(), "avatarUrls"
    )

    /**
     * Shared by id, key and name; because it is non-null, a JSON null for any of them is rejected
     * in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "projectKeys"
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "projectTypeKey"
    )

    override fun toString(): String {
        // 39 is the exact result length: 21 for the prefix, 17 for the class name and 1 for the
        // parenthesis.
        val sb = StringBuilder(39)
        sb.append("GeneratedJsonAdapter(").append("ProjectsFilterDto").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): ProjectsFilterDto? {
        reader.beginObject()
        var avatarUrls: AvatarUrlsDto? = null
        var id: String? = null
        var key: String? = null
        var name: String? = null
        var projectKeys: List<String>? = null
        var projectTypeKey: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> avatarUrls = nullableAvatarUrlsDtoAdapter.fromJson(reader)
                // An explicit null fails at once; an absent field is caught only after the loop.
                1 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> key = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("key", "key", reader)
                3 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                4 -> projectKeys = nullableListOfStringAdapter.fromJson(reader)
                5 -> projectTypeKey = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unknown name unread, so skipName must come before
                    // skipValue to drop the whole pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required property still null here was absent, so {"id":"1","name":"A"} fails on key.
        return ProjectsFilterDto(
            avatarUrls = avatarUrls,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            key = key ?: throw Util.missingProperty("key", "key", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            projectKeys = projectKeys,
            projectTypeKey = projectTypeKey
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProjectsFilterDto?) {
        // Null is refused here; wrapping the adapter with nullSafe handles it before this method
        // runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Nullable values that are null are still named; the writer's serializeNulls setting
        // decides whether they appear.
        writer.name("avatarUrls")
        nullableAvatarUrlsDtoAdapter.toJson(writer, value_.avatarUrls)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("projectKeys")
        nullableListOfStringAdapter.toJson(writer, value_.projectKeys)
        writer.name("projectTypeKey")
        nullableStringAdapter.toJson(writer, value_.projectTypeKey)
        writer.endObject()
    }
}
