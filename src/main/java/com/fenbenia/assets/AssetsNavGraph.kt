/*
 * Registers the asset screens on a Compose navigation graph: a list, a details, a create, an edit
 * and an activity stream destination. The list, details and create destinations hand off to route
 * objects. The edit and activity stream destinations are built inline, with view models from the
 * activity's factories. Both inline destinations read workspaceId and assetId from the back stack
 * arguments and fall back to the activity's launch data. The details and edit destinations share
 * one callback holder, so that closing an edit can notify the details destination.
 */
package com.fenbenia.assets

import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.fenbenia.assets.ui.screens.activityStream.ActivityStreamScreen
import com.fenbenia.assets.ui.screens.activityStream.ActivityStreamScreenAction
import com.fenbenia.assets.ui.screens.activityStream.ActivityStreamViewModel
import com.fenbenia.assets.ui.screens.create.CreateAssetAction
import com.fenbenia.assets.ui.screens.create.CreateAssetScreen
import com.fenbenia.assets.ui.screens.create.CreateAssetViewModel

import kotlin.jvm.internal.Ref

/**
 * As a function type, an instance is called with the graph builder and adds its destinations to
 * it.
 */
internal class AssetsNavGraph(
    private val activity: AssetsActivity,
    private val fullScreenNavController: NavHostController,
    private val argsData: AssetsActivity.AssetDetailsData
) : (NavGraphBuilder) -> Unit {

    /**
     * A new listener holder is created on each call, and the details and edit lambdas both capture
     * that same holder.
     */
    override fun invoke(navHost: NavGraphBuilder) {
        // Assigned by the details destination and called when an edit is dismissed
        val detailsUpdateListener = Ref.ObjectRef<() -> Unit>()

        // The list destination gets only the activity and the full-screen controller, not
        // argsData.
        navHost.composable(
            route = AssetsActivity.Destination.Default.url,
            content = { AssetListRoute(activity = activity, fullScreenNavController = fullScreenNavController)(it) }
        )
        // Only the details route gets the holder that it fills in.
        navHost.composable(
            route = AssetsActivity.Destination.Details().url,
            content = {
                AssetDetailsRoute(
                    argsData = argsData,
                    activity = activity,
                    detailsUpdateListener = detailsUpdateListener,
                    fullScreenNavController = fullScreenNavController
                )(it)
            }
        )
        navHost.composable(
            route = AssetsActivity.Destination.Create().url,
            content = { AssetCreateRoute(argsData = argsData, activity = activity, fullScreenNavController = fullScreenNavController)(it) }
        )
        // When an argument is absent from the back stack, for example no workspaceId, the value
        // from argsData is used instead.
        navHost.composable(
            route = AssetsActivity.Destination.Edit().url,
            content = { navBackStack ->
                val workspaceId =
                    navBackStack.arguments?.getString("workspaceId") ?: argsData.workspaceId
                val assetId = navBackStack.arguments?.getString("assetId") ?: argsData.assetId
                val viewModel: CreateAssetViewModel =
                    viewModel(factory = activity.createAssetViewModelFactory)
                viewModel.addOnDismissListener {
                    // On dismiss, the steps run in this order: refresh the shared list view model,
                    // notify details, then leave the edit screen.
                    activity.assetsListViewModel.refresh()
                    // This needs the Details destination to have set the listener first.
                    detailsUpdateListener.element()
                    // Popping last leaves the screen under edit as the visible one once both
                    // refreshes have been started.
                    fullScreenNavController.popBackStack()
                }
                LaunchedEffect(Unit) {
                    // Because LaunchedEffect is keyed on Unit, startEditing runs once when the
                    // destination enters composition and not on each recomposition.
                    viewModel.startEditing(
                        workspaceId = workspaceId,
                        assetId = assetId
                    )
                }
                CreateAssetScreen(
                    state = viewModel.state,
                    actionListener = { action ->
                        when (action) {
                            // Back only pops the screen and skips the dismiss listener, so neither
                            // the list nor the details destination is refreshed on this path.
                            CreateAssetAction.OnBackPressed -> fullScreenNavController.popBackStack()
                            CreateAssetAction.OnRefresh -> viewModel.refresh()
                            CreateAssetAction.OnSave -> viewModel.save()
                            is CreateAssetAction.OnNavigateExternally -> fullScreenNavController.navigate(
                                action.path
                            )

                            is CreateAssetAction.OnSchemaChanged -> viewModel.changeSchema(action.items)
                            is CreateAssetAction.OnTypeChanged -> viewModel.changeType(action.items)
                        }
                    }
                )
            }
        )
        navHost.composable(
            route = AssetsActivity.Destination.Activity().url,
            content = { navBackStack ->
                val workspaceId =
                    navBackStack.arguments?.getString("workspaceId") ?: argsData.workspaceId
                val assetId = navBackStack.arguments?.getString("assetId") ?: argsData.assetId
                val viewModel: ActivityStreamViewModel =
                    viewModel(factory = activity.activityStreamViewModelFactory)
                LaunchedEffect(Unit) {
                    // The stream is started once per entry into composition, with the same
                    // argument fallback as the edit destination.
                    viewModel.start(
                        workspaceId = workspaceId,
                        assetId = assetId
                    )
                }
                ActivityStreamScreen(
                    state = viewModel.state,
                    actionListener = { action ->
                        when (action) {
                            ActivityStreamScreenAction.OnBackPressed -> fullScreenNavController.popBackStack()
                            ActivityStreamScreenAction.OnRefresh -> viewModel.refresh()
                            // The screen only reports that more items are wanted, and the view
                            // model handles the paging.
                            ActivityStreamScreenAction.OnLoadNextPage -> viewModel.loadNextPage()
                            is ActivityStreamScreenAction.OnFilterSelected -> viewModel.updateFilter(
                                filter = action.filter
                            )

                            is ActivityStreamScreenAction.OnCreateComment -> viewModel.createComment(
                                comment = action.comment,
                                visibility = action.visibility
                            )
                        }
                    }
                )
            }
        )
    }
}
