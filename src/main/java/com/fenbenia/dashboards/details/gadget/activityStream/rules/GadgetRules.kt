/*
 * Derives, from the parsed providers, the filters of enabled ones and an optional list of
 * providers to query.
 */
package com.fenbenia.dashboards.details.gadget.activityStream.rules

import net.obrino.jiraconnectandroid.core.repository.activity.entity.ActivityStreamFilter

data class GadgetRules(
    val providers: List<Provider>,
) {
    val filters: List<ActivityStreamFilter> = providers.filter { it.disabled != true }.flatMap { it.filters() }
    /**
     * Null unless some provider is disabled. For example, streams, a disabled a, and b give [b];
     * an empty result gives null.
     */
    val providersQuery: List<String>? =
        if (providers.any { it.disabled == true }) {
            providers.filter { it.disabled != true && it.provider != PROVIDER_STREAMS }.map { it.provider }
                .takeIf { it.isNotEmpty() }
        } else {
            null
        }

    companion object {
        private const val PROVIDER_STREAMS = "streams"
    }
}
