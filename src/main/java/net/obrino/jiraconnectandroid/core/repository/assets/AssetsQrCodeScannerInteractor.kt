package net.obrino.jiraconnectandroid.core.repository.assets

interface AssetsQrCodeScannerInteractor {

    data class AssetScannerResult(
        val workspaceId: String?,
        val assetId: String
    )

    /**
     * Turns the scanned text into ids. workspaceId may come back null, but assetId is always
     * present.
     */
    fun parseScanningResult(stringExtra: String): AssetScannerResult
}
