/*
 * Converts ShortcutFilterDto to and from a JSON object keyed issues, users, activities, issueTypes
 * and projects. The constructor gets one list adapter per field from the given Moshi, and fromJson
 * and toJson hand each value to the matching adapter. fromJson rejects explicit nulls and missing
 * keys, and skips unknown keys.
 */
package net.obrino.shortcuts.main.data.remote.shortcuts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ShortcutFilterDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ShortcutFilterDto>() {
    /**
     * The position of each name is what selectName returns, so issues is 0 through projects at 4,
     * and the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("issues", "users", "activities", "issueTypes",
            "projects")

    /**
     * emptySet() means no qualifier annotations apply, and the last argument names the field in
     * error messages.
     */
    private val listOfIssuesFilterDtoAdapter: JsonAdapter<List<IssuesFilterDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, IssuesFilterDto::class.java),
            emptySet(), "issues")

    private val listOfUsersFilterDtoAdapter: JsonAdapter<List<UsersFilterDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, UsersFilterDto::class.java),
            emptySet(), "users")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "activities")

    private val listOfIssueTypesFilterDtoAdapter: JsonAdapter<List<IssueTypesFilterDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            IssueTypesFilterDto::class.java), emptySet(), "issueTypes")

    private val listOfProjectsFilterDtoAdapter: JsonAdapter<List<ProjectsFilterDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ProjectsFilterDto::class.java), emptySet(), "projects")

    /**
     * 39 is only the builder's starting capacity, matching the length of
     * GeneratedJsonAdapter(ShortcutFilterDto): 21 plus 17 plus 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ShortcutFilterDto").append(')')
    }

    override fun fromJson(reader: JsonReader): ShortcutFilterDto {
        // Each field starts null, so a null after the loop means its key never appeared.
        var issues: List<IssuesFilterDto>? = null
        var users: List<UsersFilterDto>? = null
        var activities: List<String>? = null
        var issueTypes: List<IssueTypesFilterDto>? = null
        var projects: List<ProjectsFilterDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options or -1, e.g. "users" gives 1; a repeated
            // key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null is refused here at once, separately from the missing-key
                // check after the loop.
                0 -> issues = listOfIssuesFilterDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issues", "issues", reader)
                1 -> users = listOfUsersFilterDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("users", "users", reader)
                2 -> activities = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activities", "activities", reader)
                3 -> issueTypes = listOfIssueTypesFilterDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issueTypes", "issueTypes", reader)
                4 -> projects = listOfProjectsFilterDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projects", "projects", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader on the next key, or
                    // at the object's end.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader is left after this object for any enclosing
        // adapter.
        reader.endObject()
        // A field still null means its key was absent, which throws; the checks run in this order,
        // so {"issues":[]} fails on users.
        return ShortcutFilterDto(
                issues = issues ?: throw Util.missingProperty("issues", "issues", reader),
                users = users ?: throw Util.missingProperty("users", "users", reader),
                activities = activities ?: throw Util.missingProperty("activities", "activities", reader),
                issueTypes = issueTypes ?: throw Util.missingProperty("issueTypes", "issueTypes", reader),
                projects = projects ?: throw Util.missingProperty("projects", "projects", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShortcutFilterDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are always written, in the same order as options, even when a list is
        // empty.
        writer.beginObject()
        writer.name("issues")
        listOfIssuesFilterDtoAdapter.toJson(writer, value_.issues)
        writer.name("users")
        listOfUsersFilterDtoAdapter.toJson(writer, value_.users)
        writer.name("activities")
        listOfStringAdapter.toJson(writer, value_.activities)
        writer.name("issueTypes")
        listOfIssueTypesFilterDtoAdapter.toJson(writer, value_.issueTypes)
        writer.name("projects")
        listOfProjectsFilterDtoAdapter.toJson(writer, value_.projects)
        writer.endObject()
    }
}
