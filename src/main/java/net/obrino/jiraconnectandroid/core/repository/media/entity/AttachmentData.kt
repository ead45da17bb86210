/*
 * Sealed attachment source: Server carries a URL and thumbnail resource, while Cloud carries a
 * token, a client id and a file id.
 */
package net.obrino.jiraconnectandroid.core.repository.media.entity

sealed interface AttachmentData {

    interface Server : AttachmentData {
        val url: String
        val thumbnailRes: Int
        val name: String
        val mime: String
    }

    interface Cloud : AttachmentData {
        val token: String
        val clientId: String
        val fileId: String
        val thumbnailUrl: String
    }

}
