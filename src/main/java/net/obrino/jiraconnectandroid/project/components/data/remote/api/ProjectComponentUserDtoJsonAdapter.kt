/*
 * Converts ProjectComponentUserDto to and from JSON with Moshi. Reading walks the object once,
 * matches each name against a fixed option list and hands the value to a delegate adapter for its
 * type, which is resolved from the Moshi instance at construction. Unknown names are skipped.
 * Writing emits all five fields in a fixed order through the same delegates. displayName is the
 * only field that must be present and non-null when reading, and it is declared non-null on the
 * class.
 */
package net.obrino.jiraconnectandroid.project.components.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.obrino.jiraconnectandroid.core.repository.shortcuts.AvatarUrlsDto

public class ProjectComponentUserDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProjectComponentUserDto>() {
    /**
     * The indices 0 to 4 that selectName returns follow this order, so the when branches in
     * fromJson must stay aligned with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "name", "accountId",
            "displayName", "avatarUrls")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "key")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "displayName")

    private val nullableAvatarUrlsDtoAdapter: JsonAdapter<AvatarUrlsDto?> =
            moshi.adapter<AvatarUrlsDto?>(AvatarUrlsDto::class.java, emptySet(), "avatarUrls")

    public override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("ProjectComponentUserDto").append(')') }

    public override fun fromJson(reader: JsonReader): ProjectComponentUserDto {
        var key: String? = null
        var name: String? = null
        var accountId: String? = null
        var displayName: String? = null
        var avatarUrls: AvatarUrlsDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> key = this.nullableStringAdapter.fromJson(reader)
                1 -> name = this.nullableStringAdapter.fromJson(reader)
                2 -> accountId = this.nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for displayName fails at once and names the field; a field
                // that is simply absent is caught after the loop instead.
                3 -> displayName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "displayName", reader)
                4 -> avatarUrls = this.nullableAvatarUrlsDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProjectComponentUserDto(
            key = key,
            name = name,
            accountId = accountId,
            displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
                    reader),
            avatarUrls = avatarUrls
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ProjectComponentUserDto?) {
        // This adapter cannot write a null value; callers must wrap it with nullSafe to allow
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        this.nullableStringAdapter.toJson(writer, value_.key)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("accountId")
        this.nullableStringAdapter.toJson(writer, value_.accountId)
        writer.name("displayName")
        this.stringAdapter.toJson(writer, value_.displayName)
        writer.name("avatarUrls")
        this.nullableAvatarUrlsDtoAdapter.toJson(writer, value_.avatarUrls)
        writer.endObject()
    }
}
