/*
 * Repository contract that suspends to load a board configuration as a Result string, taking the
 * dispatcher as a parameter.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.components

import kotlinx.coroutines.CoroutineDispatcher

import net.obrino.jiraconnectandroid.core.network.utils.Result

interface AgileComponentsRepository {
    suspend fun getBoardConfigSuspended(rapidViewId: String, io : CoroutineDispatcher): Result<String>
}
