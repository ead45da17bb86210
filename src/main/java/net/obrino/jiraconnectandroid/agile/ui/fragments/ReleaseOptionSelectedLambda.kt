/*
 * Forwards a release option chosen in the bottom dialog to the fragment's view model, which is
 * read only when invoked.
 */
package net.obrino.jiraconnectandroid.agile.ui.fragments

import net.obrino.jiraconnectandroid.agile.ui.ReleaseBottomDialogFragment

internal class ReleaseOptionSelectedLambda(private val fragment: BaseAgileFragment) :
    (ReleaseBottomDialogFragment.Option) -> Unit {
    override fun invoke(option: ReleaseBottomDialogFragment.Option) {
        fragment.viewModel.onReleaseOptionSelected(option)
    }

}
