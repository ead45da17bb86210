/*
 * Declares a contract that turns a Bundle of extras into a Fragment.
 */
package net.obrino.jiraconnectandroid.core.trash

import android.os.Bundle
import androidx.fragment.app.Fragment

interface DashboardFragmentFactory {
    fun getFragment(extras: Bundle): Fragment
}
