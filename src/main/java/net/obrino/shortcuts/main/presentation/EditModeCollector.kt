package net.obrino.shortcuts.main.presentation

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

/**
 * In edit mode the selection toolbar takes the place of the action bar, and pull-to-refresh is
 * off.
 */
internal class EditModeCollector(
    private val fragment: ShortcutsFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val actionBar = (fragment.activity as? AppCompatActivity)?.supportActionBar
        if (value) actionBar?.hide() else actionBar?.show()
        fragment.binding?.let { binding ->
            binding.toolbarBinding.root.isVisible = value
            binding.swipeRefresh.isEnabled = !value
        }
    }
}
