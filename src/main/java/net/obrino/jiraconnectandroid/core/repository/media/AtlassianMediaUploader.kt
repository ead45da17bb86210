/*
 * Uploads files to the media service and reads file metadata back, both wrapped in Result.
 * FileContainer bundles raw content with its source uri, optional name and MIME type.
 */
package net.obrino.jiraconnectandroid.core.repository.media

import android.net.Uri

import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.media.entity.MediaFile
import net.obrino.jiraconnectandroid.core.repository.media.entity.UploadAttachmentCredentials

interface AtlassianMediaUploader {

    fun initCredentials(credentials: UploadAttachmentCredentials)

    suspend fun upload(file: FileContainer): Result<String>

    suspend fun readFile(fileId: String): Result<List<MediaFile>>

    data class FileContainer(
        val uri: Uri,
        val data: ByteArray,
        val name: String?,
        val mimeType: String
    ) {
        // Set once at construction from the array length; as a body property it is left out of
        // equals and hashCode.
        val size = data.size

        // Content bytes are compared element by element
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FileContainer) return false
            if (uri != other.uri) return false
            if (name != other.name) return false
            if (mimeType != other.mimeType) return false
            return data.contentEquals(other.data)
        }

        // Mixes the same fields that equals compares, using contentHashCode so that equal byte
        // contents give equal hashes.
        override fun hashCode(): Int {
            var result = uri.hashCode()
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + mimeType.hashCode()
            result = 31 * result + data.contentHashCode()
            return result
        }
    }

}
