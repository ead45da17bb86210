/*
 * Shows a paged activity stream list backed by ActivityStreamViewModel. While the view is started,
 * it collects three view model flows: items, loading and exception. They feed the Groupie adapter,
 * the swipe refresh spinner and the error snackbar or empty label. Pull to refresh restarts
 * paging, and scrolling near the end asks the view model for more entries. Filter data arrives
 * through the fragment arguments or through init.
 */
package net.obrino.jiraconnectandroid.jiraconnect.activitystream

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration

import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.utils.paging.PagingEndDetector
import net.obrino.jiraconnectandroid.core.xmlUi.BaseFragment
import net.obrino.jiraconnectandroid.core.xmlUi.components.Initializable
import net.obrino.jiraconnectandroid.jiraconnect.R
import net.obrino.jiraconnectandroid.jiraconnect.databinding.FragmentActivitystreamBinding
import net.obrino.jiraconnectandroid.jiraconnect.view.JSnackbar

/**
 * Argument keys that initArgs reads the filter list and the optional provider names from.
 */
private const val ACTIVITYSTREAM_KEY = "activitystream_filter"
private const val ACTIVITYSTREAM_PROVIDERS_KEY = "activitystream_providers"

class ActivityStreamFragment : BaseFragment(R.layout.fragment_activitystream), Initializable {

    /**
     * Stays null until onCreateView runs, so every view access below is null-safe.
     */
    private var binding: FragmentActivitystreamBinding? = null

    @Inject lateinit var vmFactory: ActivityStreamViewModel.Factory
    override val viewModel: ActivityStreamViewModel by viewModels { vmFactory }

    internal val streamAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Added as a scroll listener in initList, where its callback loads the next page.
     */
    private val pagingEndDetector = PagingEndDetector(3) { viewModel.loadMoreEntries() }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return FragmentActivitystreamBinding.inflate(inflater).apply {
            binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collectors are set up before the arguments are applied, so the first results from
        // initData reach the list.
        initBindings()
        initViews()
        initArgs(arguments)
    }

    private fun initArgs(bundle: Bundle?) {
        // Nothing happens unless a filter list is present, and the provider names are passed as
        // null when absent.
        bundle?.getParcelableArrayList<Parcelable>(ACTIVITYSTREAM_KEY)?.let {
            viewModel.initData(it, bundle?.getStringArray(ACTIVITYSTREAM_PROVIDERS_KEY)?.toList())
        }
    }

    /**
     * Entry point for Initializable callers that hand over a bundle directly instead of setting
     * arguments.
     */
    override fun init(bundle: Bundle) {
        initArgs(bundle)
    }

    private fun initViews() {
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            // Resets the end detector before reloading, so paging starts over for the refreshed
            // list.
            pagingEndDetector.reset()
            viewModel.updateItems()
        }
        initList()
    }

    private fun initBindings() {
        // launchWhenStarted on the view lifecycle pauses collection below STARTED and ends it when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.items.collect {
                // Every emission hides the empty label. Only ExceptionState.Empty shows it again.
                binding?.noEntries?.visibility = View.GONE
                // Passing false tells Groupie to skip move detection while diffing.
                streamAdapter.update(it, false)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.loading.collect {
                binding?.swipeRefreshLayout?.isRefreshing = it
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.exception.collect {
                when (it) {
                    is ActivityStreamViewModel.ExceptionState.ErrorMessage -> {
                        showMessage(it.message)
                    }
                    ActivityStreamViewModel.ExceptionState.Empty -> {
                        binding?.noEntries?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun initList() {
        binding?.entriesList?.apply {
            adapter = streamAdapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            addOnScrollListener(pagingEndDetector)
        }
    }

    internal fun showMessage(message: String) {
        // requireView throws if the fragment currently has no view.
        JSnackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
    }
}
