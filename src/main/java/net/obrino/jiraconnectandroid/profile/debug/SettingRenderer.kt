/*
 * Contract for drawing one setting: it shows the title and value and reports each user change
 * through onValueChanged.
 */
package net.obrino.jiraconnectandroid.profile.debug

import androidx.compose.runtime.Composable

interface SettingRenderer<T> {

    @Composable
    fun Render(
        title: String,
        initialValue: T,
        onValueChanged: (T) -> Unit
    )
}
