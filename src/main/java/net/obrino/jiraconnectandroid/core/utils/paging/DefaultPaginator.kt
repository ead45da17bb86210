/*
 * Drives key-based paging: loadNextItems requests the page for the current key, brackets the
 * request with loading updates and, on success, advances the key before calling onSuccess. Calls
 * that arrive while a request is running are dropped, and reset rewinds only the key.
 */
package net.obrino.jiraconnectandroid.core.utils.paging

import net.obrino.jiraconnectandroid.core.network.utils.Result
import retrofit2.HttpException

class DefaultPaginator<Key, Page>(
    private val initialKey: Key,
    private val onLoadUpdated: (Boolean) -> Unit,
    private val onRequest: suspend (nextKey: Key) -> Result<Page>,
    private val getNextKey: suspend (Page) -> Key,
    private val onError: suspend (Throwable?) -> Unit,
    private val onSuccess: suspend (page: Page, currentKey: Key) -> Unit
) : Paginator<Key, Page> {

    private var currentKey: Key = initialKey
    private var isMakingRequest = false

    override suspend fun loadNextItems() {
        if (isMakingRequest) {
            return
        }
        isMakingRequest = true
        onLoadUpdated(true)

        val result = onRequest(currentKey)

        val isSuccess = if (result is Result.Error) {
            val httpException = result.error as? HttpException
            // A non-HTTP error gives a null code, which is not in the range, so that error goes to
            // onError.
            httpException?.code() in HTTP_SUCCESS_RANGE
        } else {
            result is Result.Success
        }

        if (!isSuccess) {
            onError((result as Result.Error).error)
        } else if (result is Result.Success) {
            val page = (result as Result.Success).data
            // The key moves first, so onSuccess gets the next key: loading key 0 with getNextKey
            // yielding 20 reports 20.
            currentKey = getNextKey(page)
            onSuccess(page, currentKey)
        }
        onLoadUpdated(false)
        isMakingRequest = false
        onLoadUpdated(false)
    }

    override fun reset() {
        currentKey = initialKey
    }

    companion object {
        // HTTP codes for which an error result is not reported through onError; it carries no page
        private val HTTP_SUCCESS_RANGE = 200..299
    }

}
