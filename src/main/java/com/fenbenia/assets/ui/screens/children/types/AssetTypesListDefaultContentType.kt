/*
 * A content type function that ignores its item and always returns null.
 */
package com.fenbenia.assets.ui.screens.children.types

private val AssetTypesListDefaultContentType = { _: Any? -> null }
