/*
 * Shows the shortcut-creation list and reacts to three flows from its view model: list items,
 * dialog requests and a finish signal. Dagger injects the factory in onAttach before the view
 * model is first read. The view binding is inflated in onCreateView. onViewCreated then starts the
 * collectors and connects the RecyclerView to a Groupie adapter, which receives each emitted item
 * list.
 */
package net.obrino.shortcuts.create

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.xmlUi.BaseFragment
import net.obrino.shortcuts.R
import net.obrino.shortcuts.create.dialog.ShortcutNameAndUrlDialog
import net.obrino.shortcuts.create.dialog.ShortcutNameDialog
import net.obrino.shortcuts.databinding.FragmentShortcutsBinding

class CreateShortcutFragment : BaseFragment(R.layout.fragment_shortcuts) {

    @Inject
    lateinit var viewModelFactory: CreateShortcutViewModel.Factory

    private var binding: FragmentShortcutsBinding? = null
    override val viewModel: CreateShortcutViewModel by viewModels { viewModelFactory }

    private val adapter = GroupAdapter<GroupieViewHolder>()

    override fun onAttach(context: Context) {
        // Injection has to come before the view model is first read, because the viewModels
        // delegate reads the lateinit viewModelFactory lazily and would throw if it were still
        // unset.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        binding = FragmentShortcutsBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initBindings()
        initViews()
    }

    private fun initViews() {
        binding?.swipeRefresh?.isEnabled = false
        binding?.list?.also { rv ->
            rv.adapter = adapter
            rv.layoutManager = LinearLayoutManager(requireContext())
            (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    private fun initBindings() {
        // launchWhenStarted suspends each collector while the fragment is below STARTED, so list
        // updates, dialogs and finishing are held back when it is stopped.
        lifecycleScope.launchWhenStarted {
            viewModel.items.collect {
                // Each emission replaces the adapter's whole group list, and updateAsync works out
                // the changed rows from the old and new lists.
                adapter.updateAsync(it)
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.dialogNavigation.collect {
                when (it) {
                    CreateShortcutViewModel.RequestData.Name -> {
                        // Both dialogs are shown on the child fragment manager under fixed tags,
                        // which ties them to this fragment.
                        ShortcutNameDialog().show(childFragmentManager, "name")
                    }
                    CreateShortcutViewModel.RequestData.NameAndUrl -> {
                        ShortcutNameAndUrlDialog().show(childFragmentManager, "nameAndUrl")
                    }
                    else -> throw IllegalArgumentException("request data $it not handled properly")
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.finishAction.collect {
                // RESULT_OK tells the caller that a shortcut was created, as opposed to the
                // cancelled result the activity sets on up navigation.
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
        }
    }
}
