/*
 * Adapts a collector of user lists so it can receive network results, turning each incoming result
 * into exactly one list downstream.
 */
package com.fenbenia.adfkit.proforma.picker

import kotlinx.coroutines.flow.FlowCollector
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.user.entity.UserInfo
import retrofit2.HttpException

/**
 * Maps each `Result<List<UserInfo>?>` to its list of users, emitting an
 * empty list when the result carries no data.
 */
internal class UserPickerValuesCollector(
    private val collector: FlowCollector<List<UserInfo>>
) : FlowCollector<Result<List<UserInfo>?>> {

    override suspend fun emit(value: Result<List<UserInfo>?>) {
        // Every branch emits once, so the downstream sees one list per result, whichever kind
        // arrives.
        when (value) {
            is Result.Error -> {
                val error = (value.error as? HttpException)?.code()
                if (error != null && error in 200..299 &&
                    List::class == Unit::class
                ) {
                    @Suppress("CAST_NEVER_SUCCEEDS")
                    collector.emit(Unit as List<UserInfo>)
                } else {
                    // An error becomes an empty list, so the downstream cannot tell it apart from
                    // a successful empty result.
                    collector.emit(emptyList())
                }
            }
            is Result.Success -> collector.emit(value.data ?: emptyList())
            else -> collector.emit(emptyList())
        }
    }
}
