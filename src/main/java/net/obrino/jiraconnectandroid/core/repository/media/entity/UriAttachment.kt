/*
 * Contract for attachments with a nullable local uri, filename and mime, plus an isTemp flag.
 */
package net.obrino.jiraconnectandroid.core.repository.media.entity

import android.net.Uri

interface UriAttachment {
    val uri: Uri?
    val filename: String?
    val isTemp: Boolean
    val mime: String?
}
