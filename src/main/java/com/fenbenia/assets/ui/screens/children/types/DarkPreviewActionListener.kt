/*
 * An action listener that ignores every action; the dark preview passes it.
 */
package com.fenbenia.assets.ui.screens.children.types

internal val DarkPreviewActionListener = { action: AssetTypesListAction -> }
