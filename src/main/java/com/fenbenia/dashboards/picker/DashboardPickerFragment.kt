/*
 * Hosts the dashboard picker in a ComposeView. Dagger injects the view-model factory in onAttach,
 * and the view model is created lazily through that factory. onViewCreated starts loading, and
 * onAction routes each screen event to the back dispatcher, the view model or a new activity.
 */
package com.fenbenia.dashboards.picker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.fenbenia.dashboards.DashboardsActivity
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The Home "Dashboards" tab: the dashboard picker; a picked dashboard opens in DashboardsActivity.
 */
class DashboardPickerFragment : Fragment() {

    @Inject
    lateinit var detailsViewModelFactory: DashboardPickerViewModel.Factory

    /**
     * The viewModels delegate is lazy, so the factory must already be injected when viewModel is
     * first read.
     */
    private val viewModel: DashboardPickerViewModel by viewModels { detailsViewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens after super.onAttach and before the view callbacks that read
        // viewModel.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed with the view tree's lifecycle, so it follows the fragment's
        // view rather than the fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            DashboardPickerScreen(state = viewModel.state, actionListener = ::onAction)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load calls start() with no argument, while a refresh passes true.
        viewModel.start()
    }

    private fun onAction(action: DashboardPickerScreenAction) {
        // On selection, the dashboard's id goes to DashboardsActivity as the "dashboardId" extra.
        when (action) {
            is DashboardPickerScreenAction.OnBackPressed -> requireActivity().onBackPressedDispatcher.onBackPressed()
            is DashboardPickerScreenAction.OnRefresh -> viewModel.start(true)
            is DashboardPickerScreenAction.OnFavoriteChanged -> viewModel.onFavoriteChanged(action.dashboard, action.isFavorite)
            is DashboardPickerScreenAction.OnSearchQueryChanged -> viewModel.changeSearchQuery(action.query)
            is DashboardPickerScreenAction.OnSelected -> startActivity(
                Intent(requireContext(), DashboardsActivity::class.java).putExtra("dashboardId", action.dashboard.id)
            )
        }
    }
}
