/*
 * Converts CreateDashboardBody to and from a JSON object using Moshi. fromJson reads keys in any
 * order into nullable locals, using the index that selectName returns to pick the branch. It
 * checks required fields only after the object closes. Name and both permission lists must be
 * present and non-null, while description may be absent or null. toJson writes the four keys in a
 * fixed order, and one list adapter serves both permission fields.
 */
package com.fenbenia.dashboards.common.repository.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreateDashboardBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CreateDashboardBody>() {
    /**
     * The order of these strings sets the selectName indexes: 0 is name, 1 description, 2
     * editPermissions and 3 sharePermissions. Reordering them would send values to the wrong
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
        "description",
        "editPermissions",
        "sharePermissions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "description")

    /**
     * Both list fields share this adapter because they have the same element type; the last
     * argument only labels errors.
     */
    private val listOfSharePermissionAdapter: JsonAdapter<List<SharePermission>> =
        moshi.adapter<List<SharePermission>>(Types.newParameterizedType(List::class.java,
            SharePermission::class.java), emptySet(), "editPermissions")

    override fun toString(): String = "GeneratedJsonAdapter(CreateDashboardBody)"

    override fun fromJson(reader: JsonReader): CreateDashboardBody {
        // The locals start null so that a null after the loop means the key never appeared.
        var name: String? = null
        var description: String? = null
        var editPermissions: List<SharePermission>? = null
        var sharePermissions: List<SharePermission>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    name = this.stringAdapter.fromJson(reader)
                    if (name == null) {
                        // This rejects an explicit JSON null for name with an unexpected-null
                        // error that names the field.
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                // A JSON null and a missing key both leave description null.
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> {
                    editPermissions = listOfSharePermissionAdapter.fromJson(reader)
                    if (editPermissions == null) {
                        throw Util.unexpectedNull("editPermissions",
                            "editPermissions",
                            reader)
                    }
                }
                3 -> {
                    sharePermissions = listOfSharePermissionAdapter.fromJson(reader)
                    if (sharePermissions == null) {
                        throw Util.unexpectedNull("sharePermissions",
                            "sharePermissions",
                            reader)
                    }
                }
                -1 -> {
                    // Unknown keys are consumed together with their values so parsing continues
                    // past them.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so {"editPermissions":[],"sharePermissions":[]} fails
        // here with a missing-property error for name.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (editPermissions == null) {
            throw Util.missingProperty("editPermissions", "editPermissions", reader)
        }
        if (sharePermissions == null) {
            throw Util.missingProperty("sharePermissions", "sharePermissions", reader)
        }
        return CreateDashboardBody(
            name = name,
            description = description,
            editPermissions = editPermissions,
            sharePermissions = sharePermissions
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateDashboardBody?) {
        // A null value is refused; callers that need nullable output wrap the adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("editPermissions")
        listOfSharePermissionAdapter.toJson(writer, value.editPermissions)
        writer.name("sharePermissions")
        listOfSharePermissionAdapter.toJson(writer, value.sharePermissions)
        writer.endObject()
    }
}
