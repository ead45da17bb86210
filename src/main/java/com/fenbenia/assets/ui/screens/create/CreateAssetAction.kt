/*
 * Defines the closed set of actions for the asset-creation screen; data-free actions are
 * singletons, and the others carry lists or a path.
 */
package com.fenbenia.assets.ui.screens.create

import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetSchema
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetType

sealed class CreateAssetAction
{
	object OnBackPressed : CreateAssetAction()
	object OnSave : CreateAssetAction()
	object OnRefresh : CreateAssetAction()

	// Holds a whole list rather than one schema, so an empty list can also be sent.
	data class OnSchemaChanged( val items : List<AssetSchema> ) : CreateAssetAction()
	data class OnTypeChanged( val items : List<AssetType> ) : CreateAssetAction()

	data class OnNavigateExternally( val path : String ) : CreateAssetAction()
}
