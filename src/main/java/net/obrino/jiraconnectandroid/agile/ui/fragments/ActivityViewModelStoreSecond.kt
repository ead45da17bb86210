/*
 * Gives the hosting activity's ViewModelStore on each call; requireActivity throws while the
 * fragment is detached.
 */
package net.obrino.jiraconnectandroid.agile.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreSecond(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
