package net.obrino.jiraconnectandroid.core.repository.assets

interface AssetsQrCodeScannerInteractor {

    data class AssetScannerResult(
        val workspaceId: String?,
        val assetId: String
    )

    /**
     * Turns the scanned text into ids, or null when it holds none. workspaceId may come back
     * null, but assetId is always present in a result.
     */
    fun parseScanningResult(stringExtra: String?): AssetScannerResult?
}
