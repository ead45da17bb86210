/*
 * Copies the content behind a content Uri into the app's external cache directory under the Uri's
 * display name, and returns the copy's path; the companion reads an asset file as text. The cursor
 * and both streams are closed in finally. Copy errors are printed and swallowed, so the returned
 * path may name a partial or empty file.
 */
package net.obrino.jiraconnectandroid.core.network.utils

import android.net.Uri
import android.provider.OpenableColumns
import net.obrino.jiraconnectandroid.core.CoreApp
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.jvm.JvmStatic
import kotlin.math.min

class FileHelper {
    companion object {
        @JvmStatic
        fun getJsonFromAssets(fileName: String): String {
            val assets = CoreApp.context.assets
            return assets.readAssetFile(fileName)
        }
    }

    fun getFilePathFromUri(uri: Uri): String {
        val context = CoreApp.context
        val returnCursor = context.contentResolver.query(uri, null, null, null, null)!!
        /*
         * Get the column index of the display name in the Cursor,
         * move to the first row in the Cursor and read the name.
         */
        val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)

        returnCursor.moveToFirst()
        val name = returnCursor.getString(nameIndex)

        // File(name).name keeps only the last path segment, so a display name "docs/a.pdf" yields
        // "a.pdf". A later copy with the same name overwrites the earlier one.
        val file = File(context.getExternalCacheDir(), File(name).name)

        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            inputStream = context.contentResolver?.openInputStream(uri)
            outputStream = FileOutputStream(file)
            val maxBufferSize = 1 * 1024 * 1024
            val bytesAvailable = inputStream!!.available()

            // available() may report 0 even when data follows; a zero-length buffer would never reach end of stream
            val bufferSize = if (bytesAvailable > 0) min(bytesAvailable, maxBufferSize) else maxBufferSize

            // For example, 300 bytes available gives a 300-byte buffer, and 5,000,000 gives
            // 1,048,576; the loop still reads until end of stream.
            val buffers = ByteArray(bufferSize)
            var bytesRead = inputStream.read(buffers)
            while (bytesRead != -1) {
                outputStream.write(buffers, 0, bytesRead)
                bytesRead = inputStream.read(buffers)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            returnCursor.close()
            // Each close has its own try, so a failing input close still lets the output close.
            try {
                inputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                outputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return file.getPath()
    }
}
