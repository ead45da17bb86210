/*
 * An action listener that ignores every action; the light preview passes it.
 */
package com.fenbenia.assets.ui.screens.children.types

internal val LightPreviewActionListener = { action: AssetTypesListAction -> }
