/*
 * Builds query-parameter maps for user lookups, choosing the parameter name by whether the
 * configured server is cloud.
 */
package net.obrino.jiraconnectandroid.issue.system.data

import net.obrino.jiraconnectandroid.core.entity.JiraAccountId
import net.obrino.jiraconnectandroid.core.network.retrofit.RetrofitNetworkBuilder

/**
 * For example, "bob" gives query=bob on cloud and username=bob otherwise.
 */
fun <T> RetrofitNetworkBuilder.WebServiceConfiguration<T>.userSearchQuery(query: String) =
        mapOf((if (isCloud) "query" else "username") to query)

/**
 * The id value is resolved through requireValue with the same cloud flag.
 */
fun <T> RetrofitNetworkBuilder.WebServiceConfiguration<T>.userIdQuery(id: JiraAccountId) =
        mapOf((if (isCloud) "accountId" else "username") to id.requireValue(isCloud))
