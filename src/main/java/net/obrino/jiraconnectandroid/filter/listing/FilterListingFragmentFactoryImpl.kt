/*
 * Supplies the filter listing screen through FilterListingFragmentFactory; injection builds it
 * without dependencies.
 */
package net.obrino.jiraconnectandroid.filter.listing

import android.os.Bundle
import androidx.fragment.app.Fragment
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.trash.FilterListingFragmentFactory

class FilterListingFragmentFactoryImpl @Inject constructor() : FilterListingFragmentFactory {

    /**
     * Ignores extras and returns a new fragment on every call.
     */
    override fun getFragment(extras: Bundle): Fragment {
        return FilterListingFragment()
    }
}
