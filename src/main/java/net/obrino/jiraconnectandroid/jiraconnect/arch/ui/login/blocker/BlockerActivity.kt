/*
 * Shows a full-screen blocking choice, either sites to pick or API tokens to remove, and returns
 * the picked item to the launching activity as a result. The caller supplies the mode, account and
 * lists as intent extras. initArgs reads them once in onCreate, and the Compose content picks the
 * screen by mode. The selection callback adds the choice and the account to the incoming extras,
 * sets RESULT_OK and finishes.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.blocker

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import dagger.android.AndroidInjection
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.entity.ApiTokenDescriptor
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.entity.AtlassianProduct

class BlockerActivity : ComponentActivity() {

    /**
     * Chosen by the "contentType" extra, matched against these names ignoring case, so
     * "selectsite" also selects SelectSite.
     */
    enum class ContentType {
        SelectSite, RemoveToken
    }

    /**
     * Parsed launch extras; account, sites and tokens are null when the matching extra is absent.
     */
    private data class ArgsData(
        val contentType: ContentType,
        val account: Account?,
        val sites: List<AtlassianProduct>?,
        val tokens: List<ApiTokenDescriptor>?
    )

    /**
     * Display-ready token row built by mapToData, with both dates already turned into text.
     */
    data class TokenInfo(
        val id: String,
        val label: String,
        val createdAtValue: String,
        val lastUsedValue: String
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)

        val data = initArgs(intent)

        setContent {
            FenbeNiaTheme(darkTheme = CoreApp.isInDarkMode()) {
                // A surface container using the 'background' color from the theme
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    when (data.contentType) {
                        ContentType.SelectSite -> {
                            // A missing "sites" extra shows an empty list rather than failing.
                            val sites = data.sites ?: listOf()
                            // The result keeps every extra the activity was started with, so the
                            // caller gets back its own contentType alongside the chosen site's
                            // displayName and the account.
                            SelectSiteScreen(sites, onSelected = { site ->
                                val extras = intent.extras ?: bundleOf()
                                extras.putString("site", site.displayName)
                                extras.putParcelable("account", data.account)
                                val intent = Intent().apply { putExtras(extras) }
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            })
                        }

                        ContentType.RemoveToken -> {
                            // A missing "tokens" extra yields an empty list.
                            val tokenData = data.tokens?.map { it.mapToData() } ?: listOf()
                            // Same result shape as the site branch, but the choice is returned
                            // under "tokenId".
                            SelectTokenToRemoveScreen(tokenData, onSelected = { token ->
                                val extras = intent.extras ?: bundleOf()
                                LogUtilities.log("Atlassian ApiToken. Token removal selected: $token")
                                extras.putString("tokenId", token.id)
                                extras.putParcelable("account", data.account)
                                val intent = Intent().apply { putExtras(extras) }
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            })
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // don't allow to navigate back. This activity can only terminate after selection has been made.
    }

    /**
     * If "contentType" is absent or names no ContentType, first throws NoSuchElementException and
     * onCreate fails.
     */
    private fun initArgs(intent: Intent): ArgsData {
        return ArgsData(
            ContentType.values().first { it.name.equals(intent.getStringExtra("contentType"), true) },
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("account", Account::class.java)
            } else {
                intent.getParcelableExtra("account")
            },
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra("sites", AtlassianProduct::class.java)
            } else {
                intent.getParcelableArrayListExtra("sites")
            },
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra("tokens", ApiTokenDescriptor::class.java)
            } else {
                intent.getParcelableArrayListExtra("tokens")
            }
        )
    }
}
