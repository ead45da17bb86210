package net.obrino.jiraconnectandroid.project.picker

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.xmlUi.BaseFragment
import net.obrino.jiraconnectandroid.project.R
import net.obrino.jiraconnectandroid.project.databinding.FragmentProjectPickerBinding

/**
 * The Projects tab of home: starred and other projects and boards, searchable, with a create
 * project action. A tap opens the project details.
 */
class ProjectPickerFragment : BaseFragment(R.layout.fragment_project_picker) {

    @Inject
    lateinit var viewModelFactory: ProjectPickerViewModel.Factory
    override val viewModel: ProjectPickerViewModel by viewModels { viewModelFactory }

    private var binding: FragmentProjectPickerBinding? = null

    private val adapter = GroupAdapter<GroupieViewHolder>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launchWhenStarted {
            viewModel.items.collect { adapter.update(it) }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.isLoading.collect { binding?.refresh?.isRefreshing = it }
        }
        viewModel.refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        return FragmentProjectPickerBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.list.adapter = adapter
            binding.refresh.setOnRefreshListener { viewModel.refresh() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
        inflater.inflate(R.menu.menu_picker_search, menu)
        inflater.inflate(R.menu.project_components_list_menu, menu)

        with(menu.findItem(R.id.action_search).actionView as SearchView) {
            queryHint = CoreApp.getString(R.string.search)
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    viewModel.changeSearchQuery(newText)
                    return false
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }
            })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_create) {
            viewModel.createProjectSelected()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A created project is loaded into the list.
     */
    override fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) viewModel.refresh()
    }
}
