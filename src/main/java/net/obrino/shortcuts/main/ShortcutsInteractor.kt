/*
 * Loads, saves and builds shortcuts and home-screen tiles. Reading goes from stored encrypted data
 * in ConfigurationRepository, through decryption in ShortcutsEncryptionManager, to JSON parsing
 * back in ConfigurationRepository. Saving runs the same steps in reverse: convert to JSON,
 * encrypt, then store. Tiles start with a fixed set that is emitted at once, followed by Assets
 * tiles. On non-cloud instances these come from asset schemas; on cloud instances they come from
 * the locally stored workspace ids.
 */
package net.obrino.shortcuts.main

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.activity.entity.ActivityStreamConfig
import net.obrino.jiraconnectandroid.core.repository.assets.cloud.AssetsRepository
import net.obrino.jiraconnectandroid.core.repository.serverInfo.JiraInstanceInfoRepository
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.utils.ResourceManager
import net.obrino.shortcuts.R
import net.obrino.shortcuts.main.entity.defaultTiles.ActivityStreamTile
import net.obrino.shortcuts.main.entity.defaultTiles.AssetsTile
import net.obrino.shortcuts.main.entity.defaultTiles.DefaultTile
import net.obrino.shortcuts.main.entity.defaultTiles.SearchTile
import net.obrino.shortcuts.main.entity.defaultTiles.Tile
import net.obrino.shortcuts.main.entity.defaultTiles.TileType
import net.obrino.shortcuts.main.entity.shortcuts.ActivityStream
import net.obrino.shortcuts.main.entity.shortcuts.CreateIssue
import net.obrino.shortcuts.main.entity.shortcuts.IssueSearch
import net.obrino.shortcuts.main.entity.shortcuts.QrCode
import net.obrino.shortcuts.main.entity.shortcuts.Shortcut

class ShortcutsInteractor @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    private val shortcutsEncryptionManager: ShortcutsEncryptionManager,
    private val jiraInstanceInfoRepository: JiraInstanceInfoRepository,
    private val assetsRepository: AssetsRepository,
    private val resources: ResourceManager
) {
    /**
     * Maps each result from the configuration flow. A Success is decrypted and parsed into
     * shortcuts, while an Error passes through unchanged. Because of runCatching, an exception
     * from decryption or parsing becomes a Result.Error in the flow instead of ending it.
     */
    suspend fun getShortcuts(forceUpdate: Boolean = false): Flow<Result<List<Shortcut>>> {
        return configurationRepository.getShortcutsConfiguration(forceUpdate).let { shortcutsFlow ->
            shortcutsFlow.map { result ->
                when (result) {
                    is Result.Success -> runCatching {
                        LogUtilities.log("Shortcuts decryption started: ${result.data}")
                        // This path always passes 15 * 1024 * 1024 = 15,728,640 as the byte count,
                        // whereas getLocalShortcuts passes the bytesCount stored with the local
                        // data.
                        shortcutsEncryptionManager.decryptShortcuts(
                            result.data.data,
                            15 * 1024 * 1024
                        ).let { decryptedJson ->
                            LogUtilities.log("Shortcuts decryption successful")
                            configurationRepository.getShortcutsFromJson(decryptedJson).let { shortcuts ->
                                Result.Success(shortcuts)
                            }
                        }
                    }.getOrElse { error ->
                        Result.Error(error)
                    }
                    is Result.Error -> result
                }
            }
        }
    }

    /**
     * Returns an empty list when no local data is stored. Unlike getShortcuts, nothing here
     * catches decryption or parsing exceptions, so they reach the caller.
     */
    suspend fun getLocalShortcuts(): List<Shortcut>{
        val encrypted = configurationRepository.getShortcutsLocalData()
        return encrypted?.let {
            shortcutsEncryptionManager.decryptShortcuts(
                it.data,
                it.bytesCount
                ).let { decryptedJson->
                LogUtilities.log("Shortcuts decryption successful")
                configurationRepository.getShortcutsFromJson(decryptedJson)
                    .let { shortcuts ->
                        shortcuts
                    }
            }
        } ?: emptyList()
    }

    suspend fun postShortcuts(shortcuts: List<Shortcut>): Result<Unit> {
        val json = configurationRepository.convertToJson(shortcuts)
        return shortcutsEncryptionManager.encryptShortcuts(json).let { shortcutsDto ->
            LogUtilities.log("TEST DECRYPTION " + if (shortcutsEncryptionManager.decryptShortcuts(shortcutsDto.shortcuts, shortcutsDto.bytesCount ?: 15 * 1024 * 1024) == json) "Successful" else "Failed")
            configurationRepository.setShortcutConfiguration(shortcutsDto).let {
                it
            }
        }
    }

    /**
     * Returns four shortcuts in a fixed order: scan, issue search, create issue, activity stream.
     * Each takes its first argument from a string resource and its label from another. The
     * activity stream uses a default ActivityStreamConfig.
     */
    fun getDefaultShortcuts(): List<Shortcut>{
        return listOf(
            QrCode(
                resources.getString(R.string.qrcode_hex),
                resources.getString(R.string.text_scan)
            ),
            IssueSearch(
                resources.getString(R.string.issue_search_hex),
                resources.getString(R.string.issue_search)
            ),
            CreateIssue(
                resources.getString(R.string.create_issue_hex),
                resources.getString(R.string.create_issue)
            ),
            ActivityStream(
                resources.getString(R.string.activity_hex),
                resources.getString(R.string.activity_stream),
                ActivityStreamConfig()
            )
        )
    }

    /**
     * A subscriber always gets the four default tiles first. A second list arrives only on a cloud
     * instance, or on a non-cloud one when a Success with a non-empty schema list comes in.
     */
    suspend fun getDefaultTilesFlow(): Flow<List<Tile>> {
        return flow {
            val defaultTiles = getDefaultTiles()
            emit(defaultTiles)
            val title = resources.getString(R.string.assets)
            if (!CoreApp.isCloud()) {
                // Collection suspends this flow until the schema flow completes. Each qualifying
                // schema result yields one more emission through DefaultTilesCollector.
                assetsRepository.getSchemaObjects().collect(DefaultTilesCollector(this, title, defaultTiles))
            } else {
                val ids = jiraInstanceInfoRepository.getWorkspaceIdLocal()
                // One Assets tile per workspace id, placed ahead of the defaults. The first keeps
                // the plain title and later ones get their index appended, so ids [a, b, c] give
                // title, title + "1" and title + "2". With no ids, this second emission equals the
                // first list.
                emit(ids.mapIndexed { index, workspaceId ->
                    AssetsTile(
                        title = "$title${if (index > 0) "${index}" else ""}",
                        iconRes = R.drawable.ic_tile_assets,
                        workspaceId = workspaceId
                    )
                } + defaultTiles)
            }
        }
    }

    /**
     * Builds the fixed tiles in order: create, search, activity stream with a default filter, and
     * QR scan. getDefaultTilesFlow emits this list first and adds Assets tiles to it.
     */
    private fun getDefaultTiles(): List<Tile>{
        return listOf(
            DefaultTile(
                type = TileType.CreateIssue,
                title = resources.getString(R.string.action_create),
                iconRes = R.drawable.ic_tile_plus
            ),
            SearchTile(
                title = resources.getString(R.string.search),
                iconRes = R.drawable.ic_tile_search
            ),
            ActivityStreamTile(
                type = TileType.ActivityStream,
                title = resources.getString(R.string.activity_stream),
                iconRes = R.drawable.ic_tile_activity,
                filter = ActivityStreamConfig()
            ),
            DefaultTile(
                type = TileType.ScanQr,
                title = resources.getString(R.string.text_scan),
                iconRes = R.drawable.ic_qr_code
            )
        )
    }

}
