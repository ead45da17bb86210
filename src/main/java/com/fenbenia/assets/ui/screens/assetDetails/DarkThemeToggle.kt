package com.fenbenia.assets.ui.screens.assetDetails

import androidx.compose.runtime.MutableState

/**
 * Switches between light and dark theme in the UI.
 *
 * Receiving `true` enables the dark theme, `false` restores the light variant.
 */
internal class DarkThemeToggle(
  private val darkTheme: MutableState<Boolean>
) : (Boolean) -> Unit {
  override fun invoke(enabled: Boolean) {
    // Writes the shared state, so every composable that reads darkTheme recomposes with the new
    // value.
    darkTheme.value = enabled
  }
}
