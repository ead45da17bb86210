/*
 * Turns raw QR scan text into an AssetScannerResult, or null when the text is missing or
 * unparseable. Two formats are recognised: a URL whose "reference" query parameter is Base64 text
 * decoding to a two-part slash-separated path, and a ShowObject.jspa URL carrying a plain "id"
 * parameter. Each failure is logged and returns null rather than throwing.
 */
package com.fenbenia.assets.external

import android.util.Base64

import javax.inject.Inject

import kotlin.text.Charsets

import net.obrino.jiraconnectandroid.core.extractQueryParameter
import net.obrino.jiraconnectandroid.core.getUrlPath
import net.obrino.jiraconnectandroid.core.repository.assets.AssetsQrCodeScannerInteractor
import net.obrino.jiraconnectandroid.core.repository.assets.AssetsQrCodeScannerInteractor.AssetScannerResult
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class AssetsQrCodeInteractorImpl @Inject constructor() : AssetsQrCodeScannerInteractor {

    override fun parseScanningResult(stringExtra: String?): AssetScannerResult? {
        if (stringExtra == null) {
            return null
        }

        val result: AssetScannerResult?
        LogUtilities.log("Assets field scan completed, result = %s", stringExtra)

        // The reference check runs first, so a ShowObject.jspa URL that also contains "reference="
        // is parsed as the Base64 form.
        if (stringExtra.contains("reference=")) {
            // Asset AQL object ID, passed as a Base64 encoded "reference" query parameter
            val paramValue = stringExtra.extractQueryParameter("reference")
            if (paramValue == null) {
                LogUtilities.e("Assets field parsing error: Reference not found in url=$stringExtra")
                return null
            }
            // Malformed Base64 makes decode throw IllegalArgumentException, which is caught so a
            // bad code yields null instead of crashing.
            val decodedBytes = try {
                Base64.decode(paramValue, Base64.NO_WRAP)
            } catch (e: IllegalArgumentException) {
                LogUtilities.e("Assets field parsing error: Reference is not valid Base64: %s", paramValue)
                return null
            }
            val decodedValue = String(decodedBytes, Charsets.UTF_8)
            LogUtilities.log("decodedValue= $decodedValue")

            // For example "ari:cloud:cmdb::object/abc/42" strips to "abc/42" and splits into "abc"
            // and "42"; trailing empty pieces from a final slash are dropped, and any other piece
            // count returns null.
            val strippedDecodedValue = decodedValue.replace("ari:cloud:cmdb::object/", "")
            val tokens = strippedDecodedValue.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (tokens.size != 2) {
                LogUtilities.e("Assets field parsing error: Id not found in decoded data: %s", decodedValue)
                return null
            }
            result = AssetScannerResult(tokens[0], tokens[1])
        } else if (stringExtra.getUrlPath()?.endsWith("secure/ShowObject.jspa") == true) {
            // Asset QR Code Scanner field, object id passed as the "id" query parameter
            val objectId = stringExtra.extractQueryParameter("id")
            if (objectId == null) {
                LogUtilities.e("Assets field parsing error: Id not found in url: %s", stringExtra)
                return null
            }
            // This format carries a single identifier, so the first field is left null.
            result = AssetScannerResult(null, objectId)
        } else {
            LogUtilities.e("Assets field parsing error: unknown format")
            result = null
        }
        return result
    }
}
