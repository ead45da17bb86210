package com.fenbenia.adfkit.details

import kotlinx.coroutines.Deferred

/**
 * Awaits the form job first, then the attachments job.
 */
suspend fun awaitFormAndAttachments(formJob: Deferred<Unit>, attachmentsJob: Deferred<Unit>) {
    // If the form job fails, its exception is thrown here and the attachments job is never
    // awaited.
    formJob.await()
    attachmentsJob.await()
}
