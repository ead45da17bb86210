/*
 * Contract for handing out API services along with the base URL and headers they use.
 */
package net.obrino.jiraconnectandroid.core.network.retrofit

interface NetworkContainer {

    var baseUrl: String

    var headers: Map<String, String>

    /**
     * A plain substring test: any base URL containing either host text counts as cloud.
     */
    fun isCloud() = baseUrl.contains("atlassian.net") || baseUrl.contains("jira.com")

    suspend fun <T> getApiService(clazz: Class<T>): T
}
