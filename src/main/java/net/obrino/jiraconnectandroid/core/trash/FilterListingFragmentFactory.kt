/*
 * Contract that builds a Fragment from a Bundle of extras, in the same shape as the dashboard
 * factory.
 */
package net.obrino.jiraconnectandroid.core.trash

import android.os.Bundle
import androidx.fragment.app.Fragment

interface FilterListingFragmentFactory {
    fun getFragment(extras: Bundle): Fragment
}
