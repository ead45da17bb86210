/*
 * Shows a fragment with the dummy layout, lazily gets its view model, and asks that view model to
 * show a picker on every resume.
 */
package net.obrino.jiraconnectandroid.home.tst

import androidx.lifecycle.ViewModelProviders
import net.obrino.jiraconnectandroid.core.xmlUi.BaseFragment
import net.obrino.jiraconnectandroid.home.R

class TestPickerFragment : BaseFragment(R.layout.layout_dummy_fragment) {

    override val viewModel: TestPickerViewModel by lazy { ViewModelProviders.of(this).get(TestPickerViewModel::class.java) }

    override fun onResume() {
        super.onResume()
        viewModel.showPicker()
    }
}
