/*
 * Reads and writes AssetServerIssuesResponse as an object with two required keys: the string
 * allTicketsQuery and the tickets array of AssetIssueDto. Keys may come in any order. fromJson
 * fills a nullable local per key, overwriting on repeats and skipping unknown names, and builds
 * the response only once endObject has consumed the object. toJson emits allTicketsQuery before
 * tickets and throws on a null response.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated adapter with field name matching:
 * - allTicketsQuery -> allTicketsQuery
 * - tickets -> tickets
 */
class AssetServerIssuesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AssetServerIssuesResponse>() {

    /**
     * Positions 0 and 1 are the indexes the when in fromJson switches on, so reordering these
     * names requires reordering the branches.
     */
    private val options = JsonReader.Options.of(
        "allTicketsQuery",
        "tickets",
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "allTicketsQuery")
    private val listOfAssetIssueDtoAdapter =
        moshi.adapter<List<AssetIssueDto>>(
            Types.newParameterizedType(List::class.java, AssetIssueDto::class.java),
            emptySet(),
            "tickets",
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(AssetServerIssuesResponse)"

    override fun fromJson(reader: JsonReader): AssetServerIssuesResponse {
        var allTicketsQuery: String? = null
        var tickets: List<AssetIssueDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws unexpectedNull right away, while a key that never
                // appears throws missingProperty at construction. For example, {"tickets": []}
                // fails on allTicketsQuery.
                0 -> allTicketsQuery = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("allTicketsQuery", "allTicketsQuery", reader)

                1 -> tickets = listOfAssetIssueDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tickets", "tickets", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AssetServerIssuesResponse(
            allTicketsQuery = allTicketsQuery ?: throw Util.missingProperty("allTicketsQuery", "allTicketsQuery", reader),
            tickets = tickets ?: throw Util.missingProperty("tickets", "tickets", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AssetServerIssuesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allTicketsQuery")
        stringAdapter.toJson(writer, value_.allTicketsQuery)
        writer.name("tickets")
        listOfAssetIssueDtoAdapter.toJson(writer, value_.tickets)
        writer.endObject()
    }
}
