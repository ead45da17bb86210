/*
 * Shows a full-screen picker dialog whose list, title, loading spinner and done-item visibility
 * all mirror flows from a PickerViewModel. onCreate forces a first load, and onViewCreated wires
 * the views before starting the collectors, each of which runs only while the dialog is at least
 * started. User actions flow back the other way: swipe-to-refresh, search text, the done item and
 * the navigation button call into the view model. A done event, or a back press the view model
 * does not handle, clears the view model and then dismisses the dialog after a short delay.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.picker.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.R
import net.obrino.jiraconnectandroid.core.databinding.PickerLayoutBinding

class PickerDialogFragment: DialogFragment(R.layout.picker_layout) {
    private var binding: PickerLayoutBinding? = null
    private val adapter = GroupAdapter<GroupieViewHolder>()
    // Shared with the parent fragment, or with the activity when there is no parent fragment
    private val viewModel: PickerViewModel by viewModels(
        ownerProducer = { try {
            requireParentFragment()
         }catch (e: IllegalStateException) {
            requireActivity()
        }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(2, R.style.FullscreenDialog)
        // Forces a fresh load every time the dialog is created, not only when the list is empty.
        viewModel.update(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PickerLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initBinding()
    }

    private fun initBinding() {
        lifecycleScope.launchWhenStarted {
            viewModel.items.collect {
                // Groupie diffs the new list against the current one, so only changed rows are
                // rebound.
                adapter.update(it)
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.doneEvent.collect {
                viewModel.clear()
                // Clearing first resets the shared view model before the dialog goes; the 300 ms
                // post lets the UI settle before dismissal and is dropped if the root view is
                // gone.
                binding?.root?.postDelayed({ dismiss() }, 300L)
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.isLoading.collect {
                binding?.swipe?.isRefreshing  = it
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.titleText.collect {
                binding?.toolbar?.title = it
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.isDoneOptionVisible.collect {
                binding?.let { b -> b.toolbar.menu.findItem(R.id.picker_done).isVisible = it }
            }
        }
    }

    private fun initViews() {
        // With no binding, nothing is wired, including the toolbar.
        binding?.let {
            initToolbar()
            it.pickerList.adapter = adapter
            it.swipe.setOnRefreshListener {
                viewModel.update(force = true)
            }
        }
    }

    private fun initToolbar() {
        binding?.let {
            it.toolbar.inflateMenu(R.menu.menu_picker)
            it.toolbar.setNavigationOnClickListener {
                lifecycleScope.launch(){
                    // The view model may consume the press, for example to step back inside the
                    // picker; only when it returns false is the dialog closed.
                    if (!viewModel.onBackPressHandled()) {
                        viewModel.clear()
                        delay(100L)
                        dismiss()
                    }
                }
            }
            it.toolbar.setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.picker_done) {
                    viewModel.done()
                }
                // Returning true marks every menu click as handled, even for items other than
                // done.
                true
            }
            val sv = it.toolbar.menu.findItem(R.id.search).actionView as SearchView
            sv.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
                override fun onQueryTextSubmit(query: String) = false
                override fun onQueryTextChange(query: String): Boolean {
                  // Fires on every keystroke; returning false keeps SearchView's default handling.
                  viewModel.onSearchQueryChanged(query)
                  return false
                }
            })

            lifecycleScope.launchWhenStarted {
                viewModel.closeSearch.collect { _ ->
                    sv.setQuery("", false)
                    it.actionBar.requestFocus()
                }
            }
        }
    }
}
