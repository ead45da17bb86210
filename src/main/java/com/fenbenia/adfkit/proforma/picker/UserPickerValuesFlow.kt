/*
 * Wraps a result flow so that collecting it passes every result through the mapping collector,
 * yielding plain user lists.
 */
package com.fenbenia.adfkit.proforma.picker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.user.entity.UserInfo

/**
 * Flow of `List<UserInfo>` derived from `Flow<Result<List<UserInfo>?>>`.
 */
internal class UserPickerValuesFlow(
    private val source: Flow<Result<List<UserInfo>?>>
) : Flow<List<UserInfo>> {

    /**
     * Each call collects the source again and caches nothing between collectors.
     */
    override suspend fun collect(collector: FlowCollector<List<UserInfo>>) {
        source.collect(UserPickerValuesCollector(collector))
    }
}
