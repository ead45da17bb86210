/*
 * Helpers that find a navigation target for a possibly null fragment. When the fragment is null,
 * both fall back to the current branch fragment of the BranchedNavigation.
 */
package net.obrino.jiraconnectandroid.home.navigators

import android.app.Activity
import androidx.fragment.app.Fragment
import net.obrino.jiraconnectandroid.home.navigation.BranchedNavigation
import net.obrino.jiraconnectandroid.home.navigation.FragmentNavHost
import net.obrino.jiraconnectandroid.home.navigation.Utils

fun Fragment?.getHostActivity(branchedNavigation: BranchedNavigation): Activity =
    this?.requireActivity() ?: branchedNavigation.currentBranchFragment.requireActivity()

fun Fragment?.findCurrentNavHost(branchedNavigation: BranchedNavigation): FragmentNavHost? {
    // A null result from Utils.findNavHost also triggers the fallback, which yields null if the
    // branch fragment is not a FragmentNavHost.
    return this?.let { Utils.findNavHost(it) } ?: (branchedNavigation.currentBranchFragment as? FragmentNavHost)
}
