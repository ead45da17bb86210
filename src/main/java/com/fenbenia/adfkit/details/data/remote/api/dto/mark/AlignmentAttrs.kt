/*
 * Holds the one required alignment string read from mark attrs.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.mark

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlignmentAttrs(val align: String)
