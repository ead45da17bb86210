/*
 * Adapts a flow of network Results into a flow of nullable string lists by collecting upstream
 * through ResultDataCollector on each collect call.
 */
package net.obrino.jiraconnectandroid.profile.user.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import net.obrino.jiraconnectandroid.core.network.utils.Result

internal class ResultDataFlow(
  private val upstream: Flow<Result<List<String>>>
) : Flow<List<String>?> {

  override suspend fun collect(collector: FlowCollector<List<String>?>) {
    upstream.collect(ResultDataCollector(collector))
  }
}
