/*
 * Declares service desk access as suspend functions: update takes a force flag, desks arrive as a
 * Flow of items, and one desk's queues arrive as a Flow of Result lists.
 */
package net.obrino.jiraconnectandroid.core.repository.serviceDesk

import kotlinx.coroutines.flow.Flow
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.serviceDesk.entity.Queue
import net.obrino.jiraconnectandroid.core.repository.serviceDesk.entity.ServiceDeskItemModel

interface ServiceDeskRepository {
    suspend fun update(force: Boolean): Unit
    suspend fun getServiceDeskList(): Flow<List<ServiceDeskItemModel>>
    suspend fun getServiceDeskQueues(sId: Int, projectKey: String): Flow<Result<List<Queue>>>
}
