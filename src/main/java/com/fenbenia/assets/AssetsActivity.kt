/*
 * Hosts the assets feature in one Compose activity. After Dagger injection, it reads workspace,
 * asset and asset type ids from the launching intent, turns them into a start route and passes
 * that route to AssetsActivityContent. It also merges the message flows of three list view models
 * and shows each non-null message as a short toast while the activity is at least started.
 * Destination pairs route patterns containing placeholders with builders for concrete paths, and
 * AssetDetailsData decides whether the intent holds enough ids to open details directly.
 */
package com.fenbenia.assets

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.fenbenia.assets.ui.screens.activityStream.ActivityStreamViewModel
import com.fenbenia.assets.ui.screens.assetDetails.AssetDetailsViewModel
import com.fenbenia.assets.ui.screens.children.assetList.AssetsListViewModel
import com.fenbenia.assets.ui.screens.children.schema.AssetsSchemaListViewModel
import com.fenbenia.assets.ui.screens.children.types.AssetTypesListViewModel
import com.fenbenia.assets.ui.screens.create.CreateAssetViewModel
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.CoreApp

class AssetsActivity : ComponentActivity() {

    @Inject
    lateinit var activityStreamViewModelFactory: ActivityStreamViewModel.Factory
    @Inject
    lateinit var assetDetailsViewModelFactory: AssetDetailsViewModel.Factory
    @Inject
    lateinit var createAssetViewModelFactory: CreateAssetViewModel.Factory
    @Inject
    lateinit var schemaListviewModelFactory: AssetsSchemaListViewModel.Factory

    /**
     * These three view models are created lazily on first access, and all use
     * schemaListviewModelFactory, so they must not be touched before injection fills that field.
     */
    internal val assetsViewModel: AssetsSchemaListViewModel by viewModels { schemaListviewModelFactory }
    internal val assetTypesViewModel: AssetTypesListViewModel by viewModels { schemaListviewModelFactory }
    internal val assetsListViewModel: AssetsListViewModel by viewModels { schemaListviewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before initBindings, because reading the lazy view models there
        // uses the lateinit factory, which would throw if it were still unset.
        AndroidInjection.inject(this)
        initBindings()

        val assetDetailsData = AssetDetailsData.init(intent)
        // When the intent lacks usable ids, the start route falls back to the plain "Default"
        // route.
        val destination = assetDetailsData.destination ?: Destination.Default.url

        setContent {
            AssetsActivityContent(destination, this, assetDetailsData)
        }
    }

    private fun initBindings() {
        val collectionFlow: Flow<String?> = merge(
            assetsViewModel.message,
            assetTypesViewModel.message,
            assetsListViewModel.message
        )
        lifecycleScope.launch {
            // Collection runs only while the lifecycle is at least STARTED: it is cancelled on
            // stop and restarted on the next start.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectionFlow.collect {
                    // Null messages are skipped, so only real text reaches a toast.
                    if (it != null) {
                        Toast.makeText(CoreApp.context, it, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * url is the route pattern whose braces mark arguments; each getPath fills the same slots in
     * the same order, and a null argument is written as the text "null".
     */
    sealed class Destination(val url: String) {
        class Create : Destination("Create?workspaceId={workspaceId}&assetTypeId={assetTypeId}&assetSchemaId={assetSchemaId}") {
            fun getPath(workspaceId: String?, assetTypeId: String?, assetSchemaId: String?): String {
                return "Create?workspaceId=$workspaceId&assetTypeId=$assetTypeId&assetSchemaId=$assetSchemaId"
            }
        }

        class Edit : Destination("Edit?workspaceId={workspaceId}&assetId={assetId}") {
            fun getPath(workspaceId: String?, assetId: String?): String {
                return "Edit?workspaceId=$workspaceId&assetId=$assetId"
            }
        }

        /**
         * For example, getPath("w1", "a7", "t3") yields "Details/w1/a7?assetTypeId=t3", which
         * matches this pattern with workspaceId w1, assetId a7 and assetTypeId t3.
         */
        class Details : Destination("Details/{workspaceId}/{assetId}?assetTypeId={assetTypeId}") {
            fun getPath(workspaceId: String?, assetId: String?, assetTypeId: String?): String {
                return "Details/$workspaceId/$assetId?assetTypeId=$assetTypeId"
            }
        }

        class Activity : Destination("Activity/{workspaceId}/{assetId}") {
            fun getPath(workspaceId: String?, assetId: String?): String {
                return "Activity/$workspaceId/$assetId"
            }
        }

        object Default : Destination("Default")
    }

    enum class ChildrenDestination {
        SchemaList,
        AssetTypesList,
        AssetsList,
    }

    data class AssetDetailsData(
        val workspaceId:String?,
        val assetId: String?,
        val assetTypeId: String?
    ) {

        // A workspace id is only required on cloud instances.
        private fun isValid(): Boolean = (workspaceId != null || !CoreApp.isCloud()) && assetId != null

        /**
         * A Details path is produced only when isValid holds; otherwise the result is null. On a
         * non-cloud instance with workspaceId null and assetId "a7", it still yields
         * "Details/null/a7?assetTypeId=…".
         */
        val destination: String?
            get() = if (isValid()) {
                Destination.Details().getPath(workspaceId, assetId, assetTypeId)
            }
            else {
                null
            }

        companion object {
            /**
             * Each extra is read by its key, and any absent key becomes null in the result.
             */
            fun init(data: Intent): AssetDetailsData {
                return AssetDetailsData(
                    workspaceId = data.getStringExtra("workspaceId"),
                    assetId = data.getStringExtra("assetId"),
                    assetTypeId = data.getStringExtra("assetTypeId"),
                )
            }
        }
    }
}
