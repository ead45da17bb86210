/*
 * Feeds user search results into the picker provider's items state flow, passing on the list
 * carried by each successful result.
 */
package net.obrino.shortcuts.create.factory.picker.activityStream

import kotlinx.coroutines.flow.FlowCollector
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.user.entity.UserInfo
import retrofit2.HttpException

internal class UsersCollector(
    private val provider: UsersPickerProvider,
) : FlowCollector<Result<List<UserInfo>>> {
    override suspend fun emit(value: Result<List<UserInfo>>) {
        // Treats a 2xx HTTP error as success only when the result type is Unit
        if (value is Result.Error && (value.error as? HttpException)?.code() in 200..299 && List::class.java == Unit::class.java) {
            Result.success(Unit as List<UserInfo>).run {
                provider._itemsFlow.emit(data)
            }
        }
        // Only a success reaches the provider's state flow, replacing its current list; other
        // errors are dropped, so the picker keeps showing its last list.
        if (value is Result.Success) provider._itemsFlow.emit(value.data)
    }
}
