package com.fenbenia.assets.ui.screens.children.types

/**
 * Ignores every action, so taps in the dark preview have no effect.
 */
private val DarkPreviewActionListener = { action: AssetTypesListAction -> }
