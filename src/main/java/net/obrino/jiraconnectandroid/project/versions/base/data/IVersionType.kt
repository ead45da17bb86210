/*
 * Contract for showing a version state: a title string resource plus composable text and
 * background colors.
 */
package net.obrino.jiraconnectandroid.project.versions.base.data

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

interface IVersionType {
    val titleRes: Int

    @Composable
    fun textColor(): Color

    @Composable
    fun backgroundColor(): Color
}
