/*
 * A Flow that, each time it is collected, collects the upstream list flow through
 * QueryFilterCollector, so every list arrives filtered by the fixed query.
 */
package net.obrino.jiraconnectandroid.profile.user.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class QueryFilteredFlow(
  private val upstream: Flow<List<String>>,
  private val query: String
) : Flow<List<String>> {

  override suspend fun collect(collector: FlowCollector<List<String>>) {
    upstream.collect(QueryFilterCollector(collector, query))
  }
}
