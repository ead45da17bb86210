/*
 * Returns the hosting activity's ViewModelStore, so ViewModels kept there live at activity scope
 * rather than fragment scope.
 */
package net.obrino.jiraconnectandroid.agile.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreFirst(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
