/*
 * Converts between JSON objects and ProjectDto for Moshi. fromJson walks the object's keys,
 * matches each against a fixed list of names and reads each value through a delegate adapter taken
 * from the Moshi instance at construction. id, key and name must be present and non-null. The last
 * four properties may be absent, and a bit mask records which of them were seen so the matching
 * constructor can be chosen. toJson writes all seven keys in a fixed order. The only mutable state
 * is a cached reflective constructor shared across calls.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProjectDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProjectDto>() {
    /**
     * The key order here sets the indices that selectName returns, so it must stay aligned with
     * the when branches and with the constructor parameter positions that the mask bits use.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "name", "avatarUrls", "projectTypeKey", "projectKeys", "isPrivate")

    /**
     * One delegate serves id, key and name alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableAvatarUrlsDtoAdapter: JsonAdapter<AvatarUrlsDto?> = moshi.adapter(AvatarUrlsDto::class.java, emptySet(), "avatarUrls")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "projectTypeKey")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "projectKeys")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isPrivate")

    @Volatile
    private var constructorRef: Constructor<ProjectDto>? = null

    /**
     * A capacity of 32 matches the length of the built text: 21 characters of prefix, 10 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ProjectDto").append(')')
    }

    override fun fromJson(reader: JsonReader): ProjectDto {
        var id: String? = null
        var key: String? = null
        var name: String? = null
        var avatarUrls: AvatarUrlsDto? = null
        var projectTypeKey: String? = null
        var projectKeys: List<String>? = null
        // Starts as false so a non-null value exists when the key is absent; the default-aware
        // constructor then ignores it because bit 0x40 of the mask is still set.
        var isPrivate: Boolean? = false
        // Each cleared bit marks a property with a default value that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a known key or -1 for any other key; when a key
            // appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required string fails at once instead of waiting for the
                // missing-property check after the loop.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> {
                    avatarUrls = nullableAvatarUrlsDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    projectTypeKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    projectKeys = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    isPrivate = booleanAdapter.fromJson(reader)
                    // Null is rejected here, so bit 0x40 is cleared only after a real boolean has
                    // been read.
                    if (isPrivate == null) {
                        throw Util.unexpectedNull("isPrivate", "isPrivate", reader)
                    } else {
                        mask0 = mask0 and 0x00000040.inv()
                    }
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present, so the primary constructor can be used directly
        if (mask0 == 0xffffff87.toInt()) {
            return ProjectDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                key = key ?: throw Util.missingProperty("key", "key", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                avatarUrls = avatarUrls,
                projectTypeKey = projectTypeKey,
                projectKeys = projectKeys,
                isPrivate = isPrivate!!
            )
        } else {
            // The constructor with an extra Int mask and a marker parameter is Kotlin's
            // default-arguments constructor; each set bit among 0x08 to 0x40 makes it substitute
            // ProjectDto's declared default for that parameter position.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ProjectDto> = this.constructorRef ?:
            ProjectDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, AvatarUrlsDto::class.java, String::class.java, List::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The required strings are still checked here, since the mask tracks only the four
            // defaulted properties.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                key ?: throw Util.missingProperty("key", "key", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                avatarUrls,
                projectTypeKey,
                projectKeys,
                isPrivate,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProjectDto?) {
        // Null input is refused; wrapping this adapter with nullSafe() is what handles nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        // Whether a null value is written or its key dropped depends on the writer's
        // serializeNulls setting.
        writer.name("avatarUrls")
        nullableAvatarUrlsDtoAdapter.toJson(writer, value_.avatarUrls)
        writer.name("projectTypeKey")
        nullableStringAdapter.toJson(writer, value_.projectTypeKey)
        writer.name("projectKeys")
        nullableListOfStringAdapter.toJson(writer, value_.projectKeys)
        writer.name("isPrivate")
        booleanAdapter.toJson(writer, value_.isPrivate)
        writer.endObject()
    }
}
