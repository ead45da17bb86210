/*
 * Turns shortcut JSON into a Base64 string of raw-deflate data for upload, and turns such a string
 * back into JSON. Each direction allocates a 15 MB buffer and makes a single deflate or inflate
 * call into it. Both sides use nowrap true, so neither writes nor expects a zlib header.
 */
package net.obrino.shortcuts.main

import android.util.Base64
import java.util.zip.Deflater
import java.util.zip.Inflater
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.shortcuts.main.data.remote.api.ConfigValueDataDto

class ShortcutsEncryptionManager @Inject constructor() {

    fun decryptShortcuts(data: String, bytesCount: Int): String {
        val inflater = Inflater(true)
        val input = decodeFromBase64(data)
        inflater.setInput(input)
        // One inflate call writes at most this much, so output beyond 15 MB is not read.
        val result = ByteArray(15 * 1024 * 1024) // 15 MB
        val totalOut = try {
            inflater.inflate(result)
            inflater.totalOut
        } finally {
            // end() frees native zlib memory even when inflate throws on malformed input.
            inflater.end()
        }
        // Only the first totalOut bytes hold output, and they are decoded with the platform
        // default charset.
        val resultStr = String(result, 0, totalOut)

        LogUtilities.log("decryptShortcuts, input.size=${input.size}, actualSize=${totalOut}, result.size=${resultStr.length}")

        return resultStr
    }

    private fun decodeFromBase64(data: String): ByteArray {
        return Base64.decode(data, Base64.NO_WRAP)
    }

    private fun encodeToBase64(data: ByteArray, from: Int, to: Int): String {
        return Base64.encodeToString(data, from, to, Base64.NO_WRAP)
    }

    fun encryptShortcuts(shortcutsJson: String): ConfigValueDataDto {
        val deflater = Deflater(5, true)
        val inputData = shortcutsJson.toByteArray()

        val bytes = ByteArray(15 * 1024 * 1024) // 15 MB

        deflater.setInput(inputData)
        deflater.finish()
        // After finish(), this call returns the compressed length. For example, 300 bytes encode
        // to 400 Base64 characters.
        val compressedBytesSize = deflater.deflate(bytes)
        deflater.end()

        val output = encodeToBase64(bytes, 0, compressedBytesSize)

        return ConfigValueDataDto(output, shortcutsJson.length)
    }
}
