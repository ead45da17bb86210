/*
 * Supplies the hosting activity's default ViewModel factory on each call; the fragment must be
 * attached, or requireActivity throws.
 */
package net.obrino.jiraconnectandroid.agile.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactorySecond(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
