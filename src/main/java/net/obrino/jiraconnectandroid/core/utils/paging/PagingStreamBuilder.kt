/*
 * Loads a list page by page by turning a page counter into an offset and size. Each request runs
 * on the background scheduler, and its results are delivered on the main scheduler. The counter
 * advances only after a non-empty page. An empty page marks the end, and requestNewPage then
 * throws until clear resets both values.
 */
package net.obrino.jiraconnectandroid.core.utils.paging

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class PagingStreamBuilder<T>(
    private val backgroundScheduler: Scheduler,
    private val mainThreadScheduler: Scheduler,
    private val pageSize: Int = 15
) {

    fun pageStateHash() = lastPage.toString()

    private var endReached = false
    internal var lastPage = 0

    fun clear() {
        lastPage = 0
        endReached = false
    }

    fun canRequest() = !endReached

    fun requestNewPage(
        pageFactory: (offset: Int, size: Int) -> Single<List<T>>,
        onStartPageProgress: (isRefreshing: Boolean) -> Unit,
        onStopPageProgress: (isRefreshing: Boolean) -> Unit,
        onPageLoaded: (page: Int, items: List<T>) -> Unit,
        onPageError: (page: Int, error: Throwable) -> Unit
    ): Disposable {
        if (endReached) throw IllegalStateException("End of pages is reached")
        // The offset is lastPage * pageSize, so page 2 with size 15 gives offset 30. Progress
        // counts as refreshing while lastPage is still 0.
        return pageFactory(lastPage * pageSize, pageSize)
            .subscribeOn(backgroundScheduler)
            .observeOn(mainThreadScheduler)
            .doOnSubscribe { onStartPageProgress(lastPage == 0) }
            .doOnEvent { _, _ -> onStopPageProgress(lastPage == 0) }
            .subscribe(
                { list ->
                    if (list.isEmpty()) {
                        endReached = true
                        onPageLoaded(lastPage, list)
                    } else {
                        onPageLoaded(lastPage, list)
                        lastPage++
                    }
                },
                { error -> onPageError(lastPage, error) }
            )
    }
}
