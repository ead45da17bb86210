/*
 * Wraps the injected ML Kit code scanner in plain callbacks. A started scan logs its outcome and
 * routes the raw value, a cancel or an error to the matching callback. The cancel and error
 * callbacks are optional and are skipped when null.
 */
package net.obrino.jiraconnectandroid.core.utils.qrCode

import com.google.mlkit.vision.codescanner.GmsBarcodeScanner
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class BarcodeScannerInteractor @Inject constructor(private val scanner: GmsBarcodeScanner) {

    fun startScan(
        onSuccess: (rawValue: String?) -> Unit,
        onCanceled: (() -> Unit)? = null,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        scanner.startScan()
            .addOnSuccessListener { barcode ->
                LogUtilities.log("BARCODE_SCANNER: Scan successful. rawValue=${barcode.rawValue}")
                // rawValue may be null, and it is passed on unchanged.
                onSuccess.invoke(barcode.rawValue)
            }
            .addOnCanceledListener {
                LogUtilities.log("BARCODE_SCANNER: Scan Cancelled.")
                onCanceled?.invoke()
            }
            .addOnFailureListener { error ->
                LogUtilities.logException("BARCODE_SCANNER: Error while scanning", error)
                onError?.invoke(error)
            }
    }
}
