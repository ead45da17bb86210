/*
 * Unwraps each network Result into its list for the downstream collector: a Success yields its
 * data, and other results yield data from the status-code check.
 */
package net.obrino.jiraconnectandroid.profile.user.ui

import kotlinx.coroutines.flow.FlowCollector

import net.obrino.jiraconnectandroid.core.network.utils.Result

import retrofit2.HttpException

internal class ResultDataCollector(
  private val collector: FlowCollector<List<String>?>
) : FlowCollector<Result<List<String>>> {

  override suspend fun emit(value: Result<List<String>>) {
    // Only an Error wrapping a retrofit HttpException produces a status code; any other result
    // leaves statusCode null, so data is null.
    val result = (value as? Result.Error)?.error as? HttpException
    val statusCode = result?.code()
    val data = if (statusCode != null && statusCode in 200..299 && List::class == Unit::class) {
      @Suppress("UNCHECKED_CAST")
      Unit as List<String>
    } else {
      null
    }
    collector.emit((value as? Result.Success)?.data ?: data)
  }
}
