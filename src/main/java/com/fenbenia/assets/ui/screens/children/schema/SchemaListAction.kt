package com.fenbenia.assets.ui.screens.children.schema

import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetSchema

/**
 * Each user event on the schema list reaches the screen's listener as one of these actions.
 */
sealed class SchemaListAction {
    object OnBackPressed : SchemaListAction()
    object OnRefresh : SchemaListAction()
    data class OnDarkModeChanged(val newValue: Boolean) : SchemaListAction()
    data class OnSchemaClicked(val newValue: AssetSchema) : SchemaListAction()
}
