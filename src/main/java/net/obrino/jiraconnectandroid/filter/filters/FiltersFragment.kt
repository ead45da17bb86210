/*
 * Shows a swipe-to-refresh list of filters, with a search box in the options menu, driven by
 * FiltersViewModel. Dependencies are injected in onAttach, and the view model is built lazily from
 * the injected factory. Coroutines started in onCreate collect the view model's item, loading and
 * navigation flows into the adapter, the refresh indicator and navigation. The view sends
 * pull-to-refresh and query text back to the view model.
 */
package net.obrino.jiraconnectandroid.filter.filters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.databinding.FragmentGroupieListBinding
import net.obrino.jiraconnectandroid.core.repository.filter.entity.Filter
import net.obrino.jiraconnectandroid.core.xmlUi.BaseFragment
import net.obrino.jiraconnectandroid.filter.IssueShortcutsNavigation
import net.obrino.jiraconnectandroid.filter.R

class FiltersFragment : BaseFragment(R.layout.fragment_groupie_list) {

    @Inject
    lateinit var viewModelFactory: FiltersViewModel.Factory
    /**
     * Resolved on first access, which must come after onAttach has injected viewModelFactory. Its
     * first use is inside the coroutines started in onCreate.
     */
    override val viewModel: FiltersViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var branchNavigation: IssueShortcutsNavigation

    private var binding: FragmentGroupieListBinding? = null

    /**
     * Created once per fragment instance, so it outlives view recreation and is attached to each
     * new list in onViewCreated.
     */
    internal val adapter = GroupAdapter<GroupieViewHolder>()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before later
        // lifecycle code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each collector runs only while the lifecycle is at least STARTED. Because it is launched
        // in onCreate, it is tied to the fragment and not to the view, so setLoading must tolerate
        // a null binding.
        lifecycleScope.launchWhenStarted {
            viewModel.items.collect { adapter.update(it) }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.isLoading.collect { setLoading(it) }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.navigateToDetails.collect { navigateToFilterDetails(it) }
        }
    }

    internal fun setLoading(isLoading: Boolean) {
        binding?.refresh?.isRefreshing = isLoading
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        return FragmentGroupieListBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            binding.list.adapter = adapter
            binding.refresh.setOnRefreshListener {
                // forceUpdate marks this reload as user-initiated by the swipe gesture.
                viewModel.updateFilters(forceUpdate = true)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first drops any items already in this menu, so only the search menu remains.
        menu.clear()
        inflater.inflate(R.menu.menu_picker_search, menu)

        with(menu.findItem(R.id.action_search).actionView as SearchView) {
            queryHint = CoreApp.getString(R.string.search)
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    viewModel.changeSearchQuery(newText)
                    // Every change is forwarded, including clearing the box to an empty string.
                    // Returning false keeps the SearchView's default handling.
                    return false
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    // The query has already reached the view model through onQueryTextChange, so
                    // submit adds nothing here.
                    return false
                }
            })
        }
    }

    internal fun navigateToFilterDetails(filter: Filter) {
        branchNavigation.navigateIssueSearchByFilter(this, filter)
    }
}
