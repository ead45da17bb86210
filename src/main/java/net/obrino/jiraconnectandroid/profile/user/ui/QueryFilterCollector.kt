/*
 * Narrows each emitted list to the strings containing the query, ignoring case, and forwards the
 * result downstream; QueryFilteredFlow puts it around its collector.
 */
package net.obrino.jiraconnectandroid.profile.user.ui

import kotlinx.coroutines.flow.FlowCollector

internal class QueryFilterCollector(
  private val collector: FlowCollector<List<String>>,
  private val query: String
) : FlowCollector<List<String>> {

  override suspend fun emit(value: List<String>) {
    // Original order is kept and the whole filtered list is built before a single emit, so query
    // "al" over ["Alpha", "Beta", "pal"] emits ["Alpha", "pal"].
    sequence<String> {
      val source = value
      var index = 0
      while (index < source.size) {
        val element = source.get(index)
        if (element.contains(query, ignoreCase = true)) {
          yield(element)
        }
        index = index + 1
      }
    }.asIterable().let { collector.emit(it.toList()) }
  }
}
