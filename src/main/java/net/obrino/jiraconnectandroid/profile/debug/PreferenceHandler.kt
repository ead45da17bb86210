/*
 * Base class that ties a setting's saver to its renderer, holds the shown value in Compose state,
 * and saves each change under id.
 */
package net.obrino.jiraconnectandroid.profile.debug

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

abstract class PreferenceHandler<T> {

    @Composable
    fun render() {
        // remember reads the saved value only on first composition, and later recompositions keep
        // the in-memory state.
        val state = remember { mutableStateOf(saver.getInitialValue(id)) }

        renderer.Render(
            title,
            state.value,
        ) { newValue ->
            state.value = newValue
            saver.save(id, newValue)
        }
    }

    protected abstract val id: String
    protected abstract val title: String
    protected abstract val renderer: SettingRenderer<T>
    protected abstract val saver: SettingSaver<T>
}
