package com.fenbenia.assets.ui.screens.assetDetails

import kotlinx.coroutines.flow.FlowCollector
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.media.entity.AttachmentData
import retrofit2.HttpException

/**
 * Every attachment result also goes to handleError with AttachmentsErrorHandler.
 */
internal class AttachmentsCollector(
    private val viewModel: AssetDetailsViewModel
) : FlowCollector<Result<List<AttachmentData>>> {
    /**
     * Pushes the list to _attachments only on Success, then passes every result, success included,
     * to handleError.
     */
    override suspend fun emit(result: Result<List<AttachmentData>>) {
        // A 2xx HTTP error counts as success only when no payload (Unit) is expected
        if (result is Result.Error &&
            (result.error as? HttpException)?.code() in 200..299 &&
            List::class.java == Unit::class.java
        ) {
            Result.success(Unit as List<AttachmentData>).also {
                viewModel._attachments.emit(it.data)
            }
        }

        if (result is Result.Success) {
            viewModel._attachments.emit(result.data)
        }

        viewModel.handleError(result, errorHandler = AttachmentsErrorHandler)
    }
}
