/*
 * Declares a board configuration lookup keyed by rapid view id, returned as a flow of strings,
 * with optional forced refresh.
 */
package net.obrino.jiraconnectandroid.core.repository.agile

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

interface AgileCoreRepository {
    suspend fun getBoardConfigSuspended(
        rapidViewId: String,
        io: CoroutineDispatcher,
        force: Boolean = false
    ): Flow<String>
}
