/*
 * Supplies a fragment that inflates the dummy layout and gets a view model scoped to itself
 * through viewModels().
 */
package net.obrino.jiraconnectandroid.agile.ui.fragments

import androidx.fragment.app.viewModels
import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.core.xmlUi.BaseFragment

class TestAgileFragment : BaseFragment(R.layout.layout_dummy_fragment) {

    override val viewModel: TestAgileViewModel by viewModels()

}
