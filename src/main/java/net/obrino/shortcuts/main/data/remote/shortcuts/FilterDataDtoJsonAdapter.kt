/*
 * Reads and writes FilterDataDto as a JSON object through Moshi, matching the five keys id,
 * favourite, owner, name and jql by their index in one Options table. Three delegate adapters,
 * fetched from the Moshi instance at construction, do the per-value work: one shared by all
 * strings, one for the boolean and one for the owner, which may be null. fromJson collects values
 * into local nullable slots and skips unknown keys. It checks for missing required keys only after
 * the whole object is consumed. toJson writes all five keys in a fixed order.
 */
package net.obrino.shortcuts.main.data.remote.shortcuts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FilterDataDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FilterDataDto>() {
    /**
     * Index order here must match the when branches in fromJson, from 0 for id through 4 for jql.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "favourite", "owner",
            "name", "jql")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "favourite")

    private val nullableOwnerDataDtoAdapter: JsonAdapter<OwnerDataDto?> =
            moshi.adapter(OwnerDataDto::class.java, emptySet(), "owner")

    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("FilterDataDto").append(')') }

    public override fun fromJson(reader: JsonReader): FilterDataDto {
        var id: String? = null
        var favourite: Boolean? = null
        var owner: OwnerDataDto? = null
        var name: String? = null
        var jql: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice keeps its last value, since each branch overwrites its slot.
            when (reader.selectName(options)) {
                // If a present value decodes to null, the read fails at once naming the key,
                // separately from the missing-key check after the loop.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> favourite = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "favourite", "favourite", reader)
                // owner has no null or missing check, so an absent owner and an explicit null
                // owner both end as owner = null.
                2 -> owner = nullableOwnerDataDtoAdapter.fromJson(reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                4 -> jql = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jql", "jql",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys absent from the input fail here, after endObject, with the key name in the
        // error; for example an object lacking jql throws even if the other four keys are present.
        return FilterDataDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            favourite = favourite ?: throw Util.missingProperty("favourite", "favourite", reader),
            owner = owner,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            jql = jql ?: throw Util.missingProperty("jql", "jql", reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null; callers wanting that must wrap
     * the adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: FilterDataDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("favourite")
        booleanAdapter.toJson(writer, value_.favourite)
        // The owner key is always written, as JSON null when owner is null.
        writer.name("owner")
        nullableOwnerDataDtoAdapter.toJson(writer, value_.owner)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("jql")
        stringAdapter.toJson(writer, value_.jql)
        writer.endObject()
    }
}
