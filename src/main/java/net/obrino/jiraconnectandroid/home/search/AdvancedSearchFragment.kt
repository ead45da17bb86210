/*
 * Search screen that shows AdvancedSearchViewModel results in a swipe-to-refresh Groupie list. The
 * view model comes from a Dagger-injected factory. onCreateView inflates the binding and turns on
 * the options menu, and onViewCreated then starts collecting the view model's flows. Typing in the
 * action-bar SearchView sends the query to the view model, which emits the new items.
 */
package net.obrino.jiraconnectandroid.home.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.databinding.FragmentGroupieListBinding
import net.obrino.jiraconnectandroid.core.xmlUi.BaseFragment
import net.obrino.jiraconnectandroid.home.R

class AdvancedSearchFragment : BaseFragment(R.layout.fragment_groupie_list) {

    @Inject
    lateinit var viewModelFactory: AdvancedSearchViewModel.Factory

    /**
     * The delegate is lazy, so the factory is read on first access; that happens after onAttach
     * has injected it.
     */
    override val viewModel: AdvancedSearchViewModel by viewModels { viewModelFactory }

    /**
     * Nullable because it only exists between onCreateView and onDestroyView; code that runs
     * outside that window must use safe calls.
     */
    var binding: FragmentGroupieListBinding? = null

    val adapter = GroupAdapter<GroupieViewHolder>()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before anything can
        // touch viewModel.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Collection is set up before the adapter is attached, but launchWhenStarted defers it
        // until STARTED, so no items reach the list before initViews runs.
        initBindings()
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy; the fragment may outlive its views,
        // for example on the back stack.
        binding = null
    }

    private fun initViews() {
        binding?.list?.adapter = adapter
        binding?.list?.layoutManager = LinearLayoutManager(requireContext())

        // A swipe asks the view model to reload; the spinner is cleared only by isLoading emitting
        // false.
        binding?.refresh?.setOnRefreshListener { viewModel.update() }
    }

    private fun initBindings() {
        // Collection pauses below STARTED and ends when the fragment's view lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.items.collect { items ->
                adapter.update(items)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.isLoading.collect { isLoading ->
                binding?.refresh?.isRefreshing = isLoading
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                (requireActivity() as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
                // Returning true marks the up arrow as handled, so it acts like system back.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Clears items added by other menus before this fragment inflates its search menu, so they
        // are not shown beside the search action.
        menu.clear()
        inflater.inflate(R.menu.menu_search_active, menu)

        (menu.findItem(R.id.action_search).actionView as SearchView).apply {
            // Opens the search field at once instead of showing only an icon.
            isIconified = false

            queryHint = CoreApp.getString(net.obrino.jiraconnectandroid.filter.R.string.search)

            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Submit is not handled here because results already follow each text change.
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Called on every keystroke, including clearing the field to an empty string.
                    viewModel.changeSearchQuery(newText)
                    return false
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)

        FragmentGroupieListBinding.inflate(inflater).also {
            binding = it
        }

        // Safe here because binding was assigned on the line above.
        return binding!!.root
    }
}
