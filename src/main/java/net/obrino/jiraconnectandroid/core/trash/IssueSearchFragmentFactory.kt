/*
 * Contract turning a Bundle of extras into a Fragment.
 */
package net.obrino.jiraconnectandroid.core.trash

import android.os.Bundle
import androidx.fragment.app.Fragment

interface IssueSearchFragmentFactory {
    fun getFragment(extras: Bundle): Fragment
}
