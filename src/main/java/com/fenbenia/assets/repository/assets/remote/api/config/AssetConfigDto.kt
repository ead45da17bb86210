package com.fenbenia.assets.repository.assets.remote.api.config

// json
data class AssetConfigDto (
    val insightDeveloper: Boolean,
    val insightDeveloperForObjectType: Boolean,
    val insightManager: Boolean,
    val insightManagerForObjectType: Boolean,
    val insightAdministrator: Boolean

)
