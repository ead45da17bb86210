package net.obrino.jiraconnectandroid.filter.filters.data.remote.api

import com.squareup.moshi.JsonClass

/**
 * Data transfer object for a remote filter.
 */
@JsonClass(generateAdapter = true)
data class FilterDto(
        /**
         * The id of the filter.
         */
        val id: String,
        /**
         * The name of the filter.
         */
        val name: String,
        /**
         * The jql string of the filter.
         */
        val jql: String,
        /**
         * True if this filter is a favourite of the current user.
         */
        val favourite: Boolean
)
