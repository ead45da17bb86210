/*
 * Converts StatsRequestData to and from JSON, where every property is a nullable string with a
 * default. fromJson records in a bitmask which properties appeared. If all five appeared, it calls
 * the constructor directly. Otherwise it reflectively calls the Kotlin defaults constructor,
 * looked up once and cached, which fills in the absent ones.
 */
package com.fenbenia.dashboards.details.gadget.stat.repository.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StatsRequestDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StatsRequestData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("includeResolvedIssues",
            "projectOrFilterId", "sortBy", "sortDirection", "statType")

    /**
     * A single nullable adapter handles all five properties, and it keeps a JSON null as null
     * instead of rejecting it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "includeResolvedIssues")

    @Volatile
    private var constructorRef: Constructor<StatsRequestData>? = null

    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("StatsRequestData").append(')') }

    public override fun fromJson(reader: JsonReader): StatsRequestData {
        var includeResolvedIssues: String? = null
        var projectOrFilterId: String? = null
        var sortBy: String? = null
        var sortDirection: String? = null
        var statType: String? = null
        // The mask starts with all bits set, and each property seen clears its bit: 1, 2, 4, 8 and
        // 16 for indices 0 to 4. Any bit still set tells the defaults constructor to use that
        // parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    includeResolvedIssues = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so an explicit null counts
                    // as supplied.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    projectOrFilterId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    sortBy = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    sortDirection = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    statType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with its low five bits cleared, meaning every property was seen. With
        // only "sortBy" present, the mask is -1 and 4.inv(), which is 0xfffffffb, so the
        // reflective path is taken.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return StatsRequestData(
                includeResolvedIssues = includeResolvedIssues,
                projectOrFilterId = projectOrFilterId,
                sortBy = sortBy,
                sortDirection = sortDirection,
                statType = statType
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<StatsRequestData> = this.constructorRef ?:
                StatsRequestData::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The lookup happens only on the first call that needs it, and later calls reuse
                // the cached constructor.
                this.constructorRef = it }
        // The arguments are the five values, then the mask, then null for the marker parameter.
        // Parameters whose bits are still set get their declared defaults in place of the passed
        // nulls.
        return localConstructor.newInstance(
            includeResolvedIssues,
            projectOrFilterId,
            sortBy,
            sortDirection,
            statType,
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: StatsRequestData?): Unit {
        // A null value must go through nullSafe(), since this method throws instead of writing
        // JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five names are written in a fixed order, each value passing through the nullable
        // adapter.
        writer.beginObject()
        writer.name("includeResolvedIssues")
        nullableStringAdapter.toJson(writer, value_.includeResolvedIssues)
        writer.name("projectOrFilterId")
        nullableStringAdapter.toJson(writer, value_.projectOrFilterId)
        writer.name("sortBy")
        nullableStringAdapter.toJson(writer, value_.sortBy)
        writer.name("sortDirection")
        nullableStringAdapter.toJson(writer, value_.sortDirection)
        writer.name("statType")
        nullableStringAdapter.toJson(writer, value_.statType)
        writer.endObject()
    }
}
