/*
 * Contract for fetching, reading locally and saving the shortcuts configuration, and for
 * converting shortcut lists to and from JSON.
 */
package net.obrino.shortcuts.main

import kotlinx.coroutines.flow.Flow
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.shortcuts.main.data.remote.api.ConfigValueDataDto
import net.obrino.shortcuts.main.entity.shortcuts.Shortcut

interface ConfigurationRepository {

    /**
     * Results arrive as a Flow of Result values, so callers must collect it; forceUpdate defaults
     * to false.
     */
    suspend fun getShortcutsConfiguration(forceUpdate: Boolean = false): Flow<Result<ShortcutsConfig>>
    suspend fun getShortcutsLocalData(): ShortcutsConfig?
    suspend fun setShortcutConfiguration(configData: ConfigValueDataDto): Result<Unit>

    fun convertToJson(shortcuts: List<Shortcut>): String
    fun getShortcutsFromJson(shortcutsJson: String): List<Shortcut>

    /// nested entity

    data class ShortcutsConfig(val data: String, val bytesCount: Int)

}
