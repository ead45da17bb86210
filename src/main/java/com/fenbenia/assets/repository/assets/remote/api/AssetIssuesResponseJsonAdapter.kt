/*
 * Converts the paged issue-list JSON object to and from AssetIssuesResponse. fromJson hands each
 * matched key's value to the int, string, boolean or list adapter and keeps it in a nullable local
 * until the object closes. Only then is the response built, so the order of keys in the input does
 * not matter. All seven properties are required and non-null on read, and toJson writes all seven
 * in a fixed order.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class AssetIssuesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AssetIssuesResponse>() {
    /**
     * The order of these keys fixes the index that selectName returns, so the branches in fromJson
     * must stay aligned with it: startAt is 0 and values is 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "startAt", "maxResults", "total", "allTicketsQuery", "last", "isLast", "values",
    )
    /**
     * One adapter serves startAt, maxResults and total, and booleanAdapter likewise serves both
     * last and isLast.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "startAt")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "allTicketsQuery")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "last")
    /**
     * The element type is built at runtime because erasure drops List's type argument, and Moshi
     * needs it to find the AssetIssueDto adapter.
     */
    private val listOfAssetIssueDtoAdapter: JsonAdapter<List<AssetIssueDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AssetIssueDto::class.java),
            emptySet(),
            "values",
        )

    override fun toString(): String = "GeneratedJsonAdapter(AssetIssuesResponse)"

    override fun fromJson(reader: JsonReader): AssetIssuesResponse {
        var startAt: Int? = null
        var maxResults: Int? = null
        var total: Int? = null
        var allTicketsQuery: String? = null
        var last: Boolean? = null
        var isLast: Boolean? = null
        var values: List<AssetIssueDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is not in options yields -1, which skips its name and value, so unknown
            // fields are ignored; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, while an absent key is caught only after
                // the object ends, by missingProperty.
                0 -> startAt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startAt", "startAt", reader)
                1 -> maxResults = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxResults", "maxResults", reader)
                2 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                3 -> allTicketsQuery = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allTicketsQuery", "allTicketsQuery", reader)
                4 -> last = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last", "last", reader)
                5 -> isLast = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLast", "isLast", reader)
                6 -> values = listOfAssetIssueDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values", "values", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // For example, an object that has six keys but lacks isLast is read to its end and then
        // fails here.
        return AssetIssuesResponse(
            startAt = startAt ?: throw Util.missingProperty("startAt", "startAt", reader),
            maxResults = maxResults ?: throw Util.missingProperty("maxResults", "maxResults", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader),
            allTicketsQuery = allTicketsQuery ?: throw Util.missingProperty("allTicketsQuery", "allTicketsQuery", reader),
            last = last ?: throw Util.missingProperty("last", "last", reader),
            isLast = isLast ?: throw Util.missingProperty("isLast", "isLast", reader),
            values = values ?: throw Util.missingProperty("values", "values", reader),
        )
    }

    /**
     * A null is rejected rather than written; values go out through the same adapters and names
     * that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: AssetIssuesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startAt"); intAdapter.toJson(writer, value_.startAt)
        writer.name("maxResults"); intAdapter.toJson(writer, value_.maxResults)
        writer.name("total"); intAdapter.toJson(writer, value_.total)
        writer.name("allTicketsQuery"); stringAdapter.toJson(writer, value_.allTicketsQuery)
        writer.name("last"); booleanAdapter.toJson(writer, value_.last)
        writer.name("isLast"); booleanAdapter.toJson(writer, value_.isLast)
        writer.name("values"); listOfAssetIssueDtoAdapter.toJson(writer, value_.values)
        writer.endObject()
    }
}
