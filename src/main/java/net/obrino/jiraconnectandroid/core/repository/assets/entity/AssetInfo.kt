/*
 * Asset entry whose equality and hash depend on id alone.
 */
package net.obrino.jiraconnectandroid.core.repository.assets.entity

data class AssetInfo(
    val label: String,
    val workspaceId: String?,
    val id: String,

    val assetTypeId: String?,
) {
    /**
     * Declared in the body, so copy() drops it and toString() leaves it out.
     */
    var iconUrl: String? = null

    /**
     * Builds an entry with no asset type; omitted arguments become an empty string or null.
     */
    constructor(label: String = "", workspaceId: String? = null, assetId: String = "") : this(
        label = label,
        workspaceId = workspaceId,
        id = assetId,
        assetTypeId = null
    )

    override fun equals(other: Any?): Boolean {
        return (other is AssetInfo) && other.id == this.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
