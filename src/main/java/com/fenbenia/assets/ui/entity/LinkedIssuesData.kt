/*
 * Carries one page of linked issues, its total count and query.
 */
package com.fenbenia.assets.ui.entity

data class LinkedIssuesData(
    val maxResults: Int,
    val total: Int,
    val allTicketsQuery: String,
    val values: List<AssetIssue>,
)
