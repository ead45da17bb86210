/*
 * Shows a screen with two shortcut lists driven by a view model: a horizontal strip of default
 * tiles and a grid whose items respond to touch gestures through an ItemTouchHelper. Dagger fills
 * in the view model factory in onAttach, the binding is created in onCreateView, and onViewCreated
 * then starts flow collection, sets up the lists and controls, and may request notification
 * permission. Each view-model flow is collected in the view lifecycle scope, mostly through
 * collector classes that are handed the fragment itself. Menu items, toolbar buttons,
 * pull-to-refresh and RESULT_OK activity results are all passed on to the view model.
 */
package net.obrino.shortcuts.main.presentation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.xmlUi.BaseFragment
import net.obrino.shortcuts.R
import net.obrino.shortcuts.databinding.FragmentShortcutsBinding
import net.obrino.shortcuts.main.presentation.list.helper.SwipeTouchCallback

class ShortcutsFragment : BaseFragment(R.layout.fragment_shortcuts) {

    /**
     * Set by AndroidSupportInjection in onAttach, and it must be set before viewModel is first
     * read, because the viewModels delegate uses it to build the instance.
     */
    @Inject
    lateinit var viewModelFactory: ShortcutsViewModel.Factory

    /**
     * The delegate creates the view model lazily on first access and keeps it for the fragment's
     * lifetime, not the view's.
     */
    public override val viewModel: ShortcutsViewModel by viewModels { viewModelFactory }

    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through a safe call.
     */
    internal var binding: FragmentShortcutsBinding? = null

    /**
     * Both adapters belong to the fragment rather than the view, so initViews attaches the same
     * instances again whenever the view is recreated.
     */
    val adapter = GroupAdapter<GroupieViewHolder>()
    val horizontalAdapter = GroupAdapter<GroupieViewHolder>()

    // registerForActivityResult must run before the fragment reaches STARTED, so the launcher is
    // registered once when the fragment is constructed.
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            // result is ignored
        }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the factory is ready before any later lifecycle
        // step reads viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
        val binding = FragmentShortcutsBinding.inflate(inflater)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initBindings()
        initViews()
        checkNotificationPermission()
    }

    private fun checkNotificationPermission() {
        // The POST_NOTIFICATIONS runtime permission exists only on API 33 and above, so older
        // devices skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notificationManager = NotificationManagerCompat.from(requireContext())
            if (!notificationManager.areNotificationsEnabled()) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing the menu removes any items already present before this screen's menu is
        // inflated.
        menu.clear()
        inflater.inflate(R.menu.shortcuts_main_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the item as handled; unknown ids return false so other handlers can
        // still process them.
        return when (item.itemId) {
            R.id.edit -> {
                viewModel.onEditActionClicked(); true
            }
            R.id.create -> {
                viewModel.onCreateActionClicked(); true
            }
            R.id.search -> {
                viewModel.onSearchActionClicked(); true
            }
            else -> false
        }
    }

    private fun initViews() {
        binding?.let { binding ->
            binding.horizontalList.adapter = horizontalAdapter
            binding.horizontalList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            (binding.horizontalList.itemAnimator as SimpleItemAnimator).apply {
                supportsChangeAnimations = false
            }
        }
        binding?.let { binding ->
            binding.list.adapter = adapter
            binding.list.layoutManager =
                GridLayoutManager(context, getSpansCount(resources.configuration.orientation))
            // The first access here creates the lazy touchCallback; later views reuse that same
            // instance.
            ItemTouchHelper(touchCallback).attachToRecyclerView(binding.list)
            (binding.list.itemAnimator as SimpleItemAnimator).apply {
                supportsChangeAnimations = false
            }
        }
        binding?.swipeRefresh?.setOnRefreshListener {
            viewModel.update()
        }
        binding?.toolbarBinding?.let { binding ->
            binding.actionCancel.setOnClickListener { viewModel.onCancelSelection() }
            binding.actionRename.setOnClickListener { viewModel.onRenameActionSelected() }
            binding.actionDelete.setOnClickListener { viewModel.onDeleteActionSelected() }
        }
    }

    override fun handleActivityResult(result: ActivityResult) {
        // Only RESULT_OK results reach the view model; cancelled results are dropped.
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.handleResult(result)
        }
    }

    private fun initBindings() {
        // launchWhenStarted pauses collection below STARTED but keeps the coroutine and the flow
        // subscription alive until the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.items.collect(ItemsCollector(this@ShortcutsFragment)) }
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels this collection on stop and starts a fresh one on each
            // start, so defaultTiles is subscribed to again every time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.defaultTiles.collect { tiles ->
                    horizontalAdapter.updateAsync(tiles)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.loading.collect(LoadingCollector(this@ShortcutsFragment)) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.isDragEnabled.collect(DragEnabledCollector(this@ShortcutsFragment)) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.isEditModeEnabled.collect(EditModeCollector(this@ShortcutsFragment)) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.selectionData.collect(SelectionCollector(this@ShortcutsFragment)) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.confirmation.collect(ConfirmationCollector(this@ShortcutsFragment)) }
    }

    internal fun startConfirmationDialog(confirmation: ShortcutsViewModel.Confirmation) {
        // The dialog is shown through childFragmentManager, which ties it to this fragment.
        ConfirmationBottomSheetDialog(confirmation).show(childFragmentManager, "tag")
    }

    /**
     * Created once per fragment instance, so each view's ItemTouchHelper shares the same callback
     * object.
     */
    internal val touchCallback: SwipeTouchCallback by lazy { TouchCallback(this) }

    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity).supportActionBar?.show()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding?.let { binding ->
            binding.list.layoutManager =
                GridLayoutManager(context, getSpansCount(newConfig.orientation))
        }
    }

    /**
     * Takes a Configuration orientation constant, not a whole configuration.
     */
    private fun getSpansCount(config: Int): Int {
        return if (config == Configuration.ORIENTATION_LANDSCAPE) {
            3
        } else {
            2
        }
    }
}
